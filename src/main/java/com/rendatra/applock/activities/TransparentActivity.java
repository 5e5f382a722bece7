package com.rendatra.applock.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.rendatra.applock.base.FingerObserver;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.databinding.ActivityTransparentBinding;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import kotlin.jvm.JvmStatic;

/**
 * Transparent full-screen activity hosting fingerprint identification. How long it lives is
 * controlled by the static life flag.
 */
public class TransparentActivity extends BaseActivity {

    private Handler handler;
    private final FingerprintIdentify fingerprintIdentify = new FingerprintIdentify(this);
    private Runnable runnable;
    private ActivityTransparentBinding binding;

    public static boolean life;
    public static TransparentActivity transparentActivity;
    public static final TransparentActivity.Companion Companion = new TransparentActivity.Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check the flag to determine if the activity should finish itself
        if (!life) {
            // life is false unless the activity was opened through openTransparentActivity, or it
            // was already closed.
            finish();
            return;
        }

        Companion.set(this);
        // Initialize the handler and start a repeating task to check the flag
        handler = new Handler();
        // Re-posts itself with no delay on every pass, so life set to false from elsewhere is seen
        // on the next pass. The loop ends only through the finish branch, which does not re-post.
        runnable = () -> {
            if (!life) {
                finish();
            } else if (handler != null) {
                handler.post(runnable);
            }
        };
        handler.post(runnable);
        binding = ActivityTransparentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set the orientation only on devices other than Android O (API level 26)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set up fingerprint authentication only if it's enabled in shared preferences
        if (SharedPref.getInstance(this).isFingerprintEnabled()){
            setUpFingerprint();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (SharedPref.getInstance(this).isFingerprintEnabled()) {
            // Cancel fingerprint authentication if enabled
            fingerprintIdentify.cancelIdentify();
        }

        // Reset the life flag and finish the activity without animations
        life = false;
        overridePendingTransition(0, 0);
        finishAndRemoveTask();
    }

    public final void setUpFingerprint() {
        try {
            // Configure fingerprint authentication settings
            fingerprintIdentify.setSupportAndroidL(true);
            fingerprintIdentify.init();

            // Get the observer instance and initialize fingerprint authentication
            FingerObserver.ObserverFinger observerFinger = FingerObserver.Companion.get().getObserverFinger();
            if (observerFinger != null) {
                observerFinger.initFingerprint();
            }
            // Start the fingerprint identification process
            startIdentify();
        } catch (Exception e) {
            LogUtil.d(LogUtil.TAG_EXCEPTION, e.getMessage());
        }
    }

    public void startIdentify() {
        fingerprintIdentify.startIdentify(5, new BaseFingerprint.IdentifyListener() {
            @Override
            public void onSucceed() {
                // Notify observer of successful fingerprint authentication
                FingerObserver.ObserverFinger observerFinger = FingerObserver.Companion.get().getObserverFinger();
                if (observerFinger != null) {
                    // The observer is notified before finish, so its success handling runs before
                    // life is reset.
                    observerFinger.observerOnSuccess();
                }

                // Close the activity without animations
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onNotMatch(int i) {
                // Notify observer that the fingerprint did not match
                FingerObserver.ObserverFinger observerFinger = FingerObserver.Companion.get().getObserverFinger();
                if (observerFinger != null) {
                    observerFinger.observerOnNotMatch(i);
                }
            }

            @Override
            public void onFailed(boolean b) {
                // Notify observer of fingerprint authentication failure
                FingerObserver.ObserverFinger observerFinger = FingerObserver.Companion.get().getObserverFinger();
                if (observerFinger != null) {
                    observerFinger.observerOnFailed();
                }
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                // Notify observer that fingerprint authentication failed due to a locked device
                FingerObserver.ObserverFinger observerFinger = FingerObserver.Companion.get().getObserverFinger();
                if (observerFinger != null) {
                    observerFinger.onStartFailedByDeviceLocked();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Disable the back button functionality for this activity
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Posting to the main looper lets this be called from any thread.
         */
        public void open(Context context) {
            new Handler(Looper.getMainLooper()).post(() -> openTransparentActivity(context));
        }

        public static void openTransparentActivity(Context context) {
            // life must be set before starting, or onCreate finishes immediately.
            Companion.setLife(true);
            Intent intent = new Intent(context, TransparentActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }

        public boolean getLife() {
            return TransparentActivity.life;
        }

        public void setLife(boolean life) {
            TransparentActivity.life = life;
        }

        @JvmStatic
        public TransparentActivity get() {
            return TransparentActivity.transparentActivity;
        }

        @JvmStatic
        public void set(TransparentActivity transparentActivity) {
            TransparentActivity.transparentActivity = transparentActivity;
        }
    }

}
