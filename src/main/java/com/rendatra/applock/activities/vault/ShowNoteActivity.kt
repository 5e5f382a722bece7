/*
 * Shows one hidden note passed in through the launching intent, lets the user edit, copy or delete
 * it, and reports the outcome to the caller as an activity result. onCreate reads the list
 * position and the note from extras, fills the title and content fields, and makes both read-only
 * when the note's backup state is the cloud constant. Saving and deleting run on the IO dispatcher
 * through inherited methods, then switch to Main, check the activity is still valid, and set a
 * result carrying the position.
 */
package com.rendatra.applock.activities.vault

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.rendatra.applock.R
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.ActivityShowNoteBinding
import com.rendatra.applock.models.HiddenFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowNoteActivity : NonFileBaseActivity(), NonFileBaseActivity.ShowHiddenFileListener {

    /**
     * Defaults to 0 when the extra is missing; every result intent sends it back so the caller can
     * find the same row.
     */
    private var selectedPosition: Int = 0
    lateinit var hiddenNote: HiddenFile
    lateinit var binding: ActivityShowNoteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Makes this activity the base class listener, so its deleteHiddenFile override is the one
        // that runs for this screen.
        listener = this
        Utils.setFullscreenBackground(this,this,R.drawable.bg_lock1)
        selectedPosition = intent.getIntExtra("extraSelectedPosition", 0)
        // Throws if the extra is absent or is not a HiddenFile.
        hiddenNote = intent.getSerializableExtra("extraHiddenFile") as HiddenFile

        binding.ivRecycleBin.visibility = View.VISIBLE
        binding.etNoteTitle.setText(hiddenNote.fileTitle)
        // A null or empty description puts a red prompt string in the content field, and that
        // prompt then passes the non-blank check in onClickDone.
        if (!hiddenNote.fileDescription.isNullOrEmpty()) {
            binding.etNoteContent.setText(hiddenNote.fileDescription)
            binding.etNoteContent.setTextColor(Utils.getColor(this, R.color.color_text_white))
        } else {
            binding.etNoteContent.apply {
                setText(R.string.please_download_to_view_this_data)
                setTextColor(Utils.getColor(this@ShowNoteActivity, R.color.colorRed2))
            }
        }
        // Backed-up notes are shown read-only
        if (hiddenNote.fileBackupState == Constants.BACKUP_STATE_CLOUD) {
            binding.ivDone.visibility = View.GONE
            binding.etNoteTitle.isFocusable = false
            binding.etNoteContent.isFocusable = false
        } else {
            binding.ivDone.visibility = View.VISIBLE
            binding.etNoteTitle.isFocusable = true
            binding.etNoteContent.isFocusable = true
        }
        handleOnBackPressed()
        binding.ivDone.setOnClickListener {
            onClickDone()
        }
        binding.ivRecycleBin.setOnClickListener {
            showDeleteConfirmDialog(hiddenNote)
        }
        binding.ivCopyTitle.setOnClickListener {
            onClickCopyTitle()
        }
        binding.ivCopyContent.setOnClickListener {
            onClickCopyContent()
        }
    }

    private fun onClickDone() {
        // Trimming makes whitespace-only input count as empty, so "   " gives length 0 and shows
        // the toast instead of saving.
        if (binding.etNoteContent.text.toString().trim().length > 0) {
            editHiddenNote()
        } else {
            Toast.makeText(this, R.string.please_enter_notes, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The result code RESULT_DELETE_FILE tells the caller to drop the row at selectedPosition; the
     * validity check skips setResult and finish if the activity has already gone.
     */
    override fun deleteHiddenFile(hiddenFile: HiddenFile, deleteCloud: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            deleteFile(hiddenFile, deleteCloud)
            withContext(Dispatchers.Main) {
                if (Utils.isActivityValid(this@ShowNoteActivity)) {
                    val intent = Intent()
                    intent.putExtra("extraSelectedPosition", selectedPosition)
                    setResult(Constants.RESULT_DELETE_FILE, intent)
                    finish()
                }
            }
        }
    }

    private fun editHiddenNote() {
        CoroutineScope(Dispatchers.IO).launch {
            // The loading view is shown first and is hidden again only on the Main pass below, and
            // only while the activity is valid.
            withContext(Dispatchers.Main) {
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }
            val title = binding.etNoteTitle.text.toString().trim()
            val description = binding.etNoteContent.text.toString().trim()

            val result = editHiddenFile(hiddenNote, title, description)

            withContext(Dispatchers.Main) {
                if (Utils.isActivityValid(this@ShowNoteActivity)) {
                    binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                    // On success the result carries both the position and the note; the screen
                    // stays open here and showInterstitialAd follows setResult.
                    if (result == Constants.RESULT_SUCCESS) {
                        val intent = Intent()
                        intent.apply {
                            putExtra("extraSelectedPosition", selectedPosition)
                            putExtra("extraHiddenFile", hiddenNote)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        showInterstitialAd()
                    } else {
                        showErrorDialog()
                    }
                }
            }
        }
    }

    private fun onClickCopyTitle() {
        val title = binding.etNoteTitle.text.toString().trim()
        // An empty trimmed title copies nothing and gives no feedback.
        if (title.isNotEmpty()) {
            Utils.copyTextToClipboard(this, title)
        }
    }

    private fun onClickCopyContent() {
        val description = binding.etNoteContent.text.toString().trim()
        if (description.isNotEmpty()) {
            Utils.copyTextToClipboard(this, description)
        }
    }

    private fun handleOnBackPressed() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The callback is enabled from the start and registered with this activity as owner, so
        // both the system back action and ivBack just finish, keeping any result set by an earlier
        // save.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })
    }
}
