/*
 * Asks whether a newly installed app, named by the "extra_new_app_package_name" extra, should be
 * locked, and shows its icon, name and a message. Choosing lock marks the package as locked in
 * SharedPref and, on a background thread, as selected with a timestamp in the database; cancel
 * skips those writes. Both paths then show a loaded interstitial ad if there is one, or go
 * straight to MainActivity, and closing the ad also leads there. A native ad is shown or requested
 * each time the screen starts, and it is destroyed and reloaded when the screen stops.
 */
package com.rendatra.applock.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.rendatra.applock.R;
import com.rendatra.applock.ads.InterstitialAdsHelper;
import com.rendatra.applock.ads.NativeAdsHelper;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.databases.DatabaseManager;
import com.rendatra.applock.databinding.ActivityConfirmLockNewAppBinding;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConfirmLockNewAppActivity extends BaseActivity
        implements NativeAdsHelper.NativeAdListener, InterstitialAdsHelper.InterstitialAdListener {

    private ActivityConfirmLockNewAppBinding binding;
    private InterstitialAdsHelper adsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityConfirmLockNewAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1);

        // showInterstitialAd reads whatever ad this helper holds at the moment of the tap.
        adsHelper = new InterstitialAdsHelper(this, this, this);

        handleLockNewApp();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reuses a native ad the shared helper already holds. Otherwise it starts a load, and
        // onNativeAdLoaded shows the ad when it arrives.
        if (NativeAdsHelper.getInstance().getNativeAd() != null) {
            NativeAdsHelper.getInstance().showNativeAdLockNewApp(this, this,
                    binding.layoutConfirmLockNewApp.flAdPlaceholder);
        } else {
            NativeAdsHelper.getInstance().loadNativeAd(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the ad slot and discards the shown ad, then requests a fresh one with no listener
        // so that a later onStart can find one ready.
        binding.layoutConfirmLockNewApp.flAdPlaceholder.setVisibility(View.GONE);
        NativeAdsHelper.getInstance().destroyNativeAd();
        NativeAdsHelper.getInstance().loadNativeAd(null);
    }

    private void handleLockNewApp() {
        String newAppPackageName =
                getIntent().getStringExtra("extra_new_app_package_name");

        // Without a package name the views stay unfilled and neither button gets a click handler.
        if (newAppPackageName == null || newAppPackageName.isEmpty()) {
            return;
        }

        Glide.with(this)
                .load(Utils.getAppIconFromPackageName(this, newAppPackageName))
                .into(binding.layoutConfirmLockNewApp.ivNewApp);

        String appName = Utils.getAppNameFromPackageName(this, newAppPackageName);
        binding.layoutConfirmLockNewApp.tvNewAppName.setText(appName);
        // The app name replaces every "@@@" placeholder in the message resource.
        binding.layoutConfirmLockNewApp.tvMessage.setText(getString(R.string.new_app_installed_message).replace("@@@", appName));

        binding.layoutConfirmLockNewApp.clCancel.setOnClickListener(v -> {
            showInterstitialAd();
        });

        binding.layoutConfirmLockNewApp.clLock.setOnClickListener(v -> {
            // The preference and database writes run off the main thread. shutdown lets the single
            // queued task finish and then ends the executor's thread. The result comes back
            // through a main-looper Handler because showing the ad touches the UI.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {
                // An app that is already locked is left unchanged, so it keeps its original
                // selection time.
                if (!SharedPref.getInstance(this).isAppLocked(newAppPackageName)) {
                    SharedPref.getInstance(this).setAppLocked(newAppPackageName, true);
                    DatabaseManager.getInstance(this).setAppSelected(newAppPackageName, true);
                    DatabaseManager.getInstance(this).setAppSelectedTime(newAppPackageName, System.currentTimeMillis());
                }
                handler.post(() -> {
                    showInterstitialAd();
                });
            });
            executorService.shutdown();
        });
    }

    private void showInterstitialAd() {
        InterstitialAd interstitialAd = adsHelper.getInterstitialAd();
        // With no ad loaded, navigation happens at once. With an ad, navigation waits for
        // onInterstitialAdClosed.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            openMainScreen();
        }
    }

    private void openMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        // finish together with overridePendingTransition(0, 0) swaps screens without the default
        // animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdsHelper.getInstance().showNativeAdLockNewApp(this, this,
                binding.layoutConfirmLockNewApp.flAdPlaceholder);
    }

    @Override
    public void onInterstitialAdClosed() {
        openMainScreen();
    }

    /**
     * The remaining ad callbacks need no action on this screen.
     */
    @Override
    public void onInterstitialAdLoaded() {

    }

    @Override
    public void onInterstitialAdFailedToLoad() {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onNativeAdFailedToLoad() {

    }

    @Override
    public void onNativeAdClosed() {

    }
}
