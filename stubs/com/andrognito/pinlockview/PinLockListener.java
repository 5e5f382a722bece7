/* Stand-in for andrognito pinlockview (not served here): a small working digit pad that reports each change and completes at the set length. */
package com.andrognito.pinlockview;

public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
