/*
 * Checks each completed PIN on the lock screen against the saved one. A match unlocks at once. A
 * miss shows a toast, shakes the app icon, counts the failure on the activity and clears the pad
 * for the next try.
 */
package unnamed;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.andrognito.pinlockview.PinLockListener;
import com.rendatra.applock.R;
import com.rendatra.applock.lock.FingerAndPincodeLockActivity;

/** The lock screen's PIN pad: the saved PIN (prefs "DATA" Pincode) unlocks; another shakes, and the third miss offers "forgot". */
public class LockPinListener implements PinLockListener {
    private final FingerAndPincodeLockActivity activity;

    public LockPinListener(FingerAndPincodeLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String pin) {
        // If no PIN has been saved, the default is an empty string.
        if (pin.equals(activity.getSharedPreferences("DATA", Context.MODE_PRIVATE).getString("Pincode", ""))) {
            activity.unlockPackage();
            // Returning here skips all of the failure handling below.
            return;
        }
        Toast.makeText(activity, R.string.wrong_passcode, Toast.LENGTH_SHORT).show();
        activity.appIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pin_view_shake));
        // The count lives on the activity, so it adds up across tries and is not reset here.
        activity.failedAttempts++;
        // It shows on the third miss and stays shown on every later one; for example, at 3, 3 >= 3
        // holds.
        if (activity.failedAttempts >= 3) {
            activity.forgotButton.setVisibility(android.view.View.VISIBLE);
        }
        // Clears the entered digits so the next attempt starts from an empty pad.
        FingerAndPincodeLockActivity.getPinLockView(activity).resetPinLockView();
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
    }
}
