/*
 * Collects a contact name and number, saves them as a hidden contact in the background, and on
 * success returns RESULT_OK to the calling screen before closing. Tapping Done checks only that
 * the number is not blank and disables the button. addHiddenContact then shows a loading overlay,
 * writes the contact, and switches back to the main thread. On success it shows an interstitial
 * ad; on failure it re-enables Done and shows an error dialog. The screen finishes when the ad
 * closes, or at once when no ad is loaded.
 */
package com.rendatra.applock.activities.vault

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import com.rendatra.applock.R
import com.rendatra.applock.activities.BaseActivity
import com.rendatra.applock.ads.InterstitialAdsHelper
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.DialogHelper
import com.rendatra.applock.base.HiddenFileHelper
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.ActivityAddContactBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddContactActivity : BaseActivity(), InterstitialAdsHelper.InterstitialAdListener {
    private lateinit var adsHelper: InterstitialAdsHelper
    lateinit var binding: ActivityAddContactBinding
    lateinit var dialogHelper: DialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddContactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)

        adsHelper = InterstitialAdsHelper(this, this, this)
        dialogHelper = DialogHelper(this, this)

        handleOnBackPressed()
        binding.ivDone.setOnClickListener {
            // Only the number is required; the name is passed on trimmed even when it is empty.
            if (binding.etContactNumber.text.toString().trim().isNotEmpty()) {
                // Done is re-enabled only after a failed insert, so repeated taps cannot submit
                // the same contact twice.
                binding.ivDone.isEnabled = false
                addHiddenContact()
            } else
                Toast.makeText(
                    this,
                    R.string.please_enter_contact_number,
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    override fun onInterstitialAdLoaded() {

    }

    override fun onInterstitialAdFailedToLoad() {

    }

    override fun onInterstitialAdOpened() {

    }

    /**
     * Closing the ad ends the screen; the RESULT_OK set before showing the ad is what the caller
     * receives.
     */
    override fun onInterstitialAdClosed() {
        finish()
    }

    private fun handleOnBackPressed() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The back icon and the system back action both reach this callback, which finishes
        // without setting a result.
        onBackPressedDispatcher.addCallback(this as LifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@AddContactActivity.finish()
            }
        })
    }

    private fun addHiddenContact() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                binding.layoutLoadingView.rlLoadingView.visibility =
                    View.VISIBLE
            }
            val contactName = binding.etContactName.text.toString().trim()
            val contactNumber = binding.etContactNumber.text.toString().trim()

            // The insert runs as a child coroutine and is awaited at once, so it has finished
            // before the result is checked below.
            val insertId = async {
                HiddenFileHelper.addHiddenContact(
                    this@AddContactActivity,
                    contactName,
                    contactNumber
                )
            }
            val id = insertId.await()
            withContext(Dispatchers.Main) {
                // The activity may have been closed during the write, so its views are touched
                // only while it is still valid.
                if (Utils.isActivityValid(this@AddContactActivity)) {
                    binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                    // Any value other than Constants.RESULT_SUCCESS counts as a failure.
                    if (id == Constants.RESULT_SUCCESS) {
                        setResult(Activity.RESULT_OK)
                        showInterstitialAd()
                    } else {
                        binding.ivDone.isEnabled = true
                        dialogHelper.showErrorDialog(
                            getString(
                                R.string.an_error_occurred
                            ), getString(R.string.error_try_again)
                        )
                    }
                }
            }
        }
    }

    fun showInterstitialAd() {
        // If no interstitial is loaded, the activity finishes immediately instead of waiting for
        // onInterstitialAdClosed.
        adsHelper.interstitialAd?.show(this) ?: finish()
    }
}
