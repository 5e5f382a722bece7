/*
 * Shows one hidden link item passed in through the launching intent and lets the user edit, copy,
 * open in a browser or delete it, reporting the outcome to the caller as an activity result.
 * onCreate reads the item and its list position from the intent, fills both text fields and uses
 * the backup state to decide whether the editing controls appear. Saving and deleting call into
 * the base class on the IO dispatcher, then switch to the main thread to hide the loading view and
 * set a result that carries the original position, so the caller can update that row. The activity
 * sets itself as the base class listener before any button is wired.
 */
package com.rendatra.applock.activities.vault

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.rendatra.applock.R
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.ActivityShowLinkBinding
import com.rendatra.applock.models.HiddenFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowLinkActivity : NonFileBaseActivity(), NonFileBaseActivity.ShowHiddenFileListener {
    private lateinit var binding: ActivityShowLinkBinding
    private lateinit var hiddenLink: HiddenFile
    /**
     * The caller's list index for this item, 0 when the extra is absent, echoed back unchanged in
     * every result this activity sets.
     */
    private var selectedPosition: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowLinkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listener = this
        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)
        selectedPosition = intent.getIntExtra("extraSelectedPosition", 0)
        // The caller must put a HiddenFile under this key, because the cast has no fallback.
        hiddenLink = intent.getSerializableExtra("extraHiddenFile") as HiddenFile
        binding.ivRecycleBin.visibility = View.VISIBLE
        binding.etLinkTitle.setText(hiddenLink.fileTitle)
        // Set link content
        if (!hiddenLink.fileDescription.isNullOrEmpty() && hiddenLink.fileDescription!!.length > 0) {
            binding.etLinkContent.setText(hiddenLink.fileDescription)
            binding.etLinkContent.setTextColor(Utils.getColor(this, R.color.color_text_white))
        } else {
            binding.etLinkContent.setText(R.string.please_download_to_view_this_data)
            binding.etLinkContent.setTextColor(Utils.getColor(this, R.color.colorRed2))
        }
        // Backup state 1: hide editing actions and make fields read-only
        if (hiddenLink.fileBackupState == Constants.BACKUP_STATE_CLOUD) {
            binding.ivDone.visibility = View.GONE
            binding.ivBrowser.visibility = View.GONE
            // Set EditText not focusable
            binding.etLinkTitle.isFocusable = false
            binding.etLinkContent.isFocusable = false
        } else {
            // Show View
            binding.ivDone.visibility = View.VISIBLE
            binding.ivBrowser.visibility = View.VISIBLE
            // Set EditText focusable
            binding.etLinkTitle.isFocusable = true
            binding.etLinkContent.isFocusable = true
        }
        handleOnBackPressed()
        binding.ivDone.setOnClickListener { onClickDone() }
        binding.ivBrowser.setOnClickListener { onClickBrowser() }
        binding.ivRecycleBin.setOnClickListener { super.showDeleteConfirmDialog(hiddenLink) }
        binding.ivCopyTitle.setOnClickListener { onClickCopyTitle() }
        binding.ivCopyContent.setOnClickListener { onClickCopyContent() }

    }

    /**
     * The base class deleteFile runs off the main thread with deleteCloud passed through
     * unchanged. Only after it returns does the main-thread block set RESULT_DELETE_FILE with the
     * position and finish, and isActivityValid skips this if the activity is no longer usable.
     */
    override fun deleteHiddenFile(hiddenFile: HiddenFile, deleteCloud: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            super.deleteFile(hiddenFile, deleteCloud)
            withContext(Dispatchers.Main) {
                if (Utils.isActivityValid(this@ShowLinkActivity)) {
                    val intent = Intent()
                    intent.putExtra("extraSelectedPosition", selectedPosition)
                    setResult(Constants.RESULT_DELETE_FILE, intent)
                    finish()
                }
            }
        }
    }

    private fun onClickDone() {
        // The check uses trimmed text, so content made only of spaces counts as empty and shows a
        // toast, while the title may be left empty.
        if (binding.etLinkContent.text.toString().trim().length > 0)
            editHiddenLink()
        else
            Toast.makeText(this, R.string.please_enter_links, Toast.LENGTH_SHORT).show()
    }

    private fun editHiddenLink() {
        CoroutineScope(Dispatchers.IO).launch {
            // The loading view is shown on the main thread before the field text is read and the
            // save runs on the IO thread.
            withContext(Dispatchers.Main) {
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }
            val linkTitle = binding.etLinkTitle.text.toString().trim()
            val linkContent = binding.etLinkContent.text.toString().trim()
            // The returned status is compared with RESULT_SUCCESS, and this same hiddenLink object
            // is what goes into the success result.
            val state = super.editHiddenFile(hiddenLink, linkTitle, linkContent)

            withContext(Dispatchers.Main) {
                if (Utils.isActivityValid(this@ShowLinkActivity)) {
                    binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                    if (state == Constants.RESULT_SUCCESS) {
                        val intent = Intent()
                        intent.putExtra("extraSelectedPosition", selectedPosition)
                        intent.putExtra("extraHiddenFile", hiddenLink)
                        // On success the activity does not finish here but shows an interstitial
                        // ad. Any other status sets no result and shows the base error dialog
                        // instead.
                        setResult(RESULT_OK, intent)
                        this@ShowLinkActivity.showInterstitialAd()
                    } else
                        super.showErrorDialog()
                }
            }
        }
    }

    private fun onClickBrowser() {
        // The browser receives the item as held in hiddenLink, not the current text of the fields.
        val intent = Intent(this, BrowserActivity::class.java)
        intent.putExtra("extraHiddenFile", hiddenLink)
        startActivity(intent)
    }

    private fun onClickCopyTitle() {
        val textToCopy = binding.etLinkTitle.text.toString().trim()
        // Nothing is copied when the trimmed text is empty.
        if (textToCopy.isNotEmpty()) {
            Utils.copyTextToClipboard(this, textToCopy)
        }
    }

    private fun onClickCopyContent() {
        val textToCopy = binding.etLinkContent.text.toString().trim()
        if (textToCopy.isNotEmpty()) {
            Utils.copyTextToClipboard(this, textToCopy)
        }
    }

    /**
     * The back arrow and the system back gesture both go through the dispatcher to this callback,
     * which finishes without setting a result, so any result set by an earlier save still reaches
     * the caller.
     */
    private fun handleOnBackPressed() {
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
