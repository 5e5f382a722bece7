/*
 * Stores a contact as a hidden entry. The number is encrypted into a file in the app's external
 * files directory. Then a HiddenFile row with the plain name and number is added through
 * HiddenFileManager.
 */
package com.rendatra.applock.base

import android.content.Context
import com.rendatra.applock.databases.HiddenFileManager
import com.rendatra.applock.models.HiddenFile
import java.io.File

class HiddenFileHelper {
    companion object {
        /**
         * Any exception becomes RESULT_FAIL. The file is written first, so a failed write stops
         * before any row is added.
         */
        fun addHiddenContact(context: Context, contactName: String, contactNumber: String): Int {
            try {
                val encryptName = FileUtils.getFileEncryptedName(contactName, "categoryContact")
                val myFile = File(context.getExternalFilesDir(""), encryptName)
                val encryptedContent = Encoder.getEncryptedText(contactNumber)
                // getEncryptedText returns null only for null input, so the !! holds here. Its
                // empty-string failure result is written as an empty file.
                Encoder.writeEncryptedFile(myFile, encryptedContent!!)
                // add hidden file to db
                val hiddenFile = HiddenFile()
                hiddenFile.fileTitle = contactName
                hiddenFile.fileDescription = contactNumber
                hiddenFile.fileDate = System.currentTimeMillis()
                hiddenFile.fileCategory = "categoryContact"
                hiddenFile.fileEncryptName = encryptName
                hiddenFile.fileBackupState = Constants.BACKUP_STATE_LOCAL
                HiddenFileManager.getInstance(context).addHiddenFile(hiddenFile)
            } catch (e : Exception){
                return Constants.RESULT_FAIL
            }
            return Constants.RESULT_SUCCESS
        }
    }
}
