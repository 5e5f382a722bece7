/* Stand-in for andrognito patternlockview (not served here): a small working 3x3 grid that reports the dots a finger crosses and completes when it lifts. */
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    private static final int DOT_COUNT = 3;
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    /**
     * The grid is fixed at three by three in this stub, while the library's dot count can be
     * changed through its dotCount attribute or setDotCount, so code sized from getDotCount always
     * sees 3 here.
     */
    public int getDotCount() {
        return DOT_COUNT;
    }

    public void clearPattern() {
        pattern.clear();
        invalidate();
        for (PatternLockViewListener listener : listeners) listener.onCleared();
    }

    /** Centre of a dot, in this view's coordinates. */
    public float getCenterX(int column) {
        return getWidth() * (column + 0.5f) / DOT_COUNT;
    }

    public float getCenterY(int row) {
        return getHeight() * (row + 0.5f) / DOT_COUNT;
    }

    private Dot hit(float x, float y) {
        float radiusX = getWidth() / (DOT_COUNT * 3f);
        float radiusY = getHeight() / (DOT_COUNT * 3f);
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                if (Math.abs(x - getCenterX(column)) <= radiusX && Math.abs(y - getCenterY(row)) <= radiusY) {
                    return Dot.of(row, column);
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                for (PatternLockViewListener listener : listeners) listener.onStarted();
                add(hit(event.getX(), event.getY()));
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    add(hit(event.getHistoricalX(i), event.getHistoricalY(i)));
                }
                add(hit(event.getX(), event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
                add(hit(event.getX(), event.getY()));
                List<Dot> done = new ArrayList<>(pattern);
                if (!done.isEmpty()) {
                    for (PatternLockViewListener listener : listeners) listener.onComplete(done);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void add(Dot dot) {
        if (dot == null || pattern.contains(dot)) return;
        pattern.add(dot);
        invalidate();
        List<Dot> progress = new ArrayList<>(pattern);
        for (PatternLockViewListener listener : listeners) listener.onProgress(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.WHITE);
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1);
            Dot b = pattern.get(i);
            canvas.drawLine(getCenterX(a.getColumn()), getCenterY(a.getRow()), getCenterX(b.getColumn()), getCenterY(b.getRow()), paint);
        }
        float radius = Math.min(getWidth(), getHeight()) / (DOT_COUNT * 8f);
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                paint.setColor(pattern.contains(Dot.of(row, column)) ? Color.CYAN : Color.WHITE);
                canvas.drawCircle(getCenterX(column), getCenterY(row), radius, paint);
            }
        }
    }

    public static class Dot {
        private final int row;
        private final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * This stub builds a new Dot on each call and accepts any row and column, while the
         * library hands out shared instances for its grid and throws IllegalArgumentException for
         * a row or column outside it.
         */
        public static Dot of(int row, int column) {
            return new Dot(row, column);
        }

        public int getId() {
            return row * DOT_COUNT + column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Dot && ((Dot) o).row == row && ((Dot) o).column == column;
        }

        @Override
        public int hashCode() {
            return getId();
        }
    }
}
