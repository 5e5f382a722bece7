/*
 * Loads an adaptive AdMob banner sized to the container's width and forwards every ad event to a
 * BannerAdListener. A pro user never gets a request; onAdFailedToLoad is reported straight away,
 * so callers can handle "no ad" the same way in both cases. Each call builds a new AdView into the
 * adView field, and this class never attaches it to the container; the view is handed to the
 * listener in onAdLoaded for the caller to place.
 */
package com.rendatra.applock.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.SharedPref;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdsHelper {
    private Context context;
    private Activity activity;
    private BannerAdListener listener;
    private AdView adView;

    public BannerAdsHelper(Context context, Activity activity, BannerAdListener listener) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;
    }

    public void loadBannerAd(FrameLayout adContainer, String bannerAdID, boolean setAdspaceUp) {
        // Return if user has purchased
        if (SharedPref.getInstance(context).isProVersion()) {
            listener.onAdFailedToLoad();
            return;
        }
        // Create a new ad view.
        adView = new AdView(context);
        adView.setAdUnitId(bannerAdID);
        adView.setAdSize(getAdSize(context, activity, adContainer));
        AdRequest adRequest;
        // When setAdspaceUp is true, the request carries the AdMob "collapsible" extra with the
        // value "bottom", which asks for a collapsible banner anchored at the bottom.
        if (setAdspaceUp){
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
        else
            adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        // Each AdMob callback calls the superclass first and then forwards to the caller's
        // listener; only onAdLoaded passes data, namely the AdView itself.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                listener.onAdFailedToLoad();
                // The load error's message is logged after the listener is told about the failure.
                LogUtil.d("adssss", loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                listener.onAdLoaded(adView);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                listener.onAdOpened();
            }
        });
    }

    /**
     * Adaptive banners take a width in dp, so the pixel width is divided by the display density.
     * For example, a container not yet laid out falls back to a 1080 px screen width, and 1080 /
     * 2.625 gives 411 dp.
     */
    private AdSize getAdSize(Context context, Activity activity, FrameLayout adContainer) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;

        float adWidthPixels = adContainer.getWidth();

        // getWidth() returns 0 before the container has been measured, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = metrics.widthPixels;
        }

        // The cast truncates toward zero, so the width is rounded down to a whole dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);

    }


    /**
     * onAdFailedToLoad carries no error, because it also stands for the pro-version skip.
     */
    public interface BannerAdListener {
        void onAdLoaded(AdView adView);

        void onAdClosed();

        void onAdOpened();

        void onAdClicked();

        void onAdFailedToLoad();
    }
}
