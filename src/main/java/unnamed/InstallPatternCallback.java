/*
 * Handles the first grid of LockParttermFirstInstall. It keeps the drawn pattern in the activity's
 * static field, then switches to the confirm grid, whose InstallConfirmPatternCallback checks the
 * second drawing.
 */
package unnamed;

import android.view.View;

import com.rendatra.applock.R;
import com.rendatra.applock.lock.LockParttermFirstInstall;

/** First grid: keeps the pattern and asks for it again. */
public class InstallPatternCallback implements PatternListener {
    private final LockParttermFirstInstall activity;

    public InstallPatternCallback(LockParttermFirstInstall activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternComplete(String pattern) {
        // Kept statically so that InstallConfirmPatternCallback can read it through getPattern.
        LockParttermFirstInstall.setPattern(pattern);
        LockParttermFirstInstall.getPatternFrame(activity).setVisibility(View.GONE);
        LockParttermFirstInstall.getConfirmFrame(activity).setVisibility(View.VISIBLE);
        LockParttermFirstInstall.getTitleView(activity).setText(R.string.re_create_unlock_pattern);
    }
}
