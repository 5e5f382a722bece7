/*
 * Confirms a first-install pattern on the second grid of LockParttermFirstInstall. The pattern
 * kept by InstallPatternCallback is read through the activity's static getPattern. A match is
 * saved as the lock and closes the screen. A mismatch returns to the first grid to start over.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.rendatra.applock.R;
import com.rendatra.applock.lock.LockParttermFirstInstall;

/** Confirm grid: the same pattern again is saved (prefs "DATA": Parttern, TYPE 0); another starts over. */
public class InstallConfirmPatternCallback implements PatternListener {
    private final LockParttermFirstInstall activity;

    public InstallConfirmPatternCallback(LockParttermFirstInstall activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternComplete(String pattern) {
        // Compares against the static pattern. A null kept pattern makes equals false, so the
        // mismatch branch runs.
        if (pattern.equals(LockParttermFirstInstall.getPattern())) {
            // TYPE 0 records pattern as the lock type. apply writes the change in the background,
            // so finish does not wait for it.
            LockParttermFirstInstall.getPreferencesEditor(activity).putString("Parttern", pattern).putInt("TYPE", 0).apply();
            Toast.makeText(activity, R.string.correct_pattern, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.incorrect_pattern, Toast.LENGTH_SHORT).show();
            // The old pattern stays stored here until the first grid completes again and
            // overwrites it.
            LockParttermFirstInstall.getConfirmFrame(activity).setVisibility(View.GONE);
            LockParttermFirstInstall.getPatternFrame(activity).setVisibility(View.VISIBLE);
            LockParttermFirstInstall.getTitleView(activity).setText(R.string.draw_your_new_lock);
        }
    }
}
