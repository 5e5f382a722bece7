/*
 * A process-wide singleton that loads a single native AdMob ad, holds it, and renders it on three
 * screens: language, home and lock-new-app. loadNativeAd replaces the held ad, destroying any
 * earlier one, and reports the result to an optional NativeAdListener. The show methods do nothing
 * for pro users or while no ad is held, and they also require certain Firebase Remote Config
 * strings to equal "ok". Each show method fills a NativeAdView through the populate methods: the
 * media variant wraps the text-and-icon variant, and the lock-new-app variant also resizes the
 * media view once its content appears. destroyNativeAd releases the held ad.
 */
package com.rendatra.applock.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.rendatra.applock.R;
import com.rendatra.applock.base.App;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.base.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class NativeAdsHelper {
    /**
     * The instance is created lazily by getInstance and lives for the rest of the process.
     */
    private static NativeAdsHelper instance;
    /**
     * This holds the most recently loaded ad, or null before any load, after a failure, when
     * offline, or after destroyNativeAd.
     */
    private NativeAd nativeAd;
    /**
     * Both heights are pixel values equal to one fifth of Utils.screenHeight, fixed when the
     * singleton is created; for example, 2400 * 2 / 10 gives 480. The multiply comes before the
     * divide so integer division does not round the result to 0.
     */
    private int portraitImageHeight;
    private int videoHeight;

    private NativeAdsHelper() {
        portraitImageHeight = Utils.screenHeight * 2 / 10;
        videoHeight = Utils.screenHeight * 2 / 10;
    }

    public static NativeAdsHelper getInstance() {
        // The null check is repeated inside the lock so that a thread that waited on the lock does
        // not build a second instance.
        if (instance == null) {
            synchronized (NativeAdsHelper.class) {
                if (instance == null)
                    instance = new NativeAdsHelper();
            }
        }
        return instance;
    }

    /**
     * The returned ad may be null; see the states listed on the field.
     */
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void loadNativeAd(NativeAdListener nativeAdListener) {
        // For pro users this returns without calling the listener at all, unlike the offline path.
        if (SharedPref.getInstance(App.getAppContext()).isProVersion())
            return;

        // The ad unit id comes from a string resource; if it is empty, nothing is requested and
        // the listener is never called.
        String NATIVE_ADV = App.getAppContext().getString(R.string.native_advanced_id_home);
        if (Utils.isOnline(App.getAppContext())) {
            if (!NATIVE_ADV.isEmpty()) {
                AdLoader.Builder builder = new AdLoader.Builder(App.getAppContext(), NATIVE_ADV);

                builder.forNativeAd(nativeAd -> {
                    // The earlier ad is destroyed only when it is a different object, so the same
                    // ad delivered twice is not destroyed while still held.
                    if (this.nativeAd != null && this.nativeAd != nativeAd)
                        this.nativeAd.destroy();
                    this.nativeAd = nativeAd;

                    LogUtil.d("ssssssssss", "load ad success");
                    if (nativeAdListener != null)
                        nativeAdListener.onNativeAdLoaded(nativeAd);
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Inside this anonymous listener, nativeAd refers to the helper's field,
                        // so a failure drops the held ad before notifying the caller.
                        nativeAd = null;
                        if (nativeAdListener != null)
                            nativeAdListener.onNativeAdFailedToLoad();
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build()).build().loadAd(new AdRequest.Builder().build());
                LogUtil.d("ssssssssss", "load native ad");
            }
        } else {
            // Without a connection no request is made; the held ad is cleared and the failure is
            // reported right away.
            nativeAd = null;
            LogUtil.d("adssss", "no internet");
            if (nativeAdListener != null)
                nativeAdListener.onNativeAdFailedToLoad();
        }
    }

    public void destroyNativeAd() {
        // Any exception from destroy() is logged and swallowed, so callers can use this during
        // teardown without extra handling.
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        } catch (Exception e) {
            LogUtil.d("adssss", e.getMessage());
        }
    }

    /**
     * Unlike the other show methods, this one reuses a NativeAdView that is already the
     * container's first child, and it needs both Remote Config keys to be "ok".
     */
    public void showNativeAdLanguage(Context context, FrameLayout adView) {
        if (SharedPref.getInstance(context).isProVersion())
            return;
        if (nativeAd != null) {
            if (!FirebaseRemoteConfig.getInstance().getString("applock_is_ok_1").equals("ok"))
                return;
            if (!FirebaseRemoteConfig.getInstance().getString("applock_language_is_ok").equals("ok"))
                return;
            LogUtil.d("adssss", "show ads");
            adView.setVisibility(View.VISIBLE);
            NativeAdView nativeAdView = (NativeAdView) adView.getChildAt(0);
            populateUnifiedNativeAdViewWithMedia(context, nativeAd, nativeAdView);
        }
    }

    public void showNativeAdHome(Context context, Activity activity, FrameLayout adView) {
        if (SharedPref.getInstance(context).isProVersion())
            return;

        if (nativeAd != null) {
            if (!FirebaseRemoteConfig.getInstance().getString("applock_is_ok_1").equals("ok"))
                return;
            adView.setVisibility(View.VISIBLE);

            // A fresh layout is inflated and filled on every call, then it replaces all of the
            // container's children.
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.layout_native_advanced_home, null);

            populateUnifiedNativeAdViewWithMedia(context, nativeAd, nativeAdView);
            adView.removeAllViews();
            adView.addView(nativeAdView);
        }
    }

    public void showNativeAdLockNewApp(Context context, Activity activity, FrameLayout adView) {
        if (SharedPref.getInstance(context).isProVersion())
            return;
        if (nativeAd != null) {
            if (!FirebaseRemoteConfig.getInstance().getString("applock_is_ok_1").equals("ok"))
                return;
            adView.setVisibility(View.VISIBLE);

            // The float cast avoids integer division, which would always give 0 here. For example,
            // 1080 / 2400 = 0.45 picks layout_native_advanced_ad, while 1200 / 1920 = 0.625 picks
            // layout_native_advanced_ad2.
            float screenRatio = (float)Utils.screenWidth / Utils.screenHeight;

            LogUtil.d("adssss", "screenRatio " + screenRatio);

            NativeAdView nativeAdView;
            if (screenRatio >= 0.6) {
                nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_advanced_ad2, null);
            } else {
                nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_advanced_ad, null);
            }
            populateUnifiedNativeAdViewLockNewApp(context, nativeAd, nativeAdView);
            adView.removeAllViews();
            adView.addView(nativeAdView);
        }
    }


    /**
     * Populates a {@link NativeAdView} object with data from a given
     * {@link NativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    private void populateUnifiedNativeAdViewWithoutMedia(Context context, NativeAd nativeAd, NativeAdView adView) {
        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.tv_title_ad));
        // Every layout passed here must contain these four view ids, because the body,
        // call-to-action and icon views are dereferenced without a null check.
        adView.setBodyView(adView.findViewById(R.id.tv_body_ad));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.iv_icon_ad));

        // The headline and mediaContent are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            TextView callToActionView = (TextView) adView.getCallToActionView();
            // The call-to-action text is shown in sentence case; for example, "INSTALL NOW"
            // becomes "install now" and then "Install now".
            String s = nativeAd.getCallToAction().toLowerCase();
            callToActionView.setText(s.substring(0, 1).toUpperCase() + s.substring(1));
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            // Glide loads the icon through the application context and rounds its corners by 5 dp
            // converted to pixels.
            Glide.with(context.getApplicationContext())
                    .load(nativeAd.getIcon().getDrawable())
                    .apply(new RequestOptions().transform(new RoundedCorners(Utils.dpToPx(context, 5.0F))))
                    .into((ImageView) adView.getIconView());

            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    private void populateUnifiedNativeAdViewWithMedia(Context context, NativeAd nativeAd, NativeAdView adView) {
        // The media view has to be registered and given content before the text-and-icon step,
        // because that step ends with setNativeAd, which links the ad to all registered views.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        populateUnifiedNativeAdViewWithoutMedia(context, nativeAd, adView);
    }

    private void populateUnifiedNativeAdViewLockNewApp(Context context, NativeAd nativeAd, NativeAdView adView) {
        populateUnifiedNativeAdViewWithMedia(context, nativeAd, adView);

        // The SDK adds the actual media as a child of the MediaView, so this listener resizes the
        // MediaView only once the content type is known.
        adView.getMediaView().setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    LogUtil.d("native_ads", " " + child.getClass());
                    ImageView imageView = (ImageView) child;
                    BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                    Bitmap bitmap = drawable.getBitmap();
                    // A wider-than-tall image spans the full width with wrap-content height, and
                    // adjustViewBounds keeps the aspect ratio. A square or tall image gets the
                    // fixed portraitImageHeight, wrap-content width, and is pinned to the top
                    // center.
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        LogUtil.d("native_ads", "landscape");
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        layoutParams.setMargins(0, 0, 0, 0);
                        adView.getMediaView().setLayoutParams(layoutParams);
                        imageView.setAdjustViewBounds(true);
                    } else {
                        LogUtil.d("native_ads", "portrait");
                        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, portraitImageHeight
                        );
                        imageParams.setMargins(0, 0, 0, 0);
                        imageParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        adView.getMediaView().setLayoutParams(imageParams);
                        imageView.setAdjustViewBounds(true);
                    }
                } else {
                    // Any child that is not an ImageView gets full width and the fixed
                    // videoHeight.
                    LogUtil.d("native_ads", "not image " + child.getClass());
                    FrameLayout.LayoutParams vcParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, videoHeight
                    );
                    vcParams.setMargins(0, 0, 0, 0);
                    adView.getMediaView().setLayoutParams(vcParams);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    /**
     * The callbacks run on whichever listener was passed to loadNativeAd; this class calls only
     * the loaded and failed-to-load callbacks.
     */
    public interface NativeAdListener {
        void onNativeAdLoaded(NativeAd nativeAd);

        void onNativeAdClosed();

        void onNativeAdFailedToLoad();
    }
}
