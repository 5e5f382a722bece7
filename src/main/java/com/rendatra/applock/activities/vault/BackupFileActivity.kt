/*
 * Lists the hidden files together with their Google Drive backup state and lets a signed-in pro
 * user upload or download them one at a time or in bulk. Sign-in results reach onLoginSuccessful,
 * which fills the profile views and calls getListHiddenFile. That coroutine compares database
 * records, the app's external files directory and the Drive listing, gives each record a state and
 * hands the sorted list to the file adapter. Each transfer adds a row to progressAdapter and a
 * running entry to hmTaskResult, and its callback marks that entry and updates the row. When no
 * entry is still running, the bottom sheet shows the success and failure counts. hmTaskResult is
 * shared by all transfers and is replaced by uploadAll, downloadAll and closeBottomSheet.
 */
package com.rendatra.applock.activities.vault

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rendatra.applock.R
import com.rendatra.applock.activities.BaseActivity
import com.rendatra.applock.activities.BillingActivity
import com.rendatra.applock.adapters.BackupFileAdapter
import com.rendatra.applock.adapters.BackupProgressAdapter
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.Decoder
import com.rendatra.applock.base.DialogHelper
import com.rendatra.applock.base.DriveServiceHelper
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.LogUtil
import com.rendatra.applock.base.SharedPref
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databases.HiddenFileManager
import com.rendatra.applock.databinding.ActivityBackupFileBinding
import com.rendatra.applock.models.HiddenFile
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Backup states: 0 waiting to upload, 1 waiting to download, 2 on cloud.
// Progress item states: 2 completed, 3 failed, 4 other error.
class BackupFileActivity : BaseActivity(), DriveServiceHelper.LoginListener,
    BackupFileAdapter.BackupFileListener {

    /**
     * Inflated in onCreate before anything else touches the views; every UI change in this
     * activity goes through it.
     */
    internal lateinit var binding: ActivityBackupFileBinding
    /**
     * Rows of the progress bottom sheet, one per started transfer, appended in start order. A
     * row's index equals the progressIndex passed to DriveServiceHelper, and that is how
     * updateItemState finds the row when the callback returns it.
     */
    private lateinit var progressAdapter: BackupProgressAdapter
    /**
     * Maps a "progressIndex;listPosition" key to a TASK_STATE_* value for each transfer shown in
     * the sheet. For example, the first single upload of the item at list position 5 is stored
     * under "0;5". The batch counts as finished once no value is TASK_STATE_RUNNING.
     */
    private lateinit var hmTaskResult: HashMap<String, Int>
    internal lateinit var dialogHelper: DialogHelper
    /**
     * Holds the list built by getListHiddenFile; the positions passed to upload, download and the
     * update helpers are indexes into this adapter's list.
     */
    internal lateinit var adapter: BackupFileAdapter
    /**
     * Built in onCreate with this activity registered as its login listener; sign-in, logout, the
     * Drive file listing and every transfer go through this one instance.
     */
    private lateinit var driveServiceHelper: DriveServiceHelper

    /**
     * Builds the views and helpers, then runs the logged-in path right away with the last
     * signed-in account, so a returning user gets the Drive comparison without signing in again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackupFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)
        // An analytics failure is caught and printed, so it cannot stop the screen from opening.
        try {
            FirebaseAnalytics.getInstance(this).logEvent("APP_LOCK_OPEN_BACKUP", Bundle())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        dialogHelper = DialogHelper(this, this)

        // Must exist before any transfer, because upload and download read its size to pick the
        // next progress index.
        hmTaskResult = HashMap()

        driveServiceHelper = DriveServiceHelper(this, this)

        driveServiceHelper.setLoginListener(this)

        // Both adapters are created before onLoginSuccessful runs, since that call starts the list
        // load.
        setupBackupFileRecyclerview()
        setupBackupProgressRecyclerview()

        // GoogleSignIn returns null when no account is signed in on this device; onLoginSuccessful
        // treats null as the signed-out case rather than as an error.
        val googleSignInAccount = GoogleSignIn.getLastSignedInAccount(this)

        onLoginSuccessful(googleSignInAccount)

        handleOnBackPressed()

        binding.ivAvatar.setOnClickListener { onClickMenu() }

        binding.clLogin.setOnClickListener { onClickLogin() }

        binding.clLogout.setOnClickListener { onClickLogout() }

        binding.ivUploadCloud.setOnClickListener { onClickUploadAll() }

        binding.ivDownloadCloud.setOnClickListener { onClickDownloadAll() }

        binding.clBottomSheet.setOnClickListener { onClickBottomSheet() }

        binding.ivCloseBottomSheet.setOnClickListener { closeBottomSheet() }
    }

    /**
     * Shows the loading overlay while sign-in runs; onLoginSuccessful and onLoginFailed both hide
     * it again.
     */
    override fun onStartLogin() {
        binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
    }

    /**
     * Called both from onCreate and as the login callback, and handles a null account as signed
     * out. Both branches hide the overlay and the menu and set the login/logout rows to match.
     */
    override fun onLoginSuccessful(googleSignInAccount: GoogleSignInAccount?) {
        binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
        binding.clMenu.visibility = View.GONE
        if (googleSignInAccount != null) {
            FirebaseAnalytics.getInstance(this)
                .logEvent("APP_LOCK_BACKUP_LOGIN_OK", Bundle())
            // The same photo goes into the small avatar and the larger profile image,
            // circle-cropped; the default drawable covers both the loading time and a failed load.
            if (googleSignInAccount.photoUrl != null) {
                Glide.with(this).load(googleSignInAccount.photoUrl).circleCrop()
                    .placeholder(R.drawable.ic_default_ava_male)
                    .error(R.drawable.ic_default_ava_male)
                    .into(binding.ivAvatar)

                Glide.with(this).load(googleSignInAccount.photoUrl).circleCrop()
                    .placeholder(R.drawable.ic_default_ava_male)
                    .error(R.drawable.ic_default_ava_male)
                    .into(binding.ivProfile)
            } else {
                Glide.with(this).load(R.drawable.ic_default_ava_male).into(binding.ivAvatar)

                Glide.with(this).load(R.drawable.ic_default_ava_male).into(binding.ivProfile)
            }
            binding.tvName.setText(googleSignInAccount.displayName)
            binding.tvEmail.setText(googleSignInAccount.email)
            binding.clLogin.visibility = View.GONE
            binding.clLogout.visibility = View.VISIBLE
            // The list is reloaded only when online; offline, an error dialog is shown and the
            // list keeps whatever it showed before.
            if (Utils.isOnline(this)) {
                getListHiddenFile()
            } else {
                dialogHelper.showErrorDialog(
                    getString(R.string.an_error_occurred),
                    getString(R.string.no_internet_connection)
                ) {}
            }
        } else {
            Glide.with(this).load(R.drawable.ic_default_ava_male).into(binding.ivAvatar)

            Glide.with(this).load(R.drawable.ic_default_ava_male).into(binding.ivProfile)
            binding.tvName.setText(R.string.default_name)
            binding.tvEmail.setText(R.string.default_email)
            binding.clLogin.visibility = View.VISIBLE
            binding.clLogout.visibility = View.GONE
            // Signed out, the list still loads; getListHiddenFile then skips Drive and only sorts
            // the stored records by their saved state.
            binding.layoutEmptyList.clEmptyList.visibility = View.VISIBLE
            getListHiddenFile()
        }
    }

    /**
     * Hides the overlay if it is still up, logs the failure and shows a generic login error; the
     * profile views stay as they were.
     */
    override fun onLoginFailed(ex: Exception) {
        if (binding.layoutLoadingView.rlLoadingView.visibility != View.GONE)
            binding.layoutLoadingView.rlLoadingView.visibility = View.GONE

        FirebaseAnalytics.getInstance(this)
            .logEvent("APP_LOCK_BACKUP_LOGIN_FAIL", Bundle())

        dialogHelper.showErrorDialog(
            getString(R.string.an_error_occurred),
            getString(R.string.login_failed_error_message)
        ) {}
    }

    /**
     * Resets the profile views to the same defaults as the signed-out branch of onLoginSuccessful,
     * but does not reload the file list, so rows keep their last computed states.
     */
    override fun onLogoutComplete() {
        binding.clMenu.visibility = View.GONE
        Glide.with(this).load(R.drawable.ic_default_ava_male).into(binding.ivAvatar)

        Glide.with(this).load(R.drawable.ic_default_ava_male).into(binding.ivProfile)
        binding.tvName.setText(R.string.default_name)
        binding.tvEmail.setText(R.string.default_email)
        binding.clLogin.visibility = View.VISIBLE
        binding.clLogout.visibility = View.GONE
    }

    /**
     * Picks a viewer by category. Image and video viewers receive only the encrypted name; the
     * other viewers receive the whole HiddenFile. Any category not matched here, including
     * "categoryLink", opens ShowLinkActivity.
     */
    override fun onClickBackupFile(hiddenFile: HiddenFile, position: Int) {
        val intent = when (hiddenFile.fileCategory) {
            "categoryContact" -> Intent(
                this,
                ShowContactActivity::class.java
            )
                .putExtra("extraHiddenFile", hiddenFile)

            "categoryAudio" -> Intent(
                this,
                ShowAudioActivity::class.java
            )
                .putExtra("extraHiddenFile", hiddenFile)

            "categoryImage" -> Intent(
                this,
                ShowImageActivity::class.java
            )
                .putExtra("extraHiddenFileEncryptedName", hiddenFile.fileEncryptName)

            "categoryVideo" -> Intent(
                this,
                ShowVideoActivity::class.java
            )
                .putExtra("extraHiddenFileEncryptedName", hiddenFile.fileEncryptName)

            "categoryNote" -> Intent(
                this,
                ShowNoteActivity::class.java
            )
                .putExtra("extraHiddenFile", hiddenFile)

            else -> Intent(this, ShowLinkActivity::class.java)
                .putExtra("extraHiddenFile", hiddenFile)
        }
        // The list position goes along so showFileLauncher can find the row to refresh when the
        // viewer returns.
        intent.putExtra("extraSelectedPosition", position)
        showFileLauncher.launch(intent)
    }

    /**
     * Checks run in this order: pro version, then Drive sign-in, then the optional confirmation. A
     * free user is sent to the upgrade screen. A pro user who is signed out gets the login dialog
     * when online, or a toast otherwise.
     */
    override fun onClickUpload(hiddenFile: HiddenFile, position: Int) {
        if (SharedPref.getInstance(this).isProVersion) {
            if (driveServiceHelper.isSignedIn) {
                if (SharedPref.getInstance(this).needShowUploadConfirmDialog()) {
                    val message = getString(R.string.upload_message)
                    // The "@@@" placeholder in the message becomes the title for contact, link and
                    // note items, and the original file name for every other category.
                    val message1 = message.replace(
                        "@@@", when (hiddenFile.fileCategory) {
                            "categoryContact",
                            "categoryLink",
                            "categoryNote" -> hiddenFile.fileTitle

                            else -> hiddenFile.fileOriginName
                        }
                    )
                    // The callback's boolean only decides whether this confirmation is turned off
                    // for later; each time the callback runs, the upload starts whatever that
                    // value is.
                    dialogHelper.showConfirmDialog(message1) {
                        if (it) {
                            SharedPref.getInstance(this)
                                .setNeedShowUploadConfirmDialog(false)
                        }
                        upload(hiddenFile, position)
                    }
                } else {
                    upload(hiddenFile, position)
                }
            } else {
                if (Utils.isOnline(this)) {
                    driveServiceHelper.openLoginDialog(signInLauncher)
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            showInviteUpgradeToPremium()
        }
    }

    /**
     * Same gating as onClickUpload, but it uses the download confirmation flag and message and
     * calls download.
     */
    override fun onClickDownload(hiddenFile: HiddenFile, position: Int) {
        if (SharedPref.getInstance(this).isProVersion) {
            if (driveServiceHelper.isSignedIn) {
                if (SharedPref.getInstance(this).needShowDownloadConfirmDialog()) {
                    val message = getString(R.string.download_message)
                    val message1 = message.replace(
                        "@@@", when (hiddenFile.fileCategory) {
                            "categoryContact",
                            "categoryLink",
                            "categoryNote" -> hiddenFile.fileTitle

                            else -> hiddenFile.fileOriginName
                        }
                    )
                    dialogHelper.showConfirmDialog(message1) {
                        if (it) {
                            SharedPref.getInstance(this).setNeedShowDownloadConfirmDialog(false)
                        }
                        download(hiddenFile, position)
                    }
                } else {
                    download(hiddenFile, position)
                }
            } else {
                if (Utils.isOnline(this)) {
                    driveServiceHelper.openLoginDialog(signInLauncher)
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            showInviteUpgradeToPremium()
        }
    }

    /**
     * Refreshes the row the viewer was opened from. RESULT_OK returns an edited HiddenFile that
     * replaces the row. For restore or delete, the record is read again from the database by its
     * encrypted name: if it is gone the row is removed, otherwise the row gets the stored copy.
     */
    private val showFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val resultCode = result.resultCode
        val data = result.data
        if (data != null) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A missing position extra falls back to 0, the first row.
                    val position = data.getIntExtra("extraSelectedPosition", 0)
                    val updatedHiddenFile =
                        data.getSerializableExtra("extraHiddenFile") as HiddenFile
                    adapter.updateItem(position, updatedHiddenFile)
                }

                Constants.RESULT_RESTORE_FILE, Constants.RESULT_DELETE_FILE -> {
                    val position = data.getIntExtra("extraSelectedPosition", 0)
                    val oldHiddenFile = adapter.getItem(position)
                    oldHiddenFile?.let {
                        val hiddenFileEncryptName = oldHiddenFile.fileEncryptName
                        val hiddenFile =
                            HiddenFileManager.getInstance(this).getHiddenFile(
                                hiddenFileEncryptName
                            )
                        if (hiddenFile == null) {
                            adapter.removeItem(position)
                        } else {
                            adapter.updateItem(position, hiddenFile)
                        }
                    }
                }
            }
        }
        // Every child result code, including cancel and results without data, is passed on to
        // whoever started this activity.
        setResult(resultCode)
    }

    /**
     * Passes the sign-in screen's result Intent, which may be null, straight to
     * DriveServiceHelper.handleSignInData.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val intent = result.data
        driveServiceHelper.handleSignInData(intent)

    }

    /**
     * While the account menu is open, a touch outside its on-screen bounds hides it and is
     * consumed, so that tap does not also reach the view beneath. Raw screen coordinates are used
     * because getGlobalVisibleRect reports the menu in screen coordinates too.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (binding.clMenu.visibility != View.GONE) {
            val outRect = Rect()
            binding.clMenu.getGlobalVisibleRect(outRect)
            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                binding.clMenu.visibility = View.GONE
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Toggles the account menu; dispatchTouchEvent closes it on an outside tap.
     */
    private fun onClickMenu() {
        if (binding.clMenu.visibility != View.VISIBLE) {
            binding.clMenu.visibility = View.VISIBLE
        } else {
            binding.clMenu.visibility = View.GONE
        }
    }

    /**
     * Sign-in needs a connection, so offline it only shows a toast.
     */
    private fun onClickLogin() {
        if (Utils.isOnline(this)) {
            driveServiceHelper.openLoginDialog(signInLauncher)
        } else {
            Toast.makeText(
                this,
                getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The result arrives through onLogoutComplete.
     */
    private fun onClickLogout() {
        driveServiceHelper.logout()
    }

    /**
     * Runs only if the database holds records in state 0, waiting to upload; otherwise it shows a
     * toast. After that the gating matches onClickUpload, with the upload-all confirmation flag.
     */
    private fun onClickUploadAll() {
        if (HiddenFileManager.getInstance(this)
                .getHiddenFileCount(0) > 0
        ) {
            if (SharedPref.getInstance(this).isProVersion) {
                if (driveServiceHelper.isSignedIn) {
                    if (SharedPref.getInstance(this).needShowUploadAllConfirmDialog()) {
                        val message = getString(R.string.upload_all_message)
                        dialogHelper.showConfirmDialog(message) {
                            if (it) {
                                SharedPref.getInstance(this)
                                    .setNeedShowUploadAllConfirmDialog(false)
                            }
                            uploadAll()
                        }
                    } else {
                        uploadAll()
                    }
                } else {
                    if (Utils.isOnline(this)) {
                        driveServiceHelper.openLoginDialog(signInLauncher)
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            } else {
                showInviteUpgradeToPremium()
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.there_is_no_file_need_to_backup),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Starts one upload for every adapter item in BACKUP_STATE_LOCAL and skips the rest.
     * progressIndex counts only the started uploads, so it matches the progress row just appended.
     * Example: with items 1 and 3 local out of four, progressIndex becomes 0 then 1, and the keys
     * are "0;1" and "1;3".
     */
    private fun uploadAll() {
        val listBackupFile = adapter.getListBackupFile()
        // A new map discards the results of earlier transfers, so the final counts cover only this
        // batch.
        hmTaskResult = HashMap()
        binding.tvProgressTitle.setText(R.string.uploading)
        showBottomSheet()

        var progressIndex = -1

        for (i in 0 until listBackupFile.size) {
            val hiddenFile = listBackupFile[i]
            if (hiddenFile.fileBackupState == Constants.BACKUP_STATE_LOCAL) {
                progressIndex += 1
                val key = "${hmTaskResult.size};$i"
                hmTaskResult[key] = Constants.TASK_STATE_RUNNING

                progressAdapter.addItem(hiddenFile)

                // Backups use the encrypted file stored at the top level of the app's external
                // files directory, under its encrypted name.
                val file =
                    File(getExternalFilesDir(""), hiddenFile.fileEncryptName)

                driveServiceHelper.uploadFile(
                    file,
                    progressIndex,
                    object : DriveServiceHelper.BackupListener {
                        // "successful" marks the task done, sets progress state 2 and stores
                        // BACKUP_STATE_LOCAL_CLOUD in the database. "fails" gives state 3, and any
                        // other response gives state 4; both count as failures in the totals.
                        override fun onSuccessful(response: String, progressIndex: Int) {
                            when (response) {
                                "successful" -> {
                                    hmTaskResult[key] = Constants.TASK_STATE_SUCCESS
                                    updateProgressItemState(
                                        progressIndex,
                                        2
                                    )
                                    HiddenFileManager.getInstance(this@BackupFileActivity)
                                        .updateHiddenFileBackupState(
                                            hiddenFile.fileEncryptName,
                                            Constants.BACKUP_STATE_LOCAL_CLOUD
                                        )
                                }

                                "fails" -> {
                                    hmTaskResult[key] = Constants.TASK_STATE_FAIL
                                    updateProgressItemState(
                                        progressIndex,
                                        3
                                    )
                                }

                                else -> {
                                    hmTaskResult[key] = Constants.TASK_STATE_FAIL
                                    updateProgressItemState(
                                        progressIndex,
                                        4
                                    )
                                }
                            }

                            // After the last callback, the title shows the counts and the list is
                            // rebuilt with getListHiddenFile. That reload is what moves the
                            // uploaded rows into their new group, since no row is updated one by
                            // one here.
                            if (isTaskComplete()) {
                                binding.tvProgressTitle.text = getTaskResult()
                                getListHiddenFile()
                            }
                        }

                        // A transport failure counts as a plain failure (state 3) and goes through
                        // the same completion check as onSuccessful.
                        override fun onFailed(progressIndex: Int) {
                            hmTaskResult[key] = Constants.TASK_STATE_FAIL
                            updateProgressItemState(
                                progressIndex,
                                3
                            )
                            if (isTaskComplete()) {
                                binding.tvProgressTitle.text = getTaskResult()
                                getListHiddenFile()
                            }
                        }
                    })
            }
        }
    }

    override fun onUploadProgressSuccessful() {
    }

    /**
     * Uploads a single file without clearing earlier progress rows. The index is the map size
     * before this entry is added, so single transfers started before the sheet is closed get 0, 1,
     * 2… matching the appended rows.
     */
    private fun upload(hiddenFile: HiddenFile, position: Int) {
        progressAdapter.addItem(hiddenFile)
        binding.tvProgressTitle.setText(R.string.syncing)
        showBottomSheet()
        val progressIndex = hmTaskResult.size
        val key = "$progressIndex;$position"
        hmTaskResult[key] = Constants.TASK_STATE_RUNNING
        val file =
            File(getExternalFilesDir(""), hiddenFile.fileEncryptName)
        driveServiceHelper.uploadFile(file, progressIndex, object : DriveServiceHelper.BackupListener {
            override fun onSuccessful(response: String?, progressIndex: Int) {
                when (response) {
                    "successful" -> {
                        hmTaskResult[key] = Constants.TASK_STATE_SUCCESS
                        updateProgressItemState(
                            progressIndex,
                            2
                        )
                        HiddenFileManager.getInstance(this@BackupFileActivity)
                            .updateHiddenFileBackupState(
                                hiddenFile.fileEncryptName,
                                Constants.BACKUP_STATE_LOCAL_CLOUD
                            )
                        // Besides the database, the in-memory object and its row are updated in
                        // place, so the list shows the new state without a full reload.
                        hiddenFile.fileBackupState = Constants.BACKUP_STATE_LOCAL_CLOUD
                        updateBackupItem(position, hiddenFile)
                    }

                    "fails" -> {
                        hmTaskResult[key] = Constants.TASK_STATE_FAIL
                        updateProgressItemState(
                            progressIndex,
                            3
                        )
                    }

                    else -> {
                        hmTaskResult[key] = Constants.TASK_STATE_FAIL
                        updateProgressItemState(
                            progressIndex,
                            4
                        )
                    }
                }

                // No reload on completion here; the row was already updated on success.
                if (isTaskComplete()) {
                    binding.tvProgressTitle.text = getTaskResult()
                }

                LogUtil.d("backupppp", "upload$response")
            }

            override fun onFailed(progressIndex: Int) {
                hmTaskResult[key] = Constants.TASK_STATE_FAIL
                updateProgressItemState(
                    progressIndex,
                    3
                )
                if (isTaskComplete()) {
                    binding.tvProgressTitle.text = getTaskResult()
                }
            }
        })
    }

    /**
     * Same as onClickUploadAll, but it needs records in state 1 (waiting to download) and uses the
     * download-all confirmation flag.
     */
    private fun onClickDownloadAll() {
        if (HiddenFileManager.getInstance(this)
                .getHiddenFileCount(1) > 0
        ) {
            if (SharedPref.getInstance(this).isProVersion) {
                if (driveServiceHelper.isSignedIn) {
                    if (SharedPref.getInstance(this).needShowDownloadAllConfirmDialog()) {
                        val message = getString(R.string.download_all_message)
                        dialogHelper.showConfirmDialog(message) {
                            if (it) {
                                SharedPref.getInstance(this)
                                    .setNeedShowDownloadAllConfirmDialog(false)
                            }
                            downloadAll()
                        }
                    } else {
                        downloadAll()
                    }
                } else {
                    if (Utils.isOnline(this)) {
                        driveServiceHelper.openLoginDialog(signInLauncher)
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            } else {
                showInviteUpgradeToPremium()
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.there_is_no_file_need_to_download),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Counterpart of uploadAll for items in BACKUP_STATE_CLOUD, with the same progressIndex and
     * key scheme. Any response other than "successful" gives progress state 3, and on completion
     * only the title changes, with no list reload.
     */
    private fun downloadAll() {
        val listBackupFile = adapter.getListBackupFile()
        hmTaskResult = HashMap()
        binding.tvProgressTitle.setText(R.string.downloading)
        showBottomSheet()

        var progressIndex = -1

        for (i in 0 until listBackupFile.size) {
            val hiddenFile = listBackupFile[i]
            if (hiddenFile.fileBackupState == Constants.BACKUP_STATE_CLOUD) {
                progressIndex += 1
                val key = "${hmTaskResult.size};$i"
                hmTaskResult[key] = Constants.TASK_STATE_RUNNING

                progressAdapter.addItem(hiddenFile)
                val file =
                    File(getExternalFilesDir(""), hiddenFile.fileEncryptName)

                driveServiceHelper.downloadFile(
                    file,
                    progressIndex,
                    object : DriveServiceHelper.BackupListener {
                        override fun onSuccessful(response: String, progressIndex: Int) {
                            LogUtil.d("adadaxzxx", "progressIndex $progressIndex $response")
                            when (response) {
                                "successful" -> {
                                    hmTaskResult[key] = Constants.TASK_STATE_SUCCESS
                                    updateProgressItemState(
                                        progressIndex,
                                        2
                                    )
                                    // Success goes to updateBackupFile with the adapter index i,
                                    // which finishes the record according to its category.
                                    updateBackupFile(i, hiddenFile)
                                }

                                else -> {
                                    hmTaskResult[key] = Constants.TASK_STATE_FAIL
                                    updateProgressItemState(
                                        progressIndex,
                                        3
                                    )
                                }
                            }

                            if (isTaskComplete()) {
                                binding.tvProgressTitle.text = getTaskResult()
                            }
                        }

                        override fun onFailed(progressIndex: Int) {
                            hmTaskResult[key] = Constants.TASK_STATE_FAIL
                            updateProgressItemState(
                                progressIndex,
                                3
                            )
                            if (isTaskComplete()) {
                                binding.tvProgressTitle.text = getTaskResult()
                            }
                        }
                    })
            }
        }
    }

    override fun onDownloadProgressSuccessful() {
    }

    /**
     * Single-file counterpart of downloadAll, using the same index and key rules as upload;
     * success finishes the record through updateBackupFile at the tapped position.
     */
    private fun download(hiddenFile: HiddenFile, position: Int) {
        progressAdapter.addItem(hiddenFile)
        binding.tvProgressTitle.setText(R.string.syncing)
        showBottomSheet()
        val progressIndex = hmTaskResult.size
        val key = "$progressIndex;$position"
        hmTaskResult[key] = Constants.TASK_STATE_RUNNING
        val file = File(getExternalFilesDir(""), hiddenFile.fileEncryptName)
        driveServiceHelper.downloadFile(
            file,
            progressIndex,
            object : DriveServiceHelper.BackupListener {
                override fun onSuccessful(response: String, progressIndex: Int) {
                    when (response) {
                        "successful" -> {
                            hmTaskResult[key] = Constants.TASK_STATE_SUCCESS
                            updateProgressItemState(
                                progressIndex,
                                2
                            )
                            updateBackupFile(position, hiddenFile)
                        }

                        else -> {
                            hmTaskResult[key] = Constants.TASK_STATE_FAIL
                            updateProgressItemState(
                                progressIndex,
                                3
                            )
                        }
                    }

                    if (isTaskComplete()) {
                        binding.tvProgressTitle.text = getTaskResult()
                    }
                }

                override fun onFailed(progressIndex: Int) {
                    hmTaskResult[key] = Constants.TASK_STATE_FAIL
                    updateProgressItemState(
                        progressIndex,
                        3
                    )

                    if (isTaskComplete()) {
                        binding.tvProgressTitle.text = getTaskResult()
                    }
                }
            })
    }

    /**
     * Finishes a downloaded record. Image, video and audio records whose fileSize converts to 0
     * get a decrypted preview through updateHiddenFile; the rest are marked
     * BACKUP_STATE_LOCAL_CLOUD in the database and in their row. Note, contact and link records
     * that already have a description are marked the same way, and otherwise the description is
     * read from the downloaded file. Any other category is left unchanged.
     */
    private fun updateBackupFile(position: Int, hiddenFile: HiddenFile) {
        when (hiddenFile.fileCategory) {
            "categoryImage",
            "categoryVideo",
            "categoryAudio" -> {
                if (hiddenFile.fileSize.toInt() == 0) {
                    updateHiddenFile(position, hiddenFile)
                } else {
                    HiddenFileManager.getInstance(this)
                        .updateHiddenFileBackupState(
                            hiddenFile.fileEncryptName,
                            Constants.BACKUP_STATE_LOCAL_CLOUD
                        )
                    hiddenFile.fileBackupState = Constants.BACKUP_STATE_LOCAL_CLOUD
                    updateBackupItem(position, hiddenFile)
                }
            }

            "categoryNote",
            "categoryContact",
            "categoryLink" -> {
                if (!hiddenFile.fileDescription.isNullOrEmpty()) {
                    HiddenFileManager.getInstance(this)
                        .updateHiddenFileBackupState(
                            hiddenFile.fileEncryptName,
                            Constants.BACKUP_STATE_LOCAL_CLOUD
                        )
                    hiddenFile.fileBackupState = Constants.BACKUP_STATE_LOCAL_CLOUD
                    updateBackupItem(position, hiddenFile)
                } else {
                    updateFileDescription(position, hiddenFile)
                }
            }
        }
    }

    /**
     * Returns true when no entry is still running, which includes an empty map. As a side effect
     * it shows the close button, which is how the sheet becomes dismissible once transfers end.
     */
    private fun isTaskComplete(): Boolean {
        val hasTaskRunning = hmTaskResult.values.find { state -> state == Constants.TASK_STATE_RUNNING }
        val isCompleted = hasTaskRunning == null

        if (isCompleted) {
            binding.ivCloseBottomSheet.visibility = View.VISIBLE
        }
        return isCompleted
    }

    /**
     * Counts both outcomes over the current map, so a batch of 3 successes and 1 failure reads "3
     * <successful text>, 1 <unsuccessful text>". Entries still running appear in neither count.
     */
    private fun getTaskResult(): String {
        val successfulCount = hmTaskResult.values.count { state -> state == Constants.TASK_STATE_SUCCESS }
        val unsuccessfulCount = hmTaskResult.values.count { state -> state == Constants.TASK_STATE_FAIL }
        return "$successfulCount ${getString(R.string.successful)}, $unsuccessfulCount ${
            getString(R.string.unsuccessful)
        }"
    }

    /**
     * Logs the event and opens BillingActivity; the transfer that was requested is not started.
     */
    private fun showInviteUpgradeToPremium() {
        FirebaseAnalytics.getInstance(this).logEvent("APP_LOCK_SHOW_BACKUP_INVITE", Bundle())

        val intent = Intent(this, BillingActivity::class.java)
        startActivity(intent)
    }

    /**
     * The progress list is a plain vertical list; its row order is the order in which transfers
     * started.
     */
    private fun setupBackupProgressRecyclerview() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvProgress.layoutManager = layoutManager
        progressAdapter = BackupProgressAdapter(this)
        binding.rvProgress.adapter = progressAdapter
    }

    /**
     * The adapter gets this activity as its listener, which is how row taps reach
     * onClickBackupFile, onClickUpload and onClickDownload.
     */
    private fun setupBackupFileRecyclerview() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvListFile.layoutManager = layoutManager
        adapter = BackupFileAdapter(this, this)
        binding.rvListFile.adapter = adapter
    }

    private fun handleOnBackPressed() {
        // The on-screen back arrow goes through the dispatcher, so it follows the same rules as
        // the system back action.
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Back closes an open progress sheet once its transfers have finished. It leaves the
        // screen only when the sheet is hidden.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.clBottomSheet.visibility != View.GONE) {
                    if (isTaskComplete()) {
                        closeBottomSheet()
                    }
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Hides the close button each time the sheet opens; isTaskComplete shows it again once nothing
     * is running.
     */
    private fun showBottomSheet() {
        binding.ivCloseBottomSheet.visibility = View.GONE
        binding.clBottomSheet.visibility = View.VISIBLE
    }

    /**
     * Clearing both the map and the progress rows resets indexing, so the next single transfer
     * starts again at progressIndex 0.
     */
    fun closeBottomSheet() {
        binding.clBottomSheet.visibility = View.GONE
        hmTaskResult = HashMap()
        progressAdapter.setItems(ArrayList<HiddenFile>())
    }

    private fun onClickBottomSheet() {

    }

    /**
     * Works on the IO dispatcher, switching to Main only to show the loading view and to pass the
     * finished list to showListHiddenFile. It starts from a copy of the database list, so the
     * sorting below does not touch the manager's own list.
     */
    private fun getListHiddenFile() {
        CoroutineScope(Dispatchers.IO).launch {

            withContext(Dispatchers.Main) {
                showLoadingView()
            }

            val listHiddenFile =
                ArrayList(HiddenFileManager.getInstance(this@BackupFileActivity).listHiddenFile)

            var resultCode = Constants.RESULT_SUCCESS

            // A record's state depends on where its encrypted name appears. Local and on Drive
            // gives LOCAL_CLOUD, local only gives LOCAL, and Drive only gives CLOUD. A record with
            // neither copy joins no group, so it drops out of the list and, after a successful
            // listing, out of the database.
            if (driveServiceHelper.isSignedIn) {

                val listGoogleDriveFileName = ArrayList<String>()

                val googleDriveFileList = driveServiceHelper.driveFileList

                // A null listing sets RESULT_FAIL. The Drive name list then stays empty, so every
                // local record counts as waiting to upload and the database is not rewritten.
                if (googleDriveFileList != null) {
                    if (googleDriveFileList.size > 0) {
                        googleDriveFileList.forEach {
                            listGoogleDriveFileName.add(it.name)
                        }
                    }
                } else {
                    resultCode = Constants.RESULT_FAIL
                }

                val listLocalFileName = ArrayList<String>()

                // Only names at the top level of the external files directory count as local
                // copies; listFiles returning null just leaves the local list empty.
                val localFileList = getExternalFilesDir("")!!
                localFileList.listFiles()?.forEach {
                    listLocalFileName.add(it.name)
                }

                val listOnCloud = ArrayList<HiddenFile>()
                val listWaitingToDownload = ArrayList<HiddenFile>()
                val listWaitingToUpload = ArrayList<HiddenFile>()
                val listOnCloudFileName = ArrayList<String>()

                listHiddenFile.forEach {
                    val hiddenFileEncryptName = it.fileEncryptName
                    if (listLocalFileName.contains(hiddenFileEncryptName)) {
                        if (listGoogleDriveFileName.contains(hiddenFileEncryptName)) {
                            it.fileBackupState = Constants.BACKUP_STATE_LOCAL_CLOUD

                            listOnCloud.add(it)

                            listOnCloudFileName.add(hiddenFileEncryptName)
                        } else {
                            it.fileBackupState = Constants.BACKUP_STATE_LOCAL
                            listWaitingToUpload.add(it)
                        }
                    } else {
                        if (listGoogleDriveFileName.contains(hiddenFileEncryptName)) {
                            it.fileBackupState = Constants.BACKUP_STATE_CLOUD
                            listWaitingToDownload.add(it)

                            listOnCloudFileName.add(hiddenFileEncryptName)
                        }
                    }
                }

                LogUtil.d("decypttt", "saved cloud ${listOnCloudFileName.size}")

                // Cloud files that have no local record are rebuilt from their encrypted names
                if (listGoogleDriveFileName.size > listOnCloudFileName.size) {
                    // Removing the names already matched leaves only Drive files with no record.
                    // Each is rebuilt from its name, and names that cannot be decoded come back
                    // null and are skipped. Example: 5 Drive names with 3 matched rebuild up to 2
                    // records.
                    listGoogleDriveFileName.removeAll(listOnCloudFileName)
                    listGoogleDriveFileName.forEach {
                        val file = getHiddenFileFromFileEncryptedName(it)
                        if (file != null) {
                            listWaitingToDownload.add(file)
                        }
                    }
                }

                // Each group is sorted by fileDate in descending order, newest first.
                listWaitingToUpload.sortWith { o1, o2 ->
                    o2.fileDate.compareTo(
                        o1.fileDate
                    )
                }
                listWaitingToDownload.sortWith { o1, o2 ->
                    o2.fileDate.compareTo(
                        o1.fileDate
                    )
                }
                listOnCloud.sortWith { o1, o2 -> o2.fileDate.compareTo(o1.fileDate) }

                // The final order is waiting to upload, then waiting to download, then on cloud,
                // each group newest first by fileDate. When the Drive listing succeeded, the
                // database is wiped and refilled in that order, so stored states match this pass.
                listHiddenFile.clear()

                listHiddenFile.addAll(listWaitingToUpload)
                listHiddenFile.addAll(listWaitingToDownload)
                listHiddenFile.addAll(listOnCloud)

                if (resultCode == Constants.RESULT_SUCCESS) {
                    HiddenFileManager.getInstance(this@BackupFileActivity).deleteAllHiddenFile()

                    HiddenFileManager.getInstance(this@BackupFileActivity)
                        .addListHiddenFile(listHiddenFile)
                }

            } else {

                // Signed out, stored states are kept as they are and no file or Drive check runs.
                // Records are only sorted by ascending fileBackupState, and equal states keep
                // their database order because this sort is stable.
                listHiddenFile.sortWith { o1, o2 ->
                    o1.fileBackupState.compareTo(
                        o2.fileBackupState
                    )
                }
            }

            withContext(Dispatchers.Main) {
                // The result code is boxed in a Ref.IntRef before it goes to showListHiddenFile on
                // the main thread.
                showListHiddenFile(Ref.IntRef().apply { element = resultCode }, listHiddenFile)
            }
        }
    }

    /**
     * Rebuilds a cloud-only record from its Drive file name. Each "@#*" in the name is replaced
     * with "/" before decrypting. The result is null when decryption yields null or empty text, or
     * when parsing throws, for example with fewer than four fields or a date that is not a number.
     */
    private fun getHiddenFileFromFileEncryptedName(fileEncryptedName: String): HiddenFile? {

        LogUtil.d("adadadaxxxc", "encrypted file name $fileEncryptedName")

        var fileEncryptName = fileEncryptedName
        fileEncryptName = fileEncryptName.replace("@#*", "/")
        val fileDecryptedName =
            Decoder.getDecryptedText(fileEncryptName)


        LogUtil.d("adadadaxxxc", "decrypted file name $fileDecryptedName")

        var hiddenFile: HiddenFile? = null

        if (!fileDecryptedName.isNullOrEmpty()) {
            try {
                // Decrypted name layout: title*#@category*#@extension*#@date
                val arrFileDecryptedName = fileDecryptedName.split("*#@")

                val fileTitle = arrFileDecryptedName[0]
                val fileCategory = arrFileDecryptedName[1]
                var fileExtension: String? = arrFileDecryptedName[2]
                val fileDate = arrFileDecryptedName[3].toLong()

                // The literal text "null" stands for no extension; any other value gets a leading
                // dot, matching how fileExtension is stored.
                if (fileExtension == "null") {
                    fileExtension = null
                } else {
                    fileExtension = ".$fileExtension"
                }

                hiddenFile = HiddenFile()
                hiddenFile.fileTitle = fileTitle
                hiddenFile.fileDate = fileDate
                hiddenFile.fileExtension = fileExtension
                hiddenFile.fileCategory = fileCategory
                // The name as it appears on Drive is kept, without the replacement, so later
                // downloads and matching use the real file name.
                hiddenFile.fileEncryptName = fileEncryptedName
                hiddenFile.fileBackupState = Constants.BACKUP_STATE_CLOUD

            } catch (ex: Exception) {

            }
        }
        return hiddenFile
    }

    /**
     * Decrypts a downloaded media file into the preview directory under its original name, on the
     * IO dispatcher, then passes the preview file to updateHiddenFileThumbnail on the main thread.
     */
    private fun updateHiddenFile(position: Int, oldHiddenFile: HiddenFile) {
        CoroutineScope(Dispatchers.IO).launch {
            val encryptedFile = File(getExternalFilesDir(""), oldHiddenFile.fileEncryptName)
            val fileOriginName = oldHiddenFile.fileOriginName
            val file =
                File(FileUtils.getPreviewDirectory(this@BackupFileActivity), fileOriginName)

            // An existing preview file is reused and not decrypted again. A decryption error is
            // logged and the partial file removed, and the main-thread update still runs.
            if (!file.exists()) {
                try {
                    val fis = FileInputStream(encryptedFile)
                    val fos = FileOutputStream(file)
                    Decoder.decrypt(fis, fos)
                } catch (ex: Exception) {
                    LogUtil.d("exceptionnn", ex.message)
                    file.delete()
                }
            }

            withContext(Dispatchers.Main) {
                updateHiddenFileThumbnail(
                    oldHiddenFile,
                    file,
                    position
                )
            }
        }
    }

    /**
     * Any exception from the adapter is logged and ignored, so a transfer callback cannot crash
     * the activity through this call.
     */
    internal fun updateBackupItem(position: Int, oldHiddenFile: HiddenFile) {
        try {
            adapter.updateItem(position, oldHiddenFile)
        } catch (ex: Exception) {
            LogUtil.d("exceptionnn", ex.message)
        }
    }

    /**
     * Exceptions from the progress adapter are logged and swallowed, as in updateBackupItem.
     */
    private fun updateProgressItemState(position: Int, state: Int) {
        try {
            progressAdapter.updateItemState(position, state)
        } catch (ex: Exception) {
            LogUtil.d("adadaxzxx", ex.message)
        }
    }

    /**
     * Reads the whole downloaded file and decrypts it as text off the main thread. A null result
     * becomes an empty string before the three-argument updateFileDescription stores it on the
     * main thread.
     */
    private fun updateFileDescription(position: Int, oldHiddenFile: HiddenFile) {
        CoroutineScope(Dispatchers.IO).launch {
            val encryptedFile = File(getExternalFilesDir(""), oldHiddenFile.fileEncryptName)

            val data = FileUtils.getFileContent(encryptedFile)

            val description = Decoder.getDecryptedText(data)

            withContext(Dispatchers.Main) {
                updateFileDescription(
                    oldHiddenFile,
                    description ?: "",
                    position
                )
            }
        }
    }
}
