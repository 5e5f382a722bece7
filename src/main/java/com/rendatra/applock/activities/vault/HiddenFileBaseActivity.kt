/*
 * Provides the shared delete and restore steps for vault screens, keeping the local encrypted
 * copy, its HiddenFileManager row and its cloud copy in step. The confirm dialogs pass the user's
 * choice to a ShowHiddenFileListener supplied by the subclass. restoreFile reads the encryptedFile
 * and decryptedFile that showRestoreConfirmDialog sets, so it depends on that dialog having run
 * for the same item. Once an item is gone, showInterstitialAd either shows a loaded ad, which
 * reports the removal when it closes, or reports the removal at once.
 */
package com.rendatra.applock.activities.vault

import android.os.Bundle
import android.os.Environment
import com.rendatra.applock.R
import com.rendatra.applock.activities.BaseActivity
import com.rendatra.applock.ads.InterstitialAdsHelper
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.Decoder
import com.rendatra.applock.base.DialogHelper
import com.rendatra.applock.base.DriveServiceHelper
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.LogUtil
import com.rendatra.applock.databases.HiddenFileManager
import com.rendatra.applock.models.HiddenFile
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

open class HiddenFileBaseActivity : BaseActivity(), InterstitialAdsHelper.InterstitialAdListener {
    /**
     * It is lateinit and used by dialog and ad callbacks, so the subclass must assign it before
     * any of them fire.
     */
    lateinit var listener: ShowHiddenFileListener
    private lateinit var adsHelper: InterstitialAdsHelper
    private lateinit var driveServiceHelper: DriveServiceHelper
    /**
     * The restore target, set by the restore dialog and replaced with a renamed path if the user
     * picks rename.
     */
    var decryptedFile: File? = null
    /**
     * The encrypted copy in the app's external files directory, named by fileEncryptName and
     * overwritten by each delete or restore dialog.
     */
    private var encryptedFile: File? = null
    private lateinit var dialogHelper: DialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adsHelper = InterstitialAdsHelper(this, this, this)
        driveServiceHelper = DriveServiceHelper(this, this)
        dialogHelper = DialogHelper(this, this)
    }

    /**
     * The removal is reported only after the ad closes, and a new ad is requested so the next
     * showInterstitialAd can find one.
     */
    override fun onInterstitialAdClosed() {
        listener.onItemRemoved()
        adsHelper.loadInterstitialAd(getString(R.string.interstitial_ad_id))
    }

    override fun onInterstitialAdFailedToLoad() {

    }

    override fun onInterstitialAdLoaded() {

    }

    override fun onInterstitialAdOpened() {

    }

    fun showInterstitialAd() {
        val interstitialAd = adsHelper.interstitialAd
        // With no ad loaded, onItemRemoved is called directly so the list update does not wait on
        // an ad close that will never come.
        if (interstitialAd != null) {
            interstitialAd.show(this)
        } else {
            listener.onItemRemoved()
        }
    }

    fun showDeleteConfirmDialog(hiddenFile: HiddenFile) {
        dialogHelper.showDeleteConfirmDialog(hiddenFile) { deleteCloud ->
            listener.deleteHiddenFile(hiddenFile, deleteCloud)
        }
    }

    /**
     * Acts on backup state. Local only: remove the file and the row. Local plus cloud: remove the
     * local file, then either drop the row and the cloud copy, or keep the row marked cloud-only.
     * Any other state: drop the row and the cloud copy without touching a local file.
     */
    fun deleteFile(hiddenFile: HiddenFile, deleteCloud: Boolean) {
        encryptedFile =
            File(getExternalFilesDir(""), hiddenFile.fileEncryptName)
        if (hiddenFile.fileBackupState == Constants.BACKUP_STATE_LOCAL) {
            encryptedFile?.delete()
            HiddenFileManager.getInstance(this)
                .deleteHiddenFile(hiddenFile.fileEncryptName)
        } else if (hiddenFile.fileBackupState == Constants.BACKUP_STATE_LOCAL_CLOUD) {
            encryptedFile?.delete()
            if (deleteCloud) {
                HiddenFileManager.getInstance(this)
                    .deleteHiddenFile(hiddenFile.fileEncryptName)
                driveServiceHelper.deleteFile(encryptedFile)
            } else {
                HiddenFileManager.getInstance(this).updateHiddenFileBackupState(
                    hiddenFile.fileEncryptName, Constants.BACKUP_STATE_CLOUD
                )
            }
        } else {
            HiddenFileManager.getInstance(this)
                .deleteHiddenFile(hiddenFile.fileEncryptName)
            driveServiceHelper.deleteFile(encryptedFile)
        }
    }

    fun showRestoreConfirmDialog(hiddenFile: HiddenFile) {
        dialogHelper.showRestoreConfirmDialog(hiddenFile) { deleteCloud ->
            encryptedFile =
                File(getExternalFilesDir(""), hiddenFile.fileEncryptName)
            val originalFile: File
            // With no stored path it falls back to public Downloads, e.g. fileOriginName "a.jpg"
            // restores to Downloads/a.jpg.
            originalFile = if (hiddenFile.fileOriginPath == null) {
                //use original file name if have not original file path
                val downloadsDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                File(downloadsDir, hiddenFile.fileOriginName)
            } else {
                File(hiddenFile.fileOriginPath)
            }
            decryptedFile = originalFile

            // An existing target makes the user choose before restoring. Replace keeps the path,
            // and FileOutputStream then truncates the old file.
            if (originalFile.exists()) {
                dialogHelper.showRestoreExistFileDialog(object :
                    DialogHelper.RestoreExistFileListener {
                    override fun onRenameExistFile() {
                        //rename if exists file name
                        val newFileName = decryptedFile!!.parentFile
                        val newLastModified =
                            System.currentTimeMillis()
                        // The new name stays in the same folder. Title "photo", time 12345 and
                        // fileExtension ".jpg" give photo_12345.jpg, so the extension must carry
                        // its own dot.
                        val newFile = File(
                            newFileName,
                            hiddenFile.fileTitle + "_" + newLastModified + hiddenFile.fileExtension
                        )
                        decryptedFile = newFile
                        listener.restoreHiddenFile(
                            hiddenFile, deleteCloud
                        )
                    }

                    override fun onReplaceExistFile() {
                        listener.restoreHiddenFile(
                            hiddenFile, deleteCloud
                        )
                    }
                })
            } else {
                listener.restoreHiddenFile(
                    hiddenFile, deleteCloud
                )
            }
        }
    }

    fun restoreFile(hiddenFile: HiddenFile, deleteCloud: Boolean) {
        try {
            // A missing source or a decrypt error is logged and returns early, leaving the
            // encrypted copy and its row unchanged.
            val fileIn = FileInputStream(encryptedFile)
            val fileOut = FileOutputStream(decryptedFile)
            Decoder.decrypt(fileIn, fileOut)
            FileUtils.scanFile(this, decryptedFile)
        } catch (e: java.lang.Exception) {
            LogUtil.d("exceptionnn", e.message)
            return
        }
        // This cleanup runs only after decryption succeeded.
        encryptedFile?.delete()
        // Unlike deleteFile, states other than the two local ones leave the database unchanged
        // here. Local plus cloud without deleteCloud marks the row cloud-only.
        if (hiddenFile.fileBackupState == Constants.BACKUP_STATE_LOCAL) {
            HiddenFileManager.getInstance(this)
                .deleteHiddenFile(hiddenFile.fileEncryptName)
        } else if (hiddenFile.fileBackupState == Constants.BACKUP_STATE_LOCAL_CLOUD) {
            if (deleteCloud) {
                driveServiceHelper.deleteFile(encryptedFile)
                HiddenFileManager.getInstance(this)
                    .deleteHiddenFile(hiddenFile.fileEncryptName)
            } else {
                HiddenFileManager.getInstance(this).updateHiddenFileBackupState(
                    hiddenFile.fileEncryptName, Constants.BACKUP_STATE_CLOUD
                )
            }
        }
    }

    /**
     * The subclass receives the user's deleteCloud choice from the confirm dialogs, and is told
     * through onItemRemoved when an item is gone.
     */
    interface ShowHiddenFileListener {
        fun onItemRemoved()
        fun restoreHiddenFile(hiddenFile: HiddenFile, deleteCloud: Boolean)
        fun deleteHiddenFile(hiddenFile: HiddenFile, deleteCloud: Boolean)
    }
}
