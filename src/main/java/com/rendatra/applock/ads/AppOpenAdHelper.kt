package com.rendatra.applock.ads

import android.app.Activity
import android.content.Context
import com.rendatra.applock.R
import com.rendatra.applock.base.App
import com.rendatra.applock.base.LogUtil
import com.rendatra.applock.base.SharedPref
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Loads and shows app open ads.  */
class AppOpenAdHelper {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingOpenAppAd = false
    private var isShowingOpenAppAd = false

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /** Whether an ad is available to be shown.  */
    private val isAdAvailable: Boolean
        get() = appOpenAd != null


    /**
     * Load an ad.
     *
     * @param context the context of the activity that loads the ad
     */
    fun loadOpenAppAd(context: Context) {
        val isPro = SharedPref.getInstance(context).isProVersion
        if (isPro) {
            // Do not load ads for the pro version.
            return
        }

        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingOpenAppAd || isAdAvailable) {
            return
        }
        isLoadingOpenAppAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            context.getString(R.string.app_open_id),
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Called when an app open ad has loaded.
                    LogUtil.d("dddd", "Ad was loaded.")
                    appOpenAd = ad
                    isLoadingOpenAppAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Called when an app open ad has failed to load.
                    LogUtil.d("dddd", loadAdError.message)
                    isLoadingOpenAppAd = false
                }
            })
    }

    /**
     * Show the ad if one isn't already showing.
     *
     * @param activity the activity that shows the app open ad
     * @param onShowAdCompleteListener the listener to be notified when an app open ad is complete
     */
    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener
    ) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingOpenAppAd) {
            LogUtil.d("dddd", "The app open ad is already showing.")
            return
        }

        val isPro = SharedPref.getInstance(App.getAppContext()).isProVersion
        if (isPro) {
            // If the app is pro don't show the ad
            onShowAdCompleteListener.onShowAdComplete()
            return
        }

        val isAllowShowOpen = FirebaseRemoteConfig.getInstance().getString("applock_is_ok_1")
        if (!isAllowShowOpen.equals("ok")) {
            onShowAdCompleteListener.onShowAdComplete()
            return
        }


        // If the app open ad is not available yet, invoke the callback.
        if (!isAdAvailable) {
            LogUtil.d("dddd", "The app open ad is not ready yet.")
            onShowAdCompleteListener.onShowAdComplete()
            return
        }

        appOpenAd!!.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Set the reference to null so isAdAvailable() returns false.
                    LogUtil.d("dddd", "Ad dismissed fullscreen content.")
                    appOpenAd = null
                    isShowingOpenAppAd = false

                    onShowAdCompleteListener.onShowAdComplete()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    // Set the reference to null so isAdAvailable() returns false.
                    LogUtil.d("dddd", adError.message)
                    appOpenAd = null
                    isShowingOpenAppAd = false

                    onShowAdCompleteListener.onShowAdComplete()
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    LogUtil.d("dddd", "Ad showed fullscreen content.")
                }
            }
        isShowingOpenAppAd = true
        appOpenAd!!.show(activity)
    }
}
