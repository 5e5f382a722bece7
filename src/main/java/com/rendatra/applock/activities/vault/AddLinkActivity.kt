package com.rendatra.applock.activities.vault

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.rendatra.applock.R
import com.rendatra.applock.activities.BaseActivity
import com.rendatra.applock.ads.InterstitialAdsHelper
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.DialogHelper
import com.rendatra.applock.base.Encoder
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databases.HiddenFileManager
import com.rendatra.applock.databinding.ActivityAddLinkBinding
import com.rendatra.applock.models.HiddenFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * AddLinkActivity is responsible for handling the process of adding an encrypted link to the app.
 * It manages user interactions with the link title and content, encrypts the link, and shows
 * an interstitial ad on success or an error dialog on failure.
 */
class AddLinkActivity : BaseActivity(), InterstitialAdsHelper.InterstitialAdListener {

    // Binding variable for the layout
    lateinit var binding: ActivityAddLinkBinding

    // Helper for managing interstitial ads
    private lateinit var adsHelper: InterstitialAdsHelper

    // Helper for managing dialogs (error, success, etc.)
    lateinit var dialogHelper: DialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize the view binding for the layout
        binding = ActivityAddLinkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set the background for the fullscreen UI
        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)

        // Initialize the ad helper and dialog helper
        adsHelper = InterstitialAdsHelper(this, this@AddLinkActivity, this)
        dialogHelper = DialogHelper(this, this)

        // Handle back button behavior (on press or view click)
        handleOnBackPressed()

        // Handle the click event for the "Done" button to save the link
        binding.ivDone.setOnClickListener {
            // Trimming means whitespace-only content counts as empty and is rejected.
            val content = binding.etLinkContent.text.toString().trim()
            // Only the content is required; an empty title is still saved.
            if (content.isNotEmpty()) {
                binding.ivDone.isEnabled = false
                addHiddenLink() // Call the method to add and encrypt the link
            } else {
                Toast.makeText(
                    this, R.string.please_enter_links,
                    Toast.LENGTH_SHORT
                ).show() // Show error message if no link is entered
            }
        }

        // Handle the click event for copying the link title to the clipboard
        binding.ivCopyTitle.setOnClickListener {
            // An empty title copies nothing and shows no message.
            val linkTitle = binding.etLinkTitle.text.toString().trim()
            if (linkTitle.isNotEmpty()) {
                Utils.copyTextToClipboard(this, linkTitle) // Copy title to clipboard
            }
        }

        // Handle the click event for copying the link content to the clipboard
        binding.ivCopyContent.setOnClickListener {
            val linkContent = binding.etLinkContent.text.toString().trim()
            if (linkContent.isNotEmpty()) {
                Utils.copyTextToClipboard(this, linkContent) // Copy content to clipboard
            }
        }
    }

    /**
     * Callback method for when the interstitial ad is closed.
     * It finishes the activity after the ad is closed.
     */
    override fun onInterstitialAdClosed() {
        // After a shown ad this is the only path that closes the screen, so the saved result is
        // returned only once the ad is dismissed.
        finish() // Finish the activity after the ad closes
    }

    /**
     * Shows the interstitial ad if it's available.
     */
    fun showInterstitialAd() {
        // With no loaded ad the screen finishes right away; otherwise finishing waits for
        // onInterstitialAdClosed.
        val interstitialAd = adsHelper.interstitialAd
        interstitialAd?.let {
            it.show(this) // Show the interstitial ad
        } ?: run {
            finish() // If no ad is available, finish the activity
        }
    }

    /**
     * Handles the back press functionality, both from the UI (back button) and
     * from the system back button.
     */
    private fun handleOnBackPressed() {
        binding.ivBack.setOnClickListener {
            // The on-screen back button goes through the dispatcher so it runs the same callback
            // as the system back gesture.
            onBackPressedDispatcher.onBackPressed() // Trigger the back press action
        }

        // Add a callback to handle the system back press
        onBackPressedDispatcher.addCallback(this@AddLinkActivity, object : OnBackPressedCallback(true) {
            // The callback is always enabled, so back always simply finishes; nothing is saved on
            // back.
            override fun handleOnBackPressed() {
                finish() // Finish the activity when the back button is pressed
            }
        })
    }

    /**
     * Handles the logic to add the hidden link. This includes encrypting the link and
     * storing it. It updates the UI based on the result of the operation.
     */
    private fun addHiddenLink() {
        CoroutineScope(Dispatchers.IO).launch {
            // Show the loading view while the background task runs
            withContext(Dispatchers.Main) {
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }

            val linkTitle = binding.etLinkTitle.text.toString().trim()
            val linkContent = binding.etLinkContent.text.toString().trim()

            // Perform the encryption and storage operation in a background thread
            val deferredResult = async {
                // Any exception here, including a null from getEncryptedText hitting the !!,
                // becomes RESULT_FAIL so the user sees the error dialog instead of a crash.
                try {
                    // Generate a file encryption name based on the link title
                    val encryptFileName = FileUtils.getFileEncryptedName(linkTitle, "categoryLink")
                    val encryptDstFile = File(getExternalFilesDir(""), encryptFileName)

                    // Encrypt the link content and write it to the file
                    Encoder.writeEncryptedFile(
                        encryptDstFile,
                        Encoder.getEncryptedText(linkContent)!!
                    )

                    // Create a new HiddenFile object and add it to the hidden file manager
                    val hiddenFile = HiddenFile()
                    hiddenFile.fileTitle = linkTitle
                    hiddenFile.fileDescription = linkContent
                    // Stored as epoch milliseconds.
                    hiddenFile.fileDate = System.currentTimeMillis() // Store the current timestamp
                    hiddenFile.fileCategory = "categoryLink"
                    hiddenFile.fileEncryptName = encryptFileName
                    hiddenFile.fileBackupState = Constants.BACKUP_STATE_LOCAL
                    // The encrypted file is written before the record is added, so a stored record
                    // never points to a file that was never written.
                    HiddenFileManager.getInstance(applicationContext).addHiddenFile(hiddenFile)

                    // Return success result
                    Constants.RESULT_SUCCESS
                } catch (e: Exception) {
                    // In case of an error, return failure result
                    Constants.RESULT_FAIL
                }
            }

            // Wait for the background task to complete and get the result
            val result = deferredResult.await()

            // Update the UI on the main thread with the result
            withContext(Dispatchers.Main) {
                // The coroutine is not bound to the activity's lifecycle, so the activity may
                // already be finishing or destroyed when the work completes; the UI is only
                // touched while it is still valid.
                if (Utils.isActivityValid(this@AddLinkActivity)) {
                    binding.layoutLoadingView.rlLoadingView.visibility = View.GONE

                    when (result) {
                        Constants.RESULT_SUCCESS -> {
                            // The result must be set before showInterstitialAd, because that call
                            // finishes the activity, either at once or when the ad closes.
                            setResult(RESULT_OK) // Set the result to OK if successful
                            showInterstitialAd() // Show the interstitial ad if successful
                        }
                        else -> {
                            binding.ivDone.isEnabled = true
                            dialogHelper.showErrorDialog(
                                getString(R.string.an_error_occurred),
                                getString(R.string.error_try_again)
                            ) // Show error dialog if the operation fails
                        }
                    }
                }
            }
        }
    }

    // Interstitial ad events not used by this screen
    override fun onInterstitialAdLoaded() {}
    override fun onInterstitialAdFailedToLoad() {}
    override fun onInterstitialAdOpened() {}
}
