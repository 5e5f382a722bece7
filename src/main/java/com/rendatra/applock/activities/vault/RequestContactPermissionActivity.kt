/*
 * Shows a full-screen prompt that asks for the contact permission and leaves once it is granted.
 * The button hands the launcher to PermissionUtils, and the launcher's result callback checks the
 * permission again before calling showInterstitialAd. If the user is not on the pro version and an
 * interstitial is loaded, it is shown and the activity finishes in onInterstitialAdClosed;
 * otherwise it finishes at once. The close icon finishes without asking for anything.
 */
package com.rendatra.applock.activities.vault

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.rendatra.applock.R
import com.rendatra.applock.activities.BaseActivity
import com.rendatra.applock.ads.InterstitialAdsHelper
import com.rendatra.applock.base.PermissionUtils
import com.rendatra.applock.base.SharedPref
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.ActivityRequestContactPermissionBinding

class RequestContactPermissionActivity : BaseActivity(), InterstitialAdsHelper.InterstitialAdListener {
    private lateinit var binding: ActivityRequestContactPermissionBinding
    private lateinit var adHelper: InterstitialAdsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRequestContactPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)
        // The activity passes itself as the listener, so the helper's ad callbacks come back to
        // the overrides below.
        adHelper = InterstitialAdsHelper(this, this, this)
        binding.btEnablePermission.setOnClickListener {
            // The launcher is assigned in a property initializer, so it is registered during
            // construction, before the activity starts, as registerForActivityResult requires.
            PermissionUtils.requestContactPermission(requestPermissionLauncher)
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    // Only proceeds once the contact permission has actually been granted
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (PermissionUtils.hasContactPermission(this)) {
                // The granted flag is ignored and the permission is read again; on denial nothing
                // happens and the prompt stays open for another try.
                showInterstitialAd()
            }
        }


    /**
     * Finishing here means the screen closes only after the user has dismissed the ad.
     */
    override fun onInterstitialAdClosed() {
        finish()
    }

    override fun onInterstitialAdOpened() {
    }

    override fun onInterstitialAdLoaded() {
    }

    override fun onInterstitialAdFailedToLoad() {
    }

    private fun showInterstitialAd() {
        if (!SharedPref.getInstance(this@RequestContactPermissionActivity).isProVersion) {
            val interstitialAd = adHelper.interstitialAd
            // A null ad, for example one that has not finished loading, is skipped and the screen
            // closes straight away.
            if (interstitialAd != null) {
                interstitialAd.show(this)
            } else {
                finish()
            }
        } else {
            finish()
        }
    }
}
