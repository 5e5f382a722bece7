/*
 * Ends a load of hidden files: if the activity is still valid, it hides the loading overlay, then
 * either shows an error dialog that finishes the activity or fills the adapter and toggles the
 * empty-list layout.
 */
package com.rendatra.applock.activities.vault

import android.view.View
import com.rendatra.applock.R
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.Utils
import com.rendatra.applock.models.HiddenFile
import kotlin.jvm.internal.Ref

/**
 * show list hidden file
 */
internal fun BackupFileActivity.showListHiddenFile(result: Ref.IntRef,
    listAllFile: List<HiddenFile>) {
    // Check if Activity is valid
    if (!Utils.isActivityValid(this)) return

    // Hide Loading View
    binding!!.layoutLoadingView!!.rlLoadingView!!.visibility = View.GONE

    // Only RESULT_FAIL takes the error path; any other value shows the list.
    if (result.element == Constants.RESULT_FAIL) {
        dialogHelper!!.showErrorDialog(
            getString(R.string.an_error_occurred),
            getString(R.string.data_synchronization_error_message)) {

            // Finish Activity
            finish()
        }
    } else {
        // Items are set first, so an empty list also clears old rows.
        adapter!!.setItems(listAllFile)
        if (listAllFile.size == 0) {
            binding!!.layoutEmptyList!!.clEmptyList!!.visibility =
                View.VISIBLE
        } else {
            binding!!.layoutEmptyList!!.clEmptyList!!.visibility =
                View.INVISIBLE
        }
    }
}
