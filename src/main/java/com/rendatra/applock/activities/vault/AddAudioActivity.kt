/*
 * Lets the user pick one audio file from the device and hide it. The chosen file is encrypted into
 * the app's external files directory, recorded as a hidden file in the database, and then the
 * original is deleted. onCreate wires up the list adapter, search box and Hide button, and
 * getListFile loads the audio list off the main thread before handing it to the adapter. The
 * adapter reports taps through onFileSelected and onFileUnselected, which keep selectedFile and
 * selectedPosition in step. onClickHide runs encryption, then on success saves the record and
 * calls deleteFile, and the usual exit is through showInterstitialAd.
 */
package com.rendatra.applock.activities.vault

import android.app.Activity
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendatra.applock.R
import com.rendatra.applock.activities.BaseActivity
import com.rendatra.applock.adapters.AudioAdapter
import com.rendatra.applock.adapters.ImageVideoAdapter
import com.rendatra.applock.ads.InterstitialAdsHelper
import com.rendatra.applock.base.App
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.DialogHelper
import com.rendatra.applock.base.Encoder
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.LogUtil
import com.rendatra.applock.base.SharedPref
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databases.HiddenFileManager
import com.rendatra.applock.databinding.ActivityAddAudioBinding
import com.rendatra.applock.models.HiddenFile
import com.rendatra.applock.models.ItemFile
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddAudioActivity : BaseActivity(), InterstitialAdsHelper.InterstitialAdListener,
    ImageVideoAdapter.FileListener, AudioAdapter.SearchListener {
    lateinit var binding: ActivityAddAudioBinding
    private lateinit var adapter: AudioAdapter
    private lateinit var interstitialAdsHelper: InterstitialAdsHelper
    lateinit var dialogHelper: DialogHelper

    /**
     * -1 means no row is selected. onFileSelected reads it to unselect the previous row first, so
     * at most one row shows as selected.
     */
    private var selectedPosition = -1
    var selectedFile: ItemFile? = null

    /**
     * Only stops showSearchBar from re-running its view changes. cancelSearch is the one place
     * that resets it.
     */
    private var isSearching = false

    /**
     * Blocks a second tap on Hide while a hide is running. It is reset only on the failure path,
     * so after a success the button stays inert until the activity finishes.
     */
    private var isHiding = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout using ViewBinding
        binding = ActivityAddAudioBinding.inflate(layoutInflater)
        // Set the content view to the root of the binding
        setContentView(binding.root)
        Utils.setFullscreenBackground(
            this@AddAudioActivity,
            this@AddAudioActivity,
            R.drawable.bg_lock1
        )
        interstitialAdsHelper = InterstitialAdsHelper(this, this, this)
        dialogHelper = DialogHelper(this, this)

        // khoi tao recyclerview

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvListFile.layoutManager = layoutManager
        adapter = AudioAdapter(
            this@AddAudioActivity,
            this@AddAudioActivity,
            this
        )
        binding.rvListFile.adapter = adapter
        // Called after the adapter is attached, because its completion handler calls
        // adapter.setItems.
        getListFile()

        handleOnBackPressed()

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The query is trimmed, so "  song " filters on "song". Text made only of spaces
            // counts as empty and hides the clear icon.
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString().trim()
                if (query.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.INVISIBLE
                }
                try {
                    // The adapter reports the outcome back through onNoResultsFound or
                    // onShowSearchResults, which toggle the no-results layout.
                    adapter.filter.filter(query)
                } catch (e: Exception) {
                    Toast.makeText(
                        App.getAppContext(),
                        App.getAppContext().getString(R.string.error_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        })

        binding.ivSearch.setOnClickListener {
            showSearchBar()
        }

        binding.ivClearText.setOnClickListener {
            clearText()
        }

        binding.tvCancelSearch.setOnClickListener {
            cancelSearch()
        }

        binding.tvHide.setOnClickListener {
            onClickHide()
        }
    }

    /**
     * Closing the ad ends the activity. After a successful hide with a loaded ad, this is where
     * the screen finishes.
     */
    override fun onInterstitialAdClosed() {
        finish()
    }

    override fun onInterstitialAdOpened() {

    }

    override fun onInterstitialAdLoaded() {

    }

    override fun onInterstitialAdFailedToLoad() {

    }

    /**
     * Example: if row 3 is selected and the user taps row 5, row 3 is unselected, selectedPosition
     * becomes 5, and Hide switches to its enabled blue style.
     */
    override fun onFileSelected(adapterPosition: Int, file: ItemFile) {
        if (selectedPosition != -1) {
            try {
                adapter.unselectItem(selectedPosition)
            } catch (e: Exception){
                Toast.makeText(App.getAppContext(), App.getAppContext().getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
            }
        }
        selectedFile = file
        selectedPosition = adapterPosition
        binding.tvHide.background = Utils.getDrawable(this@AddAudioActivity, R.drawable.bg_button_blue)
        binding.tvHide.setTextColor(Utils.getColor(this@AddAudioActivity, R.color.color_text_white))
    }

    /**
     * Clears the selection so onClickHide returns early, and greys the Hide button back out.
     */
    override fun onFileUnselected() {
        selectedFile = null
        selectedPosition = -1
        binding.tvHide.background = Utils.getDrawable(this@AddAudioActivity, R.drawable.bg_button_disable)
        binding.tvHide.setTextColor(Utils.getColor(this@AddAudioActivity, R.color.colorGrey4))
    }

    override fun onNoResultsFound() {
        binding.layoutNoResultsFound.clNoResultsFound.visibility = View.VISIBLE
    }

    override fun onShowSearchResults() {
        binding.layoutNoResultsFound.clNoResultsFound.visibility = View.INVISIBLE
    }

    /**
     *
     * Xử lý sự kiện nút back
     */

    private fun handleOnBackPressed() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Both the toolbar arrow and system back end in finish without calling setResult. Leaving
        // before a successful hide therefore returns the default result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     *
     * Lấy danh sách File
     */
    private fun getListFile() {
        // The list is filled on the IO coroutine and read in invokeOnCompletion, which runs only
        // after the coroutine completes. That handler may run off the main thread, hence
        // runOnUiThread. It also runs if the coroutine fails, in which case an empty or partial
        // list is shown.
        val listFile = mutableListOf<ItemFile>()
        CoroutineScope(Dispatchers.IO).launch {
            // show Loading
            withContext(Dispatchers.Main){
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }
            val result = FileUtils.getListAudioFile(this@AddAudioActivity)
            listFile.addAll(result)

        }.invokeOnCompletion {
            // The views are touched only when Utils.isActivityValid returns true for this
            // activity.
            if (Utils.isActivityValid(this@AddAudioActivity)) {
                this.runOnUiThread {
                    adapter.setItems(listFile)
                    if (listFile.size > 0){
                        binding.layoutEmptyList.clEmptyList.visibility = View.INVISIBLE
                    } else {
                        binding.layoutEmptyList.clEmptyList.visibility = View.VISIBLE
                    }
                    binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                }
            }

        }
    }

    private fun onClickHide() {
        if (isHiding) return
        val itemFile = selectedFile ?: return
        isHiding = true
        // Written inside the IO coroutine and read in the completion handler. It stays RESULT_FAIL
        // when itemFile.file is null or encryption throws.
        var resultEncrypt = Constants.RESULT_FAIL
        // Computed once so the encrypted file on disk and the saved HiddenFile record carry the
        // same name.
        val encryptFileName = FileUtils.getFileEncryptedName(itemFile)
        CoroutineScope(Dispatchers.IO).launch {
            // show Loading
            withContext(Dispatchers.Main){
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }
            itemFile.file?.let { file ->
                try {
                    val fis = FileInputStream(file)
                    // The encrypted copy goes into the app's own external files directory, not the
                    // shared media folders.
                    val newFile = File(getExternalFilesDir(""), encryptFileName)
                    val fos = FileOutputStream(newFile)

                    // encrypt file
                    Encoder.encrypt(fis, fos)
                    resultEncrypt = Constants.RESULT_SUCCESS
                } catch (e: Exception) {
                    resultEncrypt = Constants.RESULT_FAIL
                }
            }
        }.invokeOnCompletion {
            if (Utils.isActivityValid(this@AddAudioActivity)) {
                if (resultEncrypt == Constants.RESULT_SUCCESS) {
                    // The record is saved before deleteFile, so it exists even if the user
                    // declines or the deletion fails.
                    CoroutineScope(Dispatchers.IO).launch {
                        val hiddenData = getHiddenFileData(itemFile, encryptFileName!!)
                        HiddenFileManager.getInstance(applicationContext).addHiddenFile(hiddenData)
                        deleteFile(itemFile)
                        withContext(Dispatchers.Main) {
                            // hide Loading
                            binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                            setResult(Activity.RESULT_OK)
                            // From Android R onward, deleteFile goes through the system delete
                            // prompt, and showInterstitialAd runs from deleteFileLauncher's
                            // callback instead. Below R, deletion needs no prompt, so the ad is
                            // shown here.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                showInterstitialAd()
                            }
                            try {
                                FirebaseAnalytics.getInstance(this@AddAudioActivity)
                                    .logEvent("APP_LOCK_ADD_FILE_SUCCESS", Bundle())
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    // On failure, isHiding is cleared so the user can try again with the same
                    // selection.
                    this.runOnUiThread {
                        isHiding = false
                        binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                        dialogHelper.showErrorDialog(
                            this.getString(R.string.an_error_occurred),
                            this.getString(R.string.error_try_again)
                        )
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, as the Activity Result API requires. The callback ignores the result code, so
     * the ad and finish follow whether the user allowed or refused the deletion.
     */
    val deleteFileLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            showInterstitialAd()
        }

    /**
     * On Android R and later, MediaStore.createDeleteRequest asks the user through a system dialog
     * to delete the original. Earlier versions delete the file directly.
     */
    fun deleteFile(file: ItemFile) {
        CoroutineScope(Dispatchers.IO).launch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val uriList = ArrayList<Uri>()
                val uri = FileUtils.getUriFromItemFile(this@AddAudioActivity, file)
                uriList.add(uri)

                withContext(Dispatchers.Main) {
                    val needShowRequestDeleteDialog =
                        SharedPref.getInstance(this@AddAudioActivity)
                            .needShowRequestDeleteDialog()
                    // An explanation dialog comes first unless the stored preference turned it
                    // off. When its callback reports isCancelled, the preference is set to false
                    // so it is not shown again. Either way, the delete request is launched
                    // afterwards.
                    if (needShowRequestDeleteDialog) {
                        dialogHelper.showRequestDeleteDialog(
                            this@AddAudioActivity.getString(R.string.request_permission),
                            this@AddAudioActivity.getString(R.string.delete_warning_message)
                        ) { isCancelled ->
                            if (isCancelled) {
                                SharedPref.getInstance(this@AddAudioActivity)
                                    .setNeedShowRequestDeleteDialog(false)
                            }
                            try {
                                val pendingIntent =
                                    MediaStore.createDeleteRequest(
                                        contentResolver,
                                        uriList
                                    )
                                deleteFileLauncher.launch(
                                    IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                // If the request cannot be sent, a warning is shown and
                                // showInterstitialAd is never reached, so the activity stays open.
                                dialogHelper.showErrorDialog(
                                    this@AddAudioActivity.getString(R.string.warning),
                                    this@AddAudioActivity.getString(R.string.delete_warning_message)
                                )
                            }
                        }
                    } else {
                        try {
                            val pendingIntent =
                                MediaStore.createDeleteRequest(contentResolver, uriList)
                            deleteFileLauncher.launch(
                                IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            dialogHelper.showErrorDialog(
                                this@AddAudioActivity.getString(R.string.warning),
                                this@AddAudioActivity.getString(R.string.delete_warning_message)
                            )
                        }
                    }
                }
            } else {
                try {
                    // A false return from delete is turned into an IOException, so both kinds of
                    // failure reach the same logging and warning-dialog path.
                    if (!file.file.delete()) throw IOException("Could not delete " + file.path)
                } catch (e: Exception) {
                    LogUtil.d("exceptionnn", e.message)
                    withContext(Dispatchers.Main) {
                        dialogHelper.showErrorDialog(
                            this@AddAudioActivity.getString(R.string.warning),
                            this@AddAudioActivity.getString(R.string.delete_warning_message)
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the database record for the hidden file. The title and extension both come from the
     * original name, while the date is the moment of hiding, not the file's own date. The category
     * is fixed as audio, and the backup state starts as local.
     */
    fun getHiddenFileData(selectedFile: ItemFile, encryptName: String): HiddenFile {
        return HiddenFile().apply {
            setFileTitle(FileUtils.getFileNameWithoutExtension(selectedFile.name))
            setFileDate(System.currentTimeMillis())
            setFileExtension(FileUtils.getFileExtension(selectedFile.name))
            setFileOriginPath(selectedFile.path)
            setFileCategory("categoryAudio")
            setFileSize(selectedFile.size)
            setFileEncryptName(encryptName)
            setFileBackupState(Constants.BACKUP_STATE_LOCAL)
        }
    }

    /**
     * With no ad loaded, the activity finishes at once. Otherwise finishing waits for
     * onInterstitialAdClosed.
     */
    fun showInterstitialAd() {
        val interstitialAd = interstitialAdsHelper.interstitialAd
        if (interstitialAd != null) {
            interstitialAd.show(this)
        } else finish()
    }

    private fun showSearchBar() {
        if (!isSearching) {
            isSearching = true
            binding.clSearch.visibility = View.VISIBLE
            binding.ivSearch.visibility = View.INVISIBLE
        }
    }

    private fun clearText() {
        // Setting empty text fires afterTextChanged, which hides the clear icon and re-runs the
        // filter with an empty query.
        binding.etSearch.setText("")
    }

    /**
     * Hides the search bar, shows the search icon again, and clears the text, which also resets
     * the filter through the TextWatcher.
     */
    private fun cancelSearch() {
        isSearching = false
        binding.clSearch.visibility = View.GONE
        binding.ivSearch.visibility = View.VISIBLE
        clearText()
    }
}
