/*
 * Confirms a changed pattern on the second grid of LockParttermChangeActivity. The pattern kept by
 * ChangePatternCallback is read through the activity's static getPattern and compared with the new
 * drawing. A match is saved and closes the screen. A mismatch swaps the frames back so the first
 * grid is drawn again.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.rendatra.applock.R;
import com.rendatra.applock.lock.LockParttermChangeActivity;

/** Confirm grid: the same pattern again is saved (prefs "DATA": Parttern, TYPE 0); another starts over. */
public class ChangeConfirmPatternCallback implements PatternListener {
    private final LockParttermChangeActivity activity;

    public ChangeConfirmPatternCallback(LockParttermChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternComplete(String pattern) {
        // Compares against the static pattern. If that pattern is null, equals returns false and
        // the mismatch branch runs.
        if (pattern.equals(LockParttermChangeActivity.getPattern())) {
            // TYPE 0 records pattern as the lock type. apply writes the change in the background,
            // so finish does not wait for it.
            LockParttermChangeActivity.getPreferencesEditor(activity).putString("Parttern", pattern).putInt("TYPE", 0).apply();
            Toast.makeText(activity, R.string.correct_pattern, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.incorrect_pattern, Toast.LENGTH_SHORT).show();
            // The kept pattern is not cleared here. It is replaced when the first grid completes
            // again.
            LockParttermChangeActivity.getConfirmFrame(activity).setVisibility(View.GONE);
            LockParttermChangeActivity.getPatternFrame(activity).setVisibility(View.VISIBLE);
            LockParttermChangeActivity.getTitleView(activity).setText(R.string.draw_your_new_lock);
        }
    }
}
