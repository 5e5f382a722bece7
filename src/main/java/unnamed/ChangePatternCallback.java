/*
 * Handles the first grid of LockParttermChangeActivity. It keeps the drawn pattern in the
 * activity's static field, then switches to the confirm grid, where ChangeConfirmPatternCallback
 * compares the second drawing.
 */
package unnamed;

import android.view.View;

import com.rendatra.applock.R;
import com.rendatra.applock.lock.LockParttermChangeActivity;

/** First grid: keeps the pattern and asks for it again. */
public class ChangePatternCallback implements PatternListener {
    private final LockParttermChangeActivity activity;

    public ChangePatternCallback(LockParttermChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternComplete(String pattern) {
        // Stored statically so that ChangeConfirmPatternCallback can read it through getPattern.
        LockParttermChangeActivity.setPattern(pattern);
        LockParttermChangeActivity.getPatternFrame(activity).setVisibility(View.GONE);
        LockParttermChangeActivity.getConfirmFrame(activity).setVisibility(View.VISIBLE);
        LockParttermChangeActivity.getTitleView(activity).setText(R.string.re_create_unlock_pattern);
    }
}
