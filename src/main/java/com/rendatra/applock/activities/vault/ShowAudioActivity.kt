/*
 * Shows hidden audio files in a swipeable pager and lets the user restore or delete the file on
 * the current page. onCreate sets up the adapter, loads the list in the background and stops
 * playback on the page being left whenever the page changes. Delete and restore run through the
 * base activity's confirmation dialogs, which call back into the overrides here. Each override
 * does its file work on the IO dispatcher, then returns to the main thread to set a result
 * carrying selectedPosition. It then either drops the current page or finishes.
 */
package com.rendatra.applock.activities.vault

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2
import com.rendatra.applock.R
import com.rendatra.applock.adapters.ShowAudioAdapter
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.LogUtil
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databases.HiddenFileManager
import com.rendatra.applock.databinding.ActivityShowAudioBinding
import com.rendatra.applock.models.HiddenFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowAudioActivity : HiddenFileBaseActivity(), HiddenFileBaseActivity.ShowHiddenFileListener {

    lateinit var binding: ActivityShowAudioBinding
    lateinit var adapter: ShowAudioAdapter
    var selectedPosition: Int = 0
    /**
     * -1 means no page has been selected yet, so the first selection has no earlier page to stop.
     */
    private var previousPosition = -1
    /**
     * Holds the file taken from the current page just before a confirmation dialog opens.
     */
    private var currentFile: HiddenFile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registers this activity as the base activity's listener so its dialogs reach the delete,
        // restore and removal overrides below.
        listener = this

        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)

        Utils.reduceViewPagerDragSensitivity(binding.vpAudio, 4)
        adapter = ShowAudioAdapter(this, this)
        binding.vpAudio.adapter = adapter
        // Defaults to 0 when the caller passes no position.
        selectedPosition = intent.getIntExtra("extraSelectedPosition", 0)
        getListAudio()

        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LogUtil.d("nsnvsnvsnv", "page $position")
                // On the first page selection nothing has played yet, so stopping is skipped.
                if (previousPosition != -1) {
                    try {
                        adapter.stopPlay()
                        // Failures while stopping are only logged, so swiping still updates
                        // previousPosition.
                        adapter.onFinishedPlayAudio(previousPosition)
                    } catch (e: Exception) {
                        LogUtil.d("exceptionnn", e.message)
                    }
                }
                previousPosition = position
            }
        }

        binding.vpAudio.registerOnPageChangeCallback(pageCallback)
        // At this point the adapter may still be empty; getListAudio applies selectedPosition
        // again once the items arrive.
        binding.vpAudio.setCurrentItem(selectedPosition)

        handleOnBackPressed()
        binding.ivRestore.setOnClickListener {
            onClickRestore()
        }
        binding.ivRecycleBin.setOnClickListener {
            onClickDelete()
        }
    }

    override fun deleteHiddenFile(hiddenFile: HiddenFile, deleteCloud: Boolean) {
        // The delete runs off the main thread; UI changes wait for withContext(Main).
        CoroutineScope(Dispatchers.IO).launch {
            super.deleteFile(hiddenFile, deleteCloud)
            withContext(Dispatchers.Main) {
                // Skips all UI work if the activity has already gone away.
                if (!Utils.isActivityValid(this@ShowAudioActivity)) return@withContext
                val returnIntent = Intent()
                returnIntent.putExtra("extraSelectedPosition", selectedPosition)
                setResult(Constants.RESULT_DELETE_FILE, returnIntent)
                // With more than one page, only the current page is dropped; deleting the last
                // remaining file closes the screen instead.
                if (adapter.itemCount > 1) {
                    adapter.removeItem(binding.vpAudio.getCurrentItem())
                } else {
                    finish()
                }
            }
        }
    }

    override fun restoreHiddenFile(hiddenFile: HiddenFile, deleteCloud: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                // The loading view stays visible after the restore; onItemRemoved hides it.
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }
            super.restoreFile(hiddenFile, deleteCloud)
            withContext(Dispatchers.Main) {
                if (!Utils.isActivityValid(this@ShowAudioActivity)) return@withContext
                val returnIntent = Intent()
                returnIntent.putExtra("extraSelectedPosition", selectedPosition)
                setResult(Constants.RESULT_RESTORE_FILE, returnIntent)
                super.showInterstitialAd()
            }
        }

    }

    /**
     * Drops the current page, or finishes when it is the only one left; the loading view is hidden
     * in both branches.
     */
    override fun onItemRemoved() {
        if (adapter.itemCount > 1) {
            adapter.removeItem(binding.vpAudio.getCurrentItem())
            binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
        } else {
            binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
            finish()
        }
    }

    private fun onClickDelete() {
        // Reads the item under the pager's current page, not selectedPosition, which only holds
        // the starting page.
        currentFile =
            adapter.getItem(binding.vpAudio.getCurrentItem())
        currentFile?.let {
            super.showDeleteConfirmDialog(it)
        }
    }
    private fun onClickRestore() {
        currentFile =
            adapter.getItem(binding.vpAudio.getCurrentItem())
        currentFile?.let {
            super.showRestoreConfirmDialog(it)
        }
    }

    private fun getListAudio() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }
            val listTemp: MutableList<HiddenFile> = java.util.ArrayList()
            // A file passed in the intent is shown on its own; without one, every file in the
            // audio category is loaded.
            val currentAudio = intent.getSerializableExtra("extraHiddenFile") as HiddenFile?
            if (currentAudio != null) {
                listTemp.add(currentAudio)
            } else {
                val listHiddenFile: List<HiddenFile> =
                    HiddenFileManager.getInstance(this@ShowAudioActivity)
                        .getListHiddenFile("categoryAudio")
                listTemp.addAll(listHiddenFile)
            }
            withContext(Dispatchers.Main) {
                if (!Utils.isActivityValid(this@ShowAudioActivity)) return@withContext
                adapter.setItems(listTemp)
                // Applies the starting page now that the pager has items to scroll to.
                binding.vpAudio.currentItem = selectedPosition
                // The restore icon is hidden only when a single passed file is backed up to the
                // cloud; the full list leaves it unchanged.
                currentAudio?.let {
                    binding.ivRestore.visibility =
                        if (it.fileBackupState == Constants.BACKUP_STATE_CLOUD) View.GONE else View.VISIBLE
                }
                binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
            }
        }
    }

    private fun handleOnBackPressed() {
        // The back icon goes through the dispatcher so it runs the same callback as the system
        // back action.
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    // Playback on the visible page is stopped before finishing; errors are logged
                    // and do not block the exit.
                    adapter.stopPlay()
                    adapter.onFinishedPlayAudio(binding.vpAudio.currentItem)
                } catch (e: Exception) {
                    LogUtil.d("exceptionnn", e.message)
                }
                finish()
            }
        })
    }

}
