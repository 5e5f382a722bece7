/*
 * Provides a 3×3 pattern-entry view. Nine numbered cells are laid out as a square grid, and
 * touches light them up in the order the finger enters them. Lines between the chosen cells, plus
 * a line following the finger, are painted into an off-screen bitmap, which onDraw copies to the
 * screen. When the finger lifts, the digit string is passed to the listener and the grid is reset.
 */
package com.rendatra.applock.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.PatternCell;
import unnamed.PatternListener;
import unnamed.ResourceIds;

public class Lock9View extends ViewGroup {

    private Drawable normalDrawable;
    private Drawable selectedDrawable;

    private Bitmap bitmap;
    private Canvas canvas;
    private Paint linePaint;

    private PatternListener callback;

    /**
     * Committed segments in touch order. They are kept so the bitmap can be wiped and redrawn
     * whenever the trailing finger line has to move.
     */
    private List<Pair<PatternCell, PatternCell>> connections;
    /**
     * The most recently selected cell; null means no gesture is in progress.
     */
    private PatternCell lastCell;
    /**
     * Digits 1–9 of the selected cells. Example: touching the top-left, centre and bottom-right
     * cells gives "159".
     */
    private StringBuilder pattern;


    /**
     * Returns the drawable read from attribute index 0. It is null if the layout did not set that
     * attribute.
     */
    public static Drawable getNormalDrawable(Lock9View view) {
        return view.normalDrawable;
    }

    public static Drawable getSelectedDrawable(Lock9View view) {
        return view.selectedDrawable;
    }

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Lock9View(Context context, AttributeSet attrs,int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public Lock9View(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Indices 0–3 follow the order of the ResourceIds.Lock9View attribute array: normal
        // drawable, selected drawable, line colour, line width.
        TypedArray array  = getContext().obtainStyledAttributes(attrs, ResourceIds.Lock9View,defStyle,0);
        normalDrawable = array.getDrawable(0);
        selectedDrawable = array.getDrawable(1);
        // With no colour attribute the line is fully transparent, so it stays invisible unless one
        // is given.
        int lineColor = array.getColor(2, Color.argb(0, 0, 0, 0));
        float lineWidth = array.getDimension(3, 20);
        array.recycle();

        linePaint = new Paint(Paint.DITHER_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);

        // off-screen bitmap the connecting lines are drawn into
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The bitmap is a square of the screen width in pixels, so any line outside that square is
        // lost.
        bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.widthPixels, Bitmap.Config.ARGB_8888);
        canvas = new Canvas();
        canvas.setBitmap(bitmap);
        for (int i = 0; i < 9; i++) {
            // Cells are numbered from 1, and those numbers are what end up in the pattern string.
            addView(new PatternCell(this, getContext(),i + 1));
        }

        connections = new ArrayList<>();
        pattern = new StringBuilder();

        // ViewGroups skip onDraw by default; without this call the line bitmap would never be
        // shown.
        setWillNotDraw(false);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is taken from the width spec so that the grid comes out square.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cells are only repositioned when the bounds change.
        if (changed) {
            // Each cell gets a third of the width, inset by a sixth of that on every side.
            // Example: 900 px wide gives 300 px slots and 50 px padding, so cell 5 spans 350–550
            // on both axes.
            int width = (r - l) / 3;
            int padding = width / 6;
            for (int i = 0; i < 9; i++) {
                final PatternCell cell = (PatternCell) getChildAt(i);
                int row = i / 3;
                int col = i % 3;
                cell.layout(col * width + padding,
                        row * width + padding,
                        col * width + width - padding,
                        row * width + width - padding);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        switch (event.getAction())
        {
            case MotionEvent.ACTION_UP:
                result = true;
                // A lift with nothing selected is handed to the superclass instead of reporting a
                // pattern.
                if (pattern.length() > 0)
                {
                    if (callback != null)
                    {
                        callback.onPatternComplete(pattern.toString());
                        // The string is emptied only after it has been delivered to the callback.
                        pattern.setLength(0);
                    }
                    clearCells();
                }
                else
                {
                    result = super.onTouchEvent(event);
                }
                break;

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                result = true;
                float currentX = event.getX();
                float currentY = event.getY();
                PatternCell pointedCell = null;

                for (int i = 0; i < getChildCount(); i++)
                {
                    final PatternCell cell = (PatternCell) getChildAt(i);
                    // Hit-testing uses half-open bounds, so a point on a shared edge belongs to
                    // only one cell. Touches in the padding between cells select nothing.
                    if (currentX >= cell.getLeft()
                            && currentX < cell.getRight()
                            && currentY >= cell.getTop()
                            && currentY < cell.getBottom())
                    {
                        pointedCell = cell;
                        break;
                    }
                }

                // A touch that starts outside every cell is ignored until the finger reaches a
                // cell.
                if (pointedCell == null && lastCell == null)
                {
                    break;
                }

                // The bitmap is wiped and redrawn with only the committed segments, so the finger
                // line from the previous move event disappears.
                drawConnections();
                if (lastCell == null)
                {
                    // pointedCell cannot be null here, because the early break above covers a null
                    // cell with no gesture in progress.
                    lastCell = pointedCell;
                    lastCell.setHighLighted(true);
                    pattern.append(lastCell.getNum());
                }
                else if (pointedCell != null && !pointedCell.highLighted)
                {
                    canvas.drawLine(lastCell.getCenterX(), lastCell.getCenterY(), pointedCell.getCenterX(), pointedCell.getCenterY(), linePaint);
                    pointedCell.setHighLighted(true);
                    Pair<PatternCell, PatternCell> connection = new Pair<>(lastCell, pointedCell);
                    connections.add(connection);
                    lastCell = pointedCell;
                    pattern.append(lastCell.getNum());
                }
                else
                {
                    // Between cells, or over a cell already used, only a temporary line to the
                    // finger is drawn; the next move wipes it.
                    canvas.drawLine(lastCell.getCenterX(), lastCell.getCenterY(), event.getX(), event.getY(), linePaint);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                result = true;
                // Cancellation discards the pattern without notifying the listener.
                pattern.setLength(0);
                clearCells();
                break;
            default:
                result = super.onTouchEvent(event);
                break;
        }
        return result;
    }

    /** Unhighlights every cell and wipes the lines, ready for the next gesture. */
    private void clearCells() {
        lastCell = null;
        connections.clear();
        drawConnections();
        for (int i = 0; i < getChildCount(); i++)
        {
            ((PatternCell) getChildAt(i)).setHighLighted(false);
        }
        invalidate();
    }

    private void drawConnections() {
        // CLEAR mode resets every pixel to transparent; plain drawColor with TRANSPARENT would
        // leave the old lines visible.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (Pair<PatternCell, PatternCell> connection : connections) {
            canvas.drawLine(connection.first.getCenterX(), connection.first.getCenterY(),
                    connection.second.getCenterX(), connection.second.getCenterY(), linePaint);
        }
    }

    public void setCallBack(PatternListener callback) {
        this.callback = callback;
    }
}
