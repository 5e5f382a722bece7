/* Stand-in for wei fingerprintidentify (not served here): the reader is a device, so this hands on to Android's own FingerprintManager; hardware, enrolment and a match come from the host. */
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.wei.android.lib.fingerprintidentify.aosp.FingerprintManagerCompat;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {
    private final Context context;
    private CancellationSignal cancellationSignal;

    /** The context may not be ready yet (an activity's field initialiser): it is read from init on. */
    public FingerprintIdentify(Context context) {
        this.context = context;
    }

    public void setSupportAndroidL(boolean support) {
    }

    public void init() {
    }

    public boolean isFingerprintEnable() {
        FingerprintManagerCompat compat = FingerprintManagerCompat.from(context);
        return compat.isHardwareDetected() && compat.hasEnrolledFingerprints();
    }

    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        cancelIdentify();
        // With no reader or no enrolled finger there is nothing to identify: nothing starts.
        if (!isFingerprintEnable()) {
            return;
        }
        CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        context.getSystemService(FingerprintManager.class).authenticate(null, signal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    private int failures;

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        listener.onSucceed();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        failures++;
                        if (failures >= maxAvailableTimes) {
                            signal.cancel();
                            listener.onFailed(false);
                        } else {
                            listener.onNotMatch(maxAvailableTimes - failures);
                        }
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence message) {
                        if (signal.isCanceled()) return;
                        listener.onFailed(errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                                || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT);
                    }
                }, null);
    }

    public void cancelIdentify() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
