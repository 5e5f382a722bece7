/* Stand-in for wei fingerprintidentify (not served here): the reader is a device, so this hands on to Android's own FingerprintManager; hardware, enrolment and a match come from the host. */
package com.wei.android.lib.fingerprintidentify.aosp;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

public class FingerprintManagerCompat {
    private final FingerprintManager manager;

    private FingerprintManagerCompat(FingerprintManager manager) {
        this.manager = manager;
    }

    public static FingerprintManagerCompat from(Context context) {
        return new FingerprintManagerCompat(context.getSystemService(FingerprintManager.class));
    }

    public boolean isHardwareDetected() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return manager != null && manager.hasEnrolledFingerprints();
    }
}
