/*
 * Lets the user write a note, encrypts its body into a file in the app's external files directory,
 * and records it as a hidden file entry. Tapping Done disables the button and starts
 * addHiddenNote. That method does the file write and database insert off the main thread, then
 * returns to the main thread to hide the loading overlay. On success the screen reports RESULT_OK
 * and closes, either after the interstitial ad is dismissed or at once if no ad is ready. On
 * failure it re-enables Done and shows an error dialog.
 */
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
import com.rendatra.applock.databinding.ActivityAddNoteBinding
import com.rendatra.applock.models.HiddenFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddNoteActivity : BaseActivity(), InterstitialAdsHelper.InterstitialAdListener {
    lateinit var dialogHelper: DialogHelper
    lateinit var binding: ActivityAddNoteBinding
    private lateinit var adsHelper: InterstitialAdsHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)

        adsHelper = InterstitialAdsHelper(this, this, this)
        dialogHelper = DialogHelper(this, this)
        handleOnBackPressed()

        binding.ivDone.setOnClickListener {
            val noteContent = binding.etNoteContent.text.toString().trim()
            if (noteContent.isNotEmpty()) {
                // Disabling Done stops a second tap from saving the same note twice while a save
                // is running. It is turned back on only when the save fails.
                binding.ivDone.isEnabled = false
                addHiddenNote()
            } else Toast.makeText(this, R.string.please_enter_notes, Toast.LENGTH_SHORT)
                .show()
        }
        binding.ivCopyTitle.setOnClickListener {
            val noteTitle = binding.etNoteTitle.text.toString().trim()
            if (noteTitle.isNotEmpty()) Utils.copyTextToClipboard(this, noteTitle)
        }
        binding.ivCopyContent.setOnClickListener {
            val noteText = binding.etNoteContent.text.toString().trim()
            if (noteText.isNotEmpty()) Utils.copyTextToClipboard(this, noteText)
        }
    }

    override fun onInterstitialAdLoaded() {}
    override fun onInterstitialAdFailedToLoad() {}
    override fun onInterstitialAdOpened() {}
    /**
     * After a successful save, dismissing the ad is what ends the screen. The other ad callbacks
     * deliberately do nothing.
     */
    override fun onInterstitialAdClosed() {
        finish()
    }

    private fun showInterstitialAd() {
        val mInterstitialAd = adsHelper.interstitialAd
        // If no ad has loaded, interstitialAd is null and the activity finishes at once. The
        // result set just before this call is still returned.
        mInterstitialAd?.show(this) ?: finish()
    }

    private fun handleOnBackPressed() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            // The system back action and the on-screen back icon both land here. They finish the
            // screen without writing anything, so unsaved text is discarded.
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun addHiddenNote() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }
            val noteTitle = binding.etNoteTitle.text.toString().trim()
            val noteContent = binding.etNoteContent.text.toString().trim()
            // The block is awaited straight away, so this coroutine waits for it. Any exception
            // thrown inside it becomes RESULT_FAIL, including the one raised when getEncryptedText
            // returns null and hits the non-null assertion.
            val result = async {
                try {
                    val encryptedFileName =
                        FileUtils.getFileEncryptedName(noteTitle, "categoryNote")
                    // The file name comes from getFileEncryptedName for the title and the note
                    // category. The same name is also stored in fileEncryptName.
                    val encryptedFile = File(getExternalFilesDir(""), encryptedFileName)
                    val encryptedContent = Encoder.getEncryptedText(noteContent)
                    Encoder.writeEncryptedFile(encryptedFile, encryptedContent!!)
                    val hiddenFile = HiddenFile()
                    hiddenFile.fileTitle = noteTitle
                    hiddenFile.fileDescription = noteContent
                    hiddenFile.fileDate = System.currentTimeMillis()
                    hiddenFile.fileCategory = "categoryNote"
                    hiddenFile.fileEncryptName = encryptedFileName
                    hiddenFile.fileBackupState = Constants.BACKUP_STATE_LOCAL
                    // The database entry is added only after the encrypted file has been written.
                    // If the write fails, no entry is created.
                    HiddenFileManager.getInstance(applicationContext).addHiddenFile(hiddenFile)
                    Constants.RESULT_SUCCESS
                } catch (e: java.lang.Exception) {
                    Constants.RESULT_FAIL
                }
            }.await()
            withContext(Dispatchers.Main) {
                // The activity may have been closed while the save was running, so views are
                // touched only if it is still valid.
                if (Utils.isActivityValid(this@AddNoteActivity)) {
                    binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                    if (result == Constants.RESULT_SUCCESS) {
                        // The result is set before the ad is shown, so the caller receives
                        // RESULT_OK whether the activity finishes now or when the ad closes.
                        setResult(RESULT_OK)
                        showInterstitialAd()
                    } else {
                        binding.ivDone.isEnabled = true
                        dialogHelper.showErrorDialog(
                            getString(R.string.an_error_occurred),
                            getString(R.string.error_try_again)
                        )
                    }
                }
            }
        }
    }
}
