/* Stand-in for andrognito pinlockview (not served here): a small working digit pad that reports each change and completes at the set length. */
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Rows 1-2-3, 4-5-6, 7-8-9 and (empty)-0-delete; each key is a TextView whose text is its label. */
public class PinLockView extends LinearLayout {
    public static final String DELETE = "\u232b";
    private final List<TextView> keys = new ArrayList<>();
    private final StringBuilder pin = new StringBuilder();
    private int pinLength = 4;
    private PinLockListener listener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context) {
        this(context, null);
    }

    /**
     * The library's PinLockView is a RecyclerView grid, but this stub is a LinearLayout of rows of
     * TextViews, so code that treats it as a RecyclerView will not work against it.
     */
    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setGravity(Gravity.CENTER);
            for (int column = 0; column < 3; column++) {
                String label = labels[row * 3 + column];
                TextView key = new TextView(context);
                key.setText(label);
                key.setTextColor(Color.WHITE);
                key.setTextSize(24);
                key.setGravity(Gravity.CENTER);
                if (!label.isEmpty()) {
                    key.setOnClickListener(v -> press(label));
                    keys.add(key);
                }
                line.addView(key, new LayoutParams(dp(64), dp(64)));
            }
            addView(line);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void press(String label) {
        if (DELETE.equals(label)) {
            if (pin.length() == 0) {
                return;
            }
            pin.deleteCharAt(pin.length() - 1);
            changed();
            if (pin.length() == 0 && listener != null) {
                listener.onEmpty();
            }
            return;
        }
        if (pin.length() >= pinLength) {
            return;
        }
        pin.append(label);
        changed();
        if (pin.length() == pinLength && listener != null) {
            listener.onComplete(pin.toString());
        }
    }

    private void changed() {
        if (indicatorDots != null) {
            indicatorDots.updateDot(pin.length());
        }
        if (listener != null) {
            listener.onPinChange(pin.length(), pin.toString());
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void attachIndicatorDots(IndicatorDots dots) {
        indicatorDots = dots;
        dots.setPinLength(pinLength);
        dots.updateDot(pin.length());
    }

    public void setPinLength(int length) {
        pinLength = length;
        if (indicatorDots != null) {
            indicatorDots.setPinLength(length);
        }
    }

    public int getPinLength() {
        return pinLength;
    }

    public void resetPinLockView() {
        pin.setLength(0);
        if (indicatorDots != null) {
            indicatorDots.updateDot(0);
        }
    }

    public void setTextColor(int color) {
        for (TextView key : keys) {
            key.setTextColor(color);
        }
    }

    public void setButtonSize(int size) {
        // every cell, the blank one beside 0 too, so that the columns stay in line
        for (int row = 0; row < getChildCount(); row++) {
            LinearLayout line = (LinearLayout) getChildAt(row);
            for (int column = 0; column < line.getChildCount(); column++) {
                View cell = line.getChildAt(column);
                cell.getLayoutParams().width = size;
                cell.getLayoutParams().height = size;
                cell.requestLayout();
            }
        }
    }

    public void setButtonBackgroundDrawable(Drawable drawable) {
        for (TextView key : keys) {
            Drawable.ConstantState state = drawable == null ? null : drawable.getConstantState();
            key.setBackground(state == null ? drawable : state.newDrawable().mutate());
        }
    }
}
