/*
 * Refreshes a restored hidden file's record from its decrypted copy: it sets the duration for
 * video, the size and the local-cloud backup state, then saves through HiddenFileManager and
 * refreshes the list row. Audio is saved at once, while other categories wait for Glide to decode
 * a bitmap and store its bytes as the thumbnail, so their save happens later and only if loading
 * succeeds.
 */
package com.rendatra.applock.activities.vault

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.LogUtil
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databases.HiddenFileManager
import com.rendatra.applock.models.HiddenFile
import java.io.File

/**
 * Fills in the metadata of a restored file from its decrypted copy and, except for
 * audio, loads a thumbnail before saving it.
 */
internal fun BackupFileActivity.updateHiddenFileThumbnail(hiddenFile: HiddenFile,
    decryptedFile: File, position: Int) {
    // Check if Activity is valid
    if (!Utils.isActivityValid(this)) return

    // Update video duration
    if (hiddenFile.fileCategory == "categoryVideo") {
        hiddenFile.fileDuration =
            FileUtils.getVideoDurationFromFile(this, decryptedFile)
    }

    // Update file size
    hiddenFile.fileSize = decryptedFile.length()
    hiddenFile.fileBackupState = Constants.BACKUP_STATE_LOCAL_CLOUD
    LogUtil.d("nfjsnfjsnf", decryptedFile.path)
    if (hiddenFile.fileCategory == "categoryAudio") {
        HiddenFileManager.getInstance(this).updateHiddenFile(hiddenFile)
        if (position != -1) {
            updateBackupItem(position, hiddenFile)
        }
    } else {
        // override(500) sets a 500 by 500 pixel target size, which keeps the stored thumbnail
        // bytes small.
        Glide.with(this).asBitmap().load(decryptedFile.path).override(500)
            .into(object : SimpleTarget<Bitmap?>() {
                // This runs after the function has returned, so hiddenFile is only changed and
                // saved here.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    val data = Utils.getByteArrayFromBitmap(resource)
                    hiddenFile.thumbnail = data
                    HiddenFileManager.getInstance(this@updateHiddenFileThumbnail)
                        .updateHiddenFile(hiddenFile)
                    // With position -1 the record is still saved, but no list row is refreshed.
                    if (position != -1) {
                        updateBackupItem(position, hiddenFile)
                    }
                }
            })
    }
}
