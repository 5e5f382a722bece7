/*
 * Lets a vault screen edit a hidden text item, delete it from the device, the cloud or both, and
 * close itself through an interstitial ad. The ad, Drive and dialog helpers are built in onCreate,
 * so every other method here must run after it. Editing writes the re-encrypted content under a
 * new stored name, then updates the database row and the caller's HiddenFile object to match.
 * Deletion takes two steps: showDeleteConfirmDialog hands the user's cloud choice to listener, and
 * deleteFile chooses what to remove from the item's backup state.
 */
package com.rendatra.applock.activities.vault

import android.content.Context
import android.os.Bundle
import com.rendatra.applock.R
import com.rendatra.applock.activities.BaseActivity
import com.rendatra.applock.ads.InterstitialAdsHelper
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.DialogHelper
import com.rendatra.applock.base.DriveServiceHelper
import com.rendatra.applock.base.Encoder
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.databases.HiddenFileManager
import com.rendatra.applock.models.HiddenFile
import java.io.File

open class NonFileBaseActivity : BaseActivity(), InterstitialAdsHelper.InterstitialAdListener {

    private lateinit var adsHelper: InterstitialAdsHelper
    private lateinit var driveServiceHelper: DriveServiceHelper
    private lateinit var dialogHelper: DialogHelper
    /**
     * Must be assigned before showDeleteConfirmDialog runs, since reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ShowHiddenFileListener

    interface ShowHiddenFileListener {
        fun deleteHiddenFile(hiddenFile: HiddenFile, deleteCloud: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context = this
        // This activity is passed as the ad listener, so closing the ad ends up in
        // onInterstitialAdClosed.
        adsHelper = InterstitialAdsHelper(context, this, this)
        driveServiceHelper = DriveServiceHelper(context, this)
        dialogHelper = DialogHelper(context, this)
    }

    override fun onInterstitialAdClosed() {
        finish()
    }

    override fun onInterstitialAdLoaded() {
    }

    override fun onInterstitialAdFailedToLoad() {
    }

    override fun onInterstitialAdOpened() {
    }

    /**
     * The screen always ends: at once when no ad is ready, or once the shown ad is closed.
     */
    fun showInterstitialAd() {
        val interstitialAd = adsHelper.getInterstitialAd()
        if (interstitialAd != null) {
            interstitialAd.show(this)
        } else {
            finish()
        }
    }

    /**
     * Returns Constants.RESULT_SUCCESS or Constants.RESULT_FAIL; any exception gives RESULT_FAIL,
     * including a null from getEncryptedText reaching the !! operator.
     */
    fun editHiddenFile(hiddenFile: HiddenFile, title: String, content: String): Int {
        return try {
            val newFileName: String = FileUtils.getFileEncryptedName(title, hiddenFile.fileCategory)
            val newFile = File(getExternalFilesDir(""), newFileName)
            val encryptedText: String = Encoder.getEncryptedText(content)!!
            Encoder.writeEncryptedFile(newFile, encryptedText)

            // The stored name comes from the title, category and time. The old file and its cloud
            // copy are removed only once the new file is written, so a failed write loses nothing.
            if (hiddenFile.fileEncryptName != newFileName) {
                val oldFile = File(getExternalFilesDir(""), hiddenFile.fileEncryptName)
                // backup state 2: a copy also exists in the cloud
                if (hiddenFile.fileBackupState == Constants.BACKUP_STATE_LOCAL_CLOUD) {
                    driveServiceHelper.deleteFile(oldFile)
                }
                oldFile.delete()
            }

            HiddenFileManager.getInstance(applicationContext)
                .updateHiddenFile(hiddenFile, title, content, newFileName)
                // Copies the new values into the caller's object so it matches the database row
                // without a reload; the backup state goes back to local because only the new local
                // file has been written.
                hiddenFile.fileTitle = title
            hiddenFile.fileDescription = content
            hiddenFile.fileEncryptName = newFileName
            hiddenFile.fileBackupState = Constants.BACKUP_STATE_LOCAL

            Constants.RESULT_SUCCESS
        } catch (e: Exception) {
            Constants.RESULT_FAIL
        }
    }

    fun showDeleteConfirmDialog(hiddenFile: HiddenFile) {
        dialogHelper.showDeleteConfirmDialog(hiddenFile) { deleteCloud: Boolean ->
            listener.deleteHiddenFile(hiddenFile, deleteCloud)
        }
    }

    /**
     * Which files are removed depends on the backup state, and the database row is deleted or
     * relabelled to match.
     */
    fun deleteFile(hiddenFile: HiddenFile, deleteCloud: Boolean) {
        val needDeletedFile = File(getExternalFilesDir(""), hiddenFile.fileEncryptName)
        when (hiddenFile.fileBackupState) {
            Constants.BACKUP_STATE_LOCAL -> {
                needDeletedFile.delete()
                HiddenFileManager.getInstance(this).deleteHiddenFile(hiddenFile.fileEncryptName)
            }

            Constants.BACKUP_STATE_LOCAL_CLOUD -> {
                needDeletedFile.delete()
                if (deleteCloud) {
                    driveServiceHelper.deleteFile(needDeletedFile)
                    HiddenFileManager.getInstance(this)
                        .deleteHiddenFile(hiddenFile.fileEncryptName)
                } else {
                    // The cloud copy stays, so the row is kept and marked as cloud-only rather
                    // than deleted.
                    HiddenFileManager.getInstance(this).updateHiddenFileBackupState(
                        hiddenFile.fileEncryptName, Constants.BACKUP_STATE_CLOUD
                    )
                }
            }

            else -> {
                // In any other backup state no local file is deleted; only the row and the Drive
                // copy are removed.
                HiddenFileManager.getInstance(this).deleteHiddenFile(hiddenFile.fileEncryptName)
                driveServiceHelper.deleteFile(needDeletedFile)
            }
        }
    }

    fun showErrorDialog() {
        dialogHelper.showErrorDialog(
            getString(R.string.an_error_occurred),
            getString(R.string.error_try_again)
        )
    }


}
