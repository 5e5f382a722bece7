/*
 * Shows hidden videos in a swipeable pager and lets the user restore or delete the video on
 * screen. On creation the activity registers itself as the listener, attaches the adapter, and
 * loads its list on an IO coroutine. The list is either the single file named by an intent extra
 * or every file in the video category. Delete and restore work runs off the main thread, then
 * switches back to it to set a result carrying selectedPosition and to update the pager. A loading
 * overlay covers the screen while loading or restoring.
 */
package com.rendatra.applock.activities.vault

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.rendatra.applock.R
import com.rendatra.applock.adapters.ShowVideoAdapter
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databases.HiddenFileManager
import com.rendatra.applock.databinding.ActivityShowVideoBinding
import com.rendatra.applock.models.HiddenFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowVideoActivity : HiddenFileBaseActivity(),
    HiddenFileBaseActivity.ShowHiddenFileListener {
    lateinit var binding: ActivityShowVideoBinding
    lateinit var adapter: ShowVideoAdapter
    /**
     * Read once from the intent and used for the first page shown and for both results; it is not
     * updated when the user swipes.
     */
    var selectedPosition = 0
    private var currentFile: HiddenFile? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listener = this
        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)
        // Keeps one neighbouring page alive on each side of the visible one.
        binding.vpVideoThumbnail.offscreenPageLimit = 1
        Utils.reduceViewPagerDragSensitivity(binding.vpVideoThumbnail, 3)
        adapter = ShowVideoAdapter(this)
        binding.vpVideoThumbnail.adapter = adapter
        // Defaults to 0 when the caller passes no position.
        selectedPosition = intent.getIntExtra("extraSelectedPosition", 0)
        getListVideo()
        handleOnBackPressed()
        binding.ivRestore.setOnClickListener {
            // The item is read from the page visible at click time; the let skips the dialog when
            // getItem returns null.
            currentFile = adapter.getItem(binding.vpVideoThumbnail.currentItem)
            currentFile?.let { showRestoreConfirmDialog(it) }
        }

        binding.ivRecycleBin.setOnClickListener {
            currentFile = adapter.getItem(binding.vpVideoThumbnail.currentItem)
            currentFile?.let {
                showDeleteConfirmDialog(it)
            }
        }
    }

    override fun deleteHiddenFile(hiddenFile: HiddenFile, deleteCloud: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            deleteFile(hiddenFile, deleteCloud)
            withContext(Dispatchers.Main) {
                // The coroutine scope is not tied to the activity lifecycle, so the UI is touched
                // only if the activity is still valid.
                if (Utils.isActivityValid(this@ShowVideoActivity)) {
                    val intent = Intent()
                    intent.putExtra("extraSelectedPosition", selectedPosition)
                    setResult(Constants.RESULT_DELETE_FILE, intent)
                    // With 3 items the current page is removed, leaving 2; with 1 item the
                    // activity finishes rather than showing an empty pager.
                    if (adapter.itemCount > 1) {
                        adapter.removeItem(binding.vpVideoThumbnail.currentItem)
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    override fun restoreHiddenFile(hiddenFile: HiddenFile, deleteCloud: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // The overlay is shown on the main thread before the restore work starts on IO.
            withContext(Dispatchers.Main) {
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }
            restoreFile(hiddenFile, deleteCloud)
            withContext(Dispatchers.Main) {
                if (Utils.isActivityValid(this@ShowVideoActivity)) {
                    val intent = Intent()
                    intent.putExtra("extraSelectedPosition", selectedPosition)
                    setResult(Constants.RESULT_RESTORE_FILE, intent)
                    showInterstitialAd()
                }
            }
        }
    }

    override fun onItemRemoved() {
        // Same rule as in deleteHiddenFile, and the overlay is hidden on both branches.
        if (adapter.itemCount > 1) {
            adapter.removeItem(binding.vpVideoThumbnail.currentItem)
            binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
        } else {
            binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
            finish()
        }
    }


    private fun getListVideo() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }
            val list = ArrayList<HiddenFile>()
            var file: HiddenFile? = null
            // Single-file mode applies when an encrypted name is passed; otherwise the whole video
            // category is loaded.
            if (intent.getStringExtra("extraHiddenFileEncryptedName") != null) {
                val fileName =
                    intent.getStringExtra("extraHiddenFileEncryptedName")
                file = HiddenFileManager.getInstance(this@ShowVideoActivity)
                    .getHiddenFile(fileName.toString())
                list.add(file)
            } else {
                list.addAll(
                    HiddenFileManager.getInstance(this@ShowVideoActivity)
                        .getListHiddenFile("categoryVideo")
                )
            }
            // The extras are read on the IO thread, but the adapter and views are changed only
            // here on the main thread.
            withContext(Dispatchers.Main) {
                if (Utils.isActivityValid(this@ShowVideoActivity)) {
                    adapter.setItems(list)
                    // Set after setItems so the pager has pages to move to.
                    binding.vpVideoThumbnail.currentItem = selectedPosition
                    // file is non-null only in single-file mode, so restore visibility is adjusted
                    // only for that mode.
                    file?.let {
                        // Files whose backup state is cloud get no restore button.
                        if (it.fileBackupState == Constants.BACKUP_STATE_CLOUD) {
                            binding.ivRestore.visibility = View.GONE
                        } else {
                            binding.ivRestore.visibility = View.VISIBLE
                        }
                    }

                    binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                }
            }
        }
    }

    private fun handleOnBackPressed() {
        // The back icon goes through the dispatcher, so it finishes the activity by the same
        // callback as the system back gesture.
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
