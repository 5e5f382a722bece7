package com.rendatra.applock.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.rendatra.applock.R;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.base.Utils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Loads one interstitial and exposes it only when it may be shown.
 */
public class InterstitialAdsHelper {
    private Context context;
    private Activity activity;
    private InterstitialAd interstitialAdmob;
    private InterstitialAdListener interstitialAdListener;
    private Utils utils;


    public InterstitialAdsHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        utils = new Utils(context);
    }

    /**
     * This constructor starts loading the default interstitial unit right away, so the listener
     * must be ready before construction.
     */
    public InterstitialAdsHelper(Context context, Activity activity, InterstitialAdListener listener) {
        this.context = context;
        this.activity = activity;
        this.interstitialAdListener = listener;
        utils = new Utils(context);
        loadInterstitialAd(context.getString(R.string.interstitial_ad_id));
    }

    /**
     * Returns null for pro users, and also when the remote config value for "applock_is_ok_1" is
     * not exactly "ok". Callers must handle null even after a successful load.
     */
    public InterstitialAd getInterstitialAd() {
        if (SharedPref.getInstance(context).isProVersion())
            return null;

        // The key and "ok" must match the remote config exactly. An unset key does not equal "ok",
        // so it yields null.
        if (!FirebaseRemoteConfig.getInstance().getString("applock_is_ok_1").equals("ok"))
            return null;
        return interstitialAdmob;
    }


    public void loadInterstitialAd(String adUnit) {
        if (SharedPref.getInstance(context).isProVersion())
            return;

        // An empty unit id logs a message and returns without any listener callback.
        if (!adUnit.isEmpty()) {
            LogUtil.d("setUpInterstitialAd", "Interstitial id: " + adUnit);
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, adUnit, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                    // The ad is stored before the listener is told it loaded, so a
                    // getInterstitialAd call from inside the callback already sees it.
                    interstitialAdmob = mInterstitialAd;
                    interstitialAdListener.onInterstitialAdLoaded();
                    interstitialAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
                        /**
                         * Called when fullscreen content is dismissed.
                         */
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            LogUtil.d("Interstitial", "The ad was dismissed.");
                            interstitialAdListener.onInterstitialAdClosed();
                        }

                        /**
                         * Called when fullscreen content failed to show.
                         */
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            LogUtil.d("Interstitial", "The ad failed to show.");
                            // A failure to show is reported through the same callback as a load
                            // failure.
                            interstitialAdListener.onInterstitialAdFailedToLoad();
                        }

                        /**
                         * Called when fullscreen content is shown.
                         * The reference is cleared so the ad is not shown a second time.
                         */
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAdmob = null;
                            interstitialAdListener.onInterstitialAdOpened();
                            LogUtil.d("Interstitial", "The ad was shown.");
                        }
                    });
                    LogUtil.d("Interstitial", "onAdLoaded");

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    LogUtil.d("Interstitial", "onAdFailedToLoad");
                    // Clears any earlier ad so a failed reload leaves nothing to show.
                    interstitialAdmob = null;
                    interstitialAdListener.onInterstitialAdFailedToLoad();
                }

            });
        } else {
            LogUtil.d("setUpInterstitialAd", "interstitialAd no ad id");
        }
    }


    public interface InterstitialAdListener {
        void onInterstitialAdLoaded();

        void onInterstitialAdFailedToLoad();

        void onInterstitialAdClosed();

        void onInterstitialAdOpened();
    }

}
