/*
 * Transparent host that shows the app's own lock view and sends the user on once unlocked.
 * onCreate shows the lock for this package and reads two extras that decide the next screen.
 * onResume starts fingerprint identification when it is enabled, plus a polling thread that hides
 * the lock views once another app reaches the foreground. Fingerprint results are forwarded to
 * whatever observer FingerObserver currently holds. Leaving goes through openMainScreen: to
 * ConfirmLockNewAppActivity if a new app's package was passed, otherwise to ThemeActivity or
 * MainActivity.
 */
package com.rendatra.applock.activities;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rendatra.applock.activities.theme.ThemeActivity;
import com.rendatra.applock.ads.InterstitialAdsHelper;
import com.rendatra.applock.base.FingerObserver;
import com.rendatra.applock.base.LockWindowManager;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.databinding.ActivityTransparentBinding;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class LockHomeActivity extends BaseActivity implements InterstitialAdsHelper.InterstitialAdListener {

    /**
     * Created together with the activity. setUpFingerprint initialises it, and onPause cancels
     * identification.
     */
    private final FingerprintIdentify fingerprintIdentify = new FingerprintIdentify(this);

    private ActivityTransparentBinding binding;
    private LockWindowManager lockWindowManager;
    private InterstitialAdsHelper adsHelper;

    /**
     * When this is present, the user is sent to confirm locking this package instead of going to
     * the main screen.
     */
    private String newAppPackageName;

    /**
     * Set from the "extra_change_theme" extra. When true, the user goes to ThemeActivity instead
     * of MainActivity.
     */
    private boolean changingTheme;

    /**
     * The single live polling thread. It is kept so it can be interrupted on resume, on destroy
     * and when leaving.
     */
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTransparentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adsHelper = new InterstitialAdsHelper(this, this, this);

        lockWindowManager = new LockWindowManager(this, this);
        // The lock is shown for this app's own package name before the extras are read.
        lockWindowManager.showLock(getPackageName());
        newAppPackageName = getIntent().getStringExtra("extra_new_app_package_name");
        changingTheme = getIntent().getBooleanExtra("extra_change_theme", false);

        LogUtil.d("adadadad", "lock " + newAppPackageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Identification restarts on every resume because onPause cancels it.
        if (SharedPref.getInstance(this).isFingerprintEnabled()) {
            setUpFingerprint();
        }
        // A new polling thread starts on every resume, in place of the previous one. It ends when
        // interrupted, when another app comes to the front, or on an exception.
        if (thread != null) {
            thread.interrupt();
        }
        thread = new Thread(work);
        thread.start();
    }

    // Hides the lock views once another app comes to the foreground
    Runnable work = () -> {
        try {
            while (true) {
                String foregroundApp = "";

                // The query looks back 10,000 ms (1000 * 10) from now. With a 500 ms sleep, each
                // pass rereads about 9.5 s already seen, which does no harm because only the last
                // resumed package counts.
                UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
                long time = System.currentTimeMillis();
                UsageEvents.Event event = new UsageEvents.Event();

                UsageEvents usageEvents = usageStatsManager.queryEvents(time - 1000 * 10, time);
                while (usageEvents.hasNextEvent()) {
                    usageEvents.getNextEvent(event);
                    // Later events overwrite earlier ones, so foregroundApp ends as the most
                    // recently resumed package in the window, or "" if there was none.
                    if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                        foregroundApp = event.getPackageName();
                        LogUtil.d("bbbbbbb", "foreground " + foregroundApp);
                    }
                }

                // An empty result means nothing resumed in the last 10 s, so nothing changes. This
                // app resuming also keeps the lock up.
                if (!foregroundApp.isEmpty() && !getPackageName().equals(foregroundApp)) {
                    LogUtil.d("bbbbbbb", foregroundApp);

                    lockWindowManager.hideLockView();
                    lockWindowManager.hideSecurityQuestionView();
                    // Setting the interrupt flag makes the following sleep throw at once, which
                    // returns and ends the thread after a single hide.
                    Thread.currentThread().interrupt();
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    LogUtil.d("bbbbbbb", e.getMessage());
                    return;
                }
            }
        } catch (Exception e) {
            // Any other exception, such as one from the usage query, ends polling quietly until
            // the next resume starts a new thread.
            LogUtil.d("bbbbbbb", "e " + e.getMessage());
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if (SharedPref.getInstance(this).isFingerprintEnabled()) {
            fingerprintIdentify.cancelIdentify();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling when the activity is destroyed. Otherwise the thread would keep looping
        // until another app comes forward.
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public void onBackPressed() {
        // don't call super
    }

    /**
     * Stops the polling thread before leaving. If this is called before onResume has run, thread
     * is null, and the resulting exception is caught and logged.
     */
    public void showAdBeforeOpenMainScreen() {
        try {
            thread.interrupt();
        } catch (Exception e) {
            LogUtil.d("bbbbbbb", e.getMessage());
        }

        openMainScreen();
    }

    private void openMainScreen() {
        // A non-empty new-app package takes priority over the theme extra.
        if (newAppPackageName != null && !newAppPackageName.isEmpty()) {
            Intent intent = new Intent(this, ConfirmLockNewAppActivity.class);
            intent.putExtra("extra_new_app_package_name", newAppPackageName);
            startActivity(intent);
            finish();
        } else {
            Intent intent;
            if (changingTheme) {
                intent = new Intent(this, ThemeActivity.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
            // finish removes this screen so that going back from the next one does not return
            // here, and the zero transition hides the switch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Failures from init or from the observer are swallowed, and identification starts regardless.
     */
    public final void setUpFingerprint() {
        try {
            fingerprintIdentify.setSupportAndroidL(true);
            fingerprintIdentify.init();
            FingerObserver.ObserverFinger observerFinger = FingerObserver.Companion.get().getObserverFinger();
            if (observerFinger != null) {
                observerFinger.initFingerprint();
            }
        } catch (Exception e) {

        }

        this.startIdentify();

    }

    public void startIdentify() {
        // The 5 is the attempt count given to the library, and onNotMatch reports the attempts
        // still available. Each callback looks up the observer again because it may change, or be
        // null, between events.
        fingerprintIdentify.startIdentify(5, new BaseFingerprint.IdentifyListener() {
            public void onSucceed() {
                FingerObserver.ObserverFinger observerFinger = FingerObserver.Companion.get().getObserverFinger();
                if (observerFinger != null) {
                    observerFinger.observerOnSuccess();
                }

                // Only the transition is overridden on success; no navigation happens here.
                overridePendingTransition(0, 0);
            }

            public void onNotMatch(int availableTimes) {
                FingerObserver.ObserverFinger observerFinger = FingerObserver.Companion.get().getObserverFinger();
                if (observerFinger != null) {
                    observerFinger.observerOnNotMatch(availableTimes);
                }

            }

            public void onFailed(boolean isDeviceLocked) {
                FingerObserver.ObserverFinger observerFinger = FingerObserver.Companion.get().getObserverFinger();
                if (observerFinger != null) {
                    observerFinger.observerOnFailed();
                }

            }

            public void onStartFailedByDeviceLocked() {
                FingerObserver.ObserverFinger observerFinger = FingerObserver.Companion.get().getObserverFinger();
                if (observerFinger != null) {
                    observerFinger.onStartFailedByDeviceLocked();
                }

            }
        });
    }

    @Override
    public void onInterstitialAdLoaded() {

    }

    @Override
    public void onInterstitialAdFailedToLoad() {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    /**
     * Closing an interstitial leads to the same screen choice as showAdBeforeOpenMainScreen.
     */
    @Override
    public void onInterstitialAdClosed() {
        openMainScreen();
    }
}
