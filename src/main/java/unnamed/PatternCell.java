/*
 * Draws one numbered cell of a Lock9View. Its background switches between the parent's normal and
 * selected drawables as the highlight changes. Its centre is worked out from the layout bounds.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.rendatra.applock.utils.Lock9View;

/** One numbered cell of a Lock9View: its normal or selected drawable as it is highlighted. */
public class PatternCell extends View {
    public boolean highLighted;
    private final Lock9View parent;
    private final int num;

    public PatternCell(Lock9View parent, Context context, int num) {
        super(context);
        this.parent = parent;
        this.num = num;
        // Sets the normal background from the start, so the cell shows before it is first touched.
        setHighLighted(false);
    }

    public int getNum() {
        return num;
    }

    /**
     * Uses layout bounds relative to the parent; for example, left 100 and right 200 give 150.
     */
    public int getCenterX() {
        return (getLeft() + getRight()) / 2;
    }

    public int getCenterY() {
        return (getTop() + getBottom()) / 2;
    }

    public void setHighLighted(boolean highLighted) {
        this.highLighted = highLighted;
        // Both drawables come from the parent through Lock9View's static getters.
        setBackground(highLighted ? Lock9View.getSelectedDrawable(parent) : Lock9View.getNormalDrawable(parent));
    }
}
