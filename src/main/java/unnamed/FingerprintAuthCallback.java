package unnamed;

/** What the fingerprint reader reports to a lock screen; 456 in onAuthFailed is a finger not recognized. */
public interface FingerprintAuthCallback {
    int CANNOT_RECOGNIZE = 456;

    void onNoFingerprintHardware();

    void onNoFingerprintEnrolled();

    void onFingerprintUnavailable();

    void onAuthSuccess();

    void onAuthFailed(int errorCode);
}
