/*
 * Shows a full-screen prompt that asks for storage access and then opens HiddenFileActivity,
 * passing on the file category it was started with. The button hands a multi-permission launcher
 * to PermissionUtils, and the result callback checks storage access as a whole before calling
 * showInterstitialAd. If the user is not on the pro version and an interstitial is loaded, the ad
 * is shown first and openHiddenFileActivity runs from onInterstitialAdClosed. In every other case
 * openHiddenFileActivity runs at once. The close icon finishes without opening anything.
 */
package com.rendatra.applock.activities.vault

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.rendatra.applock.R
import com.rendatra.applock.activities.BaseActivity
import com.rendatra.applock.ads.InterstitialAdsHelper
import com.rendatra.applock.base.PermissionUtils
import com.rendatra.applock.base.SharedPref
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.ActivityRequestStoragePermissionBinding

class RequestStoragePermissionActivity : BaseActivity(), InterstitialAdsHelper.InterstitialAdListener {
    private lateinit var binding: ActivityRequestStoragePermissionBinding
    private lateinit var adHelper: InterstitialAdsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRequestStoragePermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)
        // The activity is its own ad listener, so dismissing the ad leads to
        // onInterstitialAdClosed here.
        adHelper = InterstitialAdsHelper(this, this, this)

        binding.btEnablePermission.setOnClickListener {
            // Which storage permissions make up the requested array is decided inside
            // PermissionUtils.
            PermissionUtils.requestStoragePermission(requestPermissionLauncher)
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
    }
    // Only proceeds once the storage permission has actually been granted
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (PermissionUtils.hasStoragePermission(this)) {
                // The per-permission result map is not read; only hasStoragePermission decides, so
                // a partial grant that it rejects leaves the prompt open.
                showInterstitialAd()
            }
        }

    override fun onInterstitialAdClosed() {
        // Navigation waits until the ad is dismissed, so the file screen does not open underneath
        // the ad.
        openHiddenFileActivity()
    }

    override fun onInterstitialAdOpened() {
    }

    override fun onInterstitialAdLoaded() {
    }

    override fun onInterstitialAdFailedToLoad() {
    }

    private fun showInterstitialAd() {
        if (!SharedPref.getInstance(this@RequestStoragePermissionActivity).isProVersion) {
            val interstitialAd = adHelper.interstitialAd
            if (interstitialAd != null) {
                interstitialAd.show(this)
            } else {
                // With no loaded ad, the user goes straight on without waiting.
                openHiddenFileActivity()
            }
        } else {
            openHiddenFileActivity()
        }
    }

    private fun openHiddenFileActivity() {
        // This reads the activity's own launch intent before the local val named intent shadows
        // it; a missing extra is forwarded as null.
        val extraFileCategory = intent.getStringExtra("extraFileCategory")
        val intent = Intent(this@RequestStoragePermissionActivity, HiddenFileActivity::class.java).apply {
            putExtra("extraFileCategory", extraFileCategory)
        }
        startActivity(intent)
        // Finishing removes the prompt from the back stack, so pressing back in HiddenFileActivity
        // does not return here.
        finish()
    }
}
