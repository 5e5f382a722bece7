/*
 * Confirms a changed PIN on the second pad of LockPincodeChangeActivity. It checks the completed
 * PIN against activity.pincode, which ChangePinListener keeps up to date. A match stores the PIN,
 * its length and lock type 1, then closes the screen. A mismatch clears both pads and the kept PIN
 * and shows the first pad again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.rendatra.applock.R;
import com.rendatra.applock.lock.LockPincodeChangeActivity;

/** Confirm pad: the same PIN again is saved (prefs "DATA": Pincode, pinLength, TYPE 1); another starts over. */
public class ChangeConfirmPinListener implements PinLockListener {
    private final LockPincodeChangeActivity activity;

    public ChangeConfirmPinListener(LockPincodeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String pin) {
        // activity.pincode holds the digits from the first pad, so the two entries must match
        // exactly, length included.
        if (pin.equals(activity.pincode)) {
            // pinLength is saved with the PIN itself; for example, "1234" stores 4.
            activity.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit().putString("Pincode", pin)
                    .putInt("pinLength", pin.length()).putInt("TYPE", 1).apply();
            Toast.makeText(activity, R.string.correct_pin, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.incorrect_pin, Toast.LENGTH_SHORT).show();
            ((PinLockView) activity.findViewById(R.id.confirm_pin_lock_view)).resetPinLockView();
            ((PinLockView) activity.findViewById(R.id.pin_lock_view)).resetPinLockView();
            // Cleared together with the pad reset, so the kept value matches the empty first pad.
            activity.pincode = "";
            activity.confirmFrame.setVisibility(View.GONE);
            activity.pinFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty because only a completed PIN is checked on this pad.
     */
    @Override
    public void onEmpty() {
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
    }
}
