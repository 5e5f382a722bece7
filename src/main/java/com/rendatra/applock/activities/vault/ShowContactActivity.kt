/*
 * Shows one hidden contact and lets the user dial, text or copy its number, edit it, or delete it.
 * The contact arrives as a serialized HiddenFile together with its list position. Both extras must
 * be present, because onCreate casts the contact extra straight to a non-null HiddenFile. Edits
 * come back through editContactLauncher, which redraws the screen and sets an OK result carrying
 * the updated contact and the same position. Deletion goes through the inherited confirm dialog to
 * deleteHiddenFile, which returns a delete result holding only the position.
 */
package com.rendatra.applock.activities.vault

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.rendatra.applock.R
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databinding.ActivityShowContactBinding
import com.rendatra.applock.models.HiddenFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowContactActivity : NonFileBaseActivity(), NonFileBaseActivity.ShowHiddenFileListener {

    private lateinit var binding: ActivityShowContactBinding
    private lateinit var hiddenContact: HiddenFile
    /**
     * Every result sent back includes this position so the caller can find the row it came from;
     * it defaults to 0 when the extra is absent.
     */
    var selectedPosition: Int = 0
    private val editContactLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result with non-null data is used; a cancelled edit leaves the
                // contact and any earlier result unchanged.
                val data = result.data
                if (data != null) {
                    hiddenContact = data.getSerializableExtra("extraHiddenFile") as HiddenFile;
                    showContactInfo();
                    val returnIntent = Intent();
                    returnIntent.putExtra("extraSelectedPosition", selectedPosition);
                    returnIntent.putExtra("extraHiddenFile", hiddenContact);
                    // The result is only set here and the activity stays open, so the caller
                    // receives it once the user backs out.
                    setResult(RESULT_OK, returnIntent);
                }
            }
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowContactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sets this activity as the inherited listener; the class implements
        // ShowHiddenFileListener, whose deleteHiddenFile is overridden below.
        listener = this
        Utils.setFullscreenBackground(this,this, R.drawable.bg_lock1)

        selectedPosition = intent.getIntExtra("extraSelectedPosition", 0);
        hiddenContact = intent.getSerializableExtra("extraHiddenFile") as HiddenFile;

        // A contact in the cloud backup state gets no edit icon, and every other state shows it.
        if (hiddenContact.fileBackupState == Constants.BACKUP_STATE_CLOUD) {
            binding.ivEdit.visibility = View.GONE;
        } else {
            binding.ivEdit.visibility = View.VISIBLE;
        }
        // This must run after hiddenContact is assigned above, because it reads the title and
        // number from it.
        showContactInfo();

        handleOnBackPressed()

        binding.ivCopy.setOnClickListener {
            onClickCopy()
        }

        binding.ivCall.setOnClickListener {
            onClickCall()
        }
        binding.ivMessage.setOnClickListener {
            onClickMessage()
        }

        binding.ivEdit.setOnClickListener {
            editContact()
        }

        binding.ivRecycleBin.setOnClickListener {
            showDeleteConfirmDialog(hiddenContact)
        }
    }

    /**
     * The `deleteHiddenFile` function is responsible for deleting a hidden file asynchronously and then
     * updating the state of the current activity on the main thread.
     *
     * @param deleteCloud The `deleteCloud` parameter is a boolean flag indicating whether the file
     * should be deleted from the cloud storage as well.
     */
    override fun deleteHiddenFile(hiddenFile: HiddenFile, deleteCloud: Boolean) {
        // The IO scope is not tied to the activity lifecycle, so the delete can finish after the
        // screen is gone; that is why the main-thread step checks isActivityValid before it sets
        // the result and finishes.
        CoroutineScope(Dispatchers.IO).launch {
            deleteFile(hiddenFile, deleteCloud);
            withContext(Dispatchers.Main) {
                if (Utils.isActivityValid(this@ShowContactActivity)) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("extraSelectedPosition", selectedPosition)
                    setResult(Constants.RESULT_DELETE_FILE, returnIntent)
                    finish()
                }

            }
        }
    }

    private fun showContactInfo() {
        val contactName = hiddenContact.fileTitle
        if (contactName == null || contactName.isEmpty()) {
            binding.tvContactName.setText(R.string.name_unknown);
        } else {
            binding.tvContactName.text = contactName;
        }
        val contactNumber = hiddenContact.fileDescription
        // The number is stored in fileDescription. When it is null or empty, copy, call and
        // message are hidden and a red prompt appears instead, so those three handlers only run
        // with a non-empty number.
        if (!contactNumber.isNullOrEmpty()) {
            binding.tvContactNumber.text = contactNumber;
            binding.tvContactNumber.setTextColor(Utils.getColor(this, R.color.color_text_white));
            binding.ivCall.visibility = View.VISIBLE;
            binding.ivMessage.visibility = View.VISIBLE;
            binding.ivCopy.visibility = View.VISIBLE;
        } else {
            binding.tvContactNumber.setText(R.string.please_download_to_view_this_data);
            binding.tvContactNumber.setTextColor(Utils.getColor(this,R.color.colorRed2));
            binding.ivCall.visibility = View.GONE;
            binding.ivMessage.visibility = View.GONE;
            binding.ivCopy.visibility = View.GONE;
        }
    }

    private fun onClickCopy() {
        Utils.copyTextToClipboard(this, hiddenContact.fileDescription);
    }

    private fun onClickCall() {
        // fromParts encodes the number as the scheme-specific part of a tel URI; ACTION_DIAL opens
        // the dialer with the number filled in but does not place the call.
        val uri = Uri.fromParts("tel", hiddenContact.fileDescription, null)
        val intent = Intent(Intent.ACTION_DIAL, uri)
        startActivity(intent)
    }

    private fun onClickMessage() {
        // An sms URI with ACTION_VIEW opens a messaging app addressed to this number.
        val uri = Uri.fromParts("sms", hiddenContact.fileDescription, null)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    private fun editContact() {
        val intent = Intent(this, EditContactActivity::class.java)
        intent.putExtra("extraHiddenFile", hiddenContact)
        // The updated contact comes back through editContactLauncher, which redraws this screen.
        editContactLauncher.launch(intent)
    }

    private fun handleOnBackPressed() {
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The on-screen back icon and the system back gesture both reach this callback, which only
        // finishes the activity, so any result set earlier by an edit is delivered.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
