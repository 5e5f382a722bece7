package com.rendatra.applock.activities.vault

import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databases.HiddenFileManager
import com.rendatra.applock.models.HiddenFile

/**
 * Stores the new description, marks the file as backed up and refreshes its list item.
 */
internal fun BackupFileActivity.updateFileDescription(hiddenFile: HiddenFile, fileDescription: String,
    position: Int) {
    // Check if Activity is valid
    if (!Utils.isActivityValid(this)) return

    hiddenFile.fileDescription = fileDescription

    // Same state value that updateHiddenFileThumbnail writes after a restore.
    hiddenFile.fileBackupState = Constants.BACKUP_STATE_LOCAL_CLOUD
    HiddenFileManager.getInstance(applicationContext)
        .updateHiddenFile(hiddenFile)

    // -1 means no visible row to refresh; the record is still saved.
    if (position != -1) {
        updateBackupItem(position, hiddenFile)
    }
}
