/*
 * Edits a hidden contact passed in under the "extraHiddenFile" intent extra, with fileTitle
 * holding the name and fileDescription holding the number. Tapping done checks that the number is
 * not blank. It then saves through editHiddenFile on an IO coroutine while a loading overlay is
 * shown. On success it puts hiddenContact back into a RESULT_OK intent under the same key before
 * calling showInterstitialAd. The back button and system back both finish the screen.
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
import com.rendatra.applock.databinding.ActivityAddContactBinding
import com.rendatra.applock.models.HiddenFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditContactActivity : NonFileBaseActivity() {
    lateinit var binding: ActivityAddContactBinding
    private lateinit var hiddenContact: HiddenFile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddContactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)
        // The non-null cast fails if the extra is missing or of another type, so this screen
        // cannot open without a contact.
        hiddenContact = intent.getSerializableExtra("extraHiddenFile") as HiddenFile
        binding.etContactName.setText(hiddenContact.fileTitle)
        binding.etContactNumber.setText(hiddenContact.fileDescription)

        handleOnBackPressed()
        binding.ivDone.setOnClickListener {
            // Only the number is required: a blank name still saves, while a number of "  " trims
            // to empty and shows the toast.
            if (binding.etContactNumber.text.toString().trim().isNotEmpty()) {
                editHiddenContact()
            } else {
                Toast.makeText(this, R.string.please_enter_contact_number, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun editHiddenContact() {
        CoroutineScope(Dispatchers.IO).launch {
            //show loading
            withContext(Dispatchers.Main) {
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }
            // The field text is read after the overlay is shown, so the saved values are the ones
            // present at that moment.
            val contactName = binding.etContactName.text.toString().trim()
            val contactNumber = binding.etContactNumber.text.toString().trim()
            val resultAddContact =
                editHiddenFile(hiddenContact, contactName, contactNumber)
            //hide loading
            withContext(Dispatchers.Main) {
                // The save may outlast the screen, so the overlay, the result and the dialogs are
                // skipped once the activity is no longer valid.
                if (Utils.isActivityValid(this@EditContactActivity)) {
                    binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                    if (resultAddContact == Constants.RESULT_SUCCESS) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("extraHiddenFile", hiddenContact)
                        setResult(RESULT_OK, returnIntent)
                        showInterstitialAd()
                    } else {
                        showErrorDialog()
                    }
                }
            }
        }
    }

    private fun handleOnBackPressed() {
        binding.ivBack.setOnClickListener {
            // The back button goes through the dispatcher so that it and system back share the one
            // callback below.
            onBackPressedDispatcher.onBackPressed()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
