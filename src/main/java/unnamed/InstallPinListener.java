/*
 * Keeps activity.pincode equal to what the first-install PIN pad currently shows, for the confirm
 * listener and the Next check to read.
 */
package unnamed;

import com.andrognito.pinlockview.PinLockListener;
import com.rendatra.applock.lock.LockPincodeFirstInstall;

/** First pad: keeps the digits typed so far; Next checks their count. */
public class InstallPinListener implements PinLockListener {
    private final LockPincodeFirstInstall activity;

    public InstallPinListener(LockPincodeFirstInstall activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String pin) {
        activity.pincode = pin;
    }

    @Override
    public void onEmpty() {
        // A cleared pad leaves an empty string rather than the previous PIN.
        activity.pincode = "";
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
        // Each digit typed or deleted overwrites the value, so it is correct even before the pad
        // completes.
        activity.pincode = intermediatePin;
    }
}
