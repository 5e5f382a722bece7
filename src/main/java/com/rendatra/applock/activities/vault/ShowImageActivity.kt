/*
 * Shows hidden images in a swipeable pager and lets the user restore or delete the page on screen.
 * onCreate sets up the adapter, registers this activity as the base activity's listener and calls
 * getListImage. getListImage loads either the one file named in the intent or every file in the
 * image category on an IO coroutine, then hands the list to the adapter on the main thread.
 * deleteHiddenFile and restoreHiddenFile each set a result carrying selectedPosition. After a
 * removal the pager drops the current page, or the activity finishes when only one page is left.
 */
package com.rendatra.applock.activities.vault

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.rendatra.applock.R
import com.rendatra.applock.adapters.ShowImageAdapter
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databases.HiddenFileManager
import com.rendatra.applock.databinding.ActivityShowImageBinding
import com.rendatra.applock.models.HiddenFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowImageActivity : HiddenFileBaseActivity(), HiddenFileBaseActivity.ShowHiddenFileListener {
    lateinit var binding: ActivityShowImageBinding
    lateinit var adapter: ShowImageAdapter
    private var currentFile: HiddenFile? = null
    /**
     * Starting page read from the intent, defaulting to 0. The shown code never updates it on
     * swipe, so results report this start value rather than the page being viewed.
     */
    var selectedPosition: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before any dialog can be opened, so the base activity's callbacks reach this
        // activity.
        listener = this
        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)

        // Keeps one neighbouring page on each side loaded, so swiping does not rebind the adjacent
        // image.
        binding.vpImage.offscreenPageLimit = 1

        Utils.reduceViewPagerDragSensitivity(binding.vpImage, 4)


        adapter = ShowImageAdapter(this)
        binding.vpImage.adapter = adapter
        // Must be read before getListImage, because the load coroutine uses it to select the page
        // once items are set.
        selectedPosition = intent.getIntExtra("extraSelectedPosition", 0)
        getListImage()
        handleOnBackPressed()
        binding.ivRestore.setOnClickListener {
            onClickRestore()
        }
        binding.ivRecycleBin.setOnClickListener {
            onClickDelete()
        }
    }

    override fun deleteHiddenFile(hiddenFile: HiddenFile, deleteCloud: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            super.deleteFile(hiddenFile, deleteCloud)
            withContext(Dispatchers.Main) {
                if (Utils.isActivityValid(this@ShowImageActivity)) {
                    val data = Intent()
                    data.putExtra("extraSelectedPosition", selectedPosition)
                    setResult(Constants.RESULT_DELETE_FILE, data)
                    // With two or more pages the current page is removed in place. With one page
                    // left the activity finishes instead of showing an empty pager.
                    if (adapter.itemCount > 1) {
                        adapter.removeItem(binding.vpImage.currentItem)
                    } else {
                        finish()
                    }
                }
            }
        }

    }

    override fun restoreHiddenFile(hiddenFile: HiddenFile, deleteCloud: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // The loading view is shown on the main thread before the restore runs on IO.
            withContext(Dispatchers.Main) {
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }
            super.restoreFile(hiddenFile, deleteCloud)
            withContext(Dispatchers.Main) {
                if (Utils.isActivityValid(this@ShowImageActivity)) {
                    val data = Intent()
                    data.putExtra("extraSelectedPosition", selectedPosition)
                    setResult(Constants.RESULT_RESTORE_FILE, data)
                    super.showInterstitialAd()
                }
            }
        }
    }

    /**
     * Hides the loading view in both branches. For example, with 3 items the current page is
     * removed and 2 remain; with 1 item the activity finishes.
     */
    override fun onItemRemoved() {
        if (adapter.itemCount > 1) {
            adapter.removeItem(binding.vpImage.currentItem)
            binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
        } else {
            binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
            finish()
        }
    }

    private fun onClickDelete() {
        // The file is taken from the pager's position at click time. If there is no item there, no
        // dialog is shown.
        currentFile = adapter.getItem(binding.vpImage.currentItem)
        currentFile
            ?.let { hiddenFile ->
                super.showDeleteConfirmDialog(hiddenFile)
            }
    }

    private fun onClickRestore() {
        currentFile = adapter.getItem(binding.vpImage.currentItem)
        currentFile
            ?.let { hiddenFile ->
                super.showRestoreConfirmDialog(hiddenFile)
            }
    }

    private fun getListImage() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }
            val listHiddenFile: MutableList<HiddenFile> = ArrayList()
            val selectedEncryptedName = intent.getStringExtra("extraHiddenFileEncryptedName")
            // With a name, the list holds only that one file. Without a name, selectedHiddenFile
            // stays null, so the restore button's visibility is left unchanged.
            val selectedHiddenFile: HiddenFile? = if (selectedEncryptedName != null) {
                HiddenFileManager.getInstance(this@ShowImageActivity).getHiddenFile(selectedEncryptedName).also {
                    listHiddenFile.add(it)
                }
            } else {
                listHiddenFile.addAll(HiddenFileManager.getInstance(this@ShowImageActivity).getListHiddenFile("categoryImage"))
                null
            }
            withContext(Dispatchers.Main) {
                if (Utils.isActivityValid(this@ShowImageActivity)) {
                    adapter.setItems(listHiddenFile)
                    // Applied after setItems so the adapter already has the pages being indexed.
                    binding.vpImage.currentItem = selectedPosition
                    selectedHiddenFile?.fileBackupState?.let { state ->
                        if(state == Constants.BACKUP_STATE_CLOUD) {
                            // Files whose backup state is cloud-only hide the restore button.
                            binding.ivRestore.visibility = View.GONE
                        }else {
                            binding.ivRestore.visibility = View.VISIBLE
                        }
                    }
                    binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                }
            }
        }
    }

    private fun handleOnBackPressed() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed() // Triggers the back press dispatch
        }
        // This callback is bound to the activity's lifecycle and simply finishes. The back icon
        // routes through the dispatcher to reach it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()

            }
        })
    }

}
