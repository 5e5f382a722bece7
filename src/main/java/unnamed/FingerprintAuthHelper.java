/*
 * Wraps a FingerprintIdentify instance for one lock screen. startListening first checks the
 * hardware and enrolled fingerprints and reports either lack through the callback. Only when both
 * are present does it start identifying, and it turns the library's results into
 * FingerprintAuthCallback calls. stopListening cancels the same instance, so the two calls must be
 * made on one helper.
 */
package unnamed;

import android.app.Activity;

import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.aosp.FingerprintManagerCompat;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/** Starts and stops the fingerprint reader for a lock screen, through the app's FingerprintIdentify. */
public class FingerprintAuthHelper {
    private final Activity activity;
    private final FingerprintAuthCallback callback;
    private final FingerprintIdentify identify;

    /**
     * Private; instances come only from create.
     */
    private FingerprintAuthHelper(Activity activity, FingerprintAuthCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // Built once per helper, so that stopListening cancels the identification that
        // startListening began.
        identify = new FingerprintIdentify(activity);
    }

    public static FingerprintAuthHelper create(Activity activity, FingerprintAuthCallback callback) {
        return new FingerprintAuthHelper(activity, callback);
    }

    public void startListening() {
        FingerprintManagerCompat reader = FingerprintManagerCompat.from(activity);
        // The checks run in order: no hardware is reported before no enrolled fingerprints, and
        // only one callback fires per call.
        if (!reader.isHardwareDetected()) {
            callback.onNoFingerprintHardware();
        } else if (!reader.hasEnrolledFingerprints()) {
            callback.onNoFingerprintEnrolled();
        } else {
            // Identification starts only when both checks pass.
            identify.startIdentify(5, new BaseFingerprint.IdentifyListener() {
                @Override
                public void onSucceed() {
                    callback.onAuthSuccess();
                }

                @Override
                public void onNotMatch(int availableTimes) {
                    // Every mismatch is reported as CANNOT_RECOGNIZE. The remaining availableTimes
                    // count is not passed on.
                    callback.onAuthFailed(FingerprintAuthCallback.CANNOT_RECOGNIZE);
                }

                @Override
                public void onFailed(boolean isDeviceLocked) {
                    // A failure and a start refused because the device is locked both end up in
                    // onFingerprintUnavailable. isDeviceLocked is ignored.
                    callback.onFingerprintUnavailable();
                }

                @Override
                public void onStartFailedByDeviceLocked() {
                    callback.onFingerprintUnavailable();
                }
            });
        }
    }

    public void stopListening() {
        identify.cancelIdentify();
    }
}
