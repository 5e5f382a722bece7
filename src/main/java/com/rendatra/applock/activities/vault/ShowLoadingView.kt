/*
 * Makes the loading overlay visible; showListHiddenFile hides it again.
 */
package com.rendatra.applock.activities.vault

import android.view.View

/**
 * show loading view
 */
internal fun BackupFileActivity.showLoadingView() {
    binding!!.layoutLoadingView!!.rlLoadingView!!.visibility = View.VISIBLE
}
