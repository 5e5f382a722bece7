/* Stand-in for wei fingerprintidentify (not served here): the reader is a device, so this hands on to Android's own FingerprintManager; hardware, enrolment and a match come from the host. */
package com.wei.android.lib.fingerprintidentify.base;

public abstract class BaseFingerprint {
    public interface IdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }
}
