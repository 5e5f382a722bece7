/*
 * Plays a hidden video whose stored name arrives in the intent extra
 * "extraHiddenFileEncryptedName". On an IO coroutine it looks up the HiddenFile record and
 * decrypts the stored file into the preview directory under the original file name. If that
 * decrypted copy already exists, it is reused and decryption is skipped. Back on the main thread,
 * it builds a SimpleExoPlayer for the decrypted file, or shows an error dialog that closes the
 * screen. The player is created only on success, so onDestroy releases it only when it exists.
 */
package com.rendatra.applock.activities.vault

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.rendatra.applock.R
import com.rendatra.applock.activities.BaseActivity
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.Decoder
import com.rendatra.applock.base.DialogHelper
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.LogUtil
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databases.HiddenFileManager
import com.rendatra.applock.databinding.ActivityPlayVideoBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayVideoActivity : BaseActivity() {
    internal lateinit var binding: ActivityPlayVideoBinding
    internal lateinit var simpleExoPlayer: SimpleExoPlayer
    internal lateinit var dialogHelper: DialogHelper


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)
        dialogHelper = DialogHelper(this, this)
        handleOnBackPressed()

        // Without this extra nothing is loaded and no video is shown.
        val hiddenFileEncryptedName = intent.getStringExtra("extraHiddenFileEncryptedName")
        if (hiddenFileEncryptedName != null) {
            // The loading view is shown on the main thread, because view changes cannot be made
            // from the IO dispatcher.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
                }
                val fetchHiddenFile = async {
                    HiddenFileManager.getInstance(this@PlayVideoActivity)
                        .getHiddenFile(hiddenFileEncryptedName)
                }
                // The lookup is awaited at once, so every step below works with the fetched
                // record.
                val hiddenFile = fetchHiddenFile.await()
                val fileOriginName = hiddenFile.fileOriginName

                var status = Constants.RESULT_SUCCESS
                val previewImageFile = File(
                    FileUtils.getPreviewDirectory(this@PlayVideoActivity),
                    fileOriginName
                )
                // A decrypted copy left by an earlier run is reused, so each video is decrypted at
                // most once while that copy remains.
                if (previewImageFile.exists()) {
                    status = Constants.RESULT_SUCCESS
                } else {
                    try {
                        val encryptFile = File(getExternalFilesDir(""), hiddenFile.fileEncryptName)
                        Decoder.decrypt(
                            FileInputStream(encryptFile),
                            FileOutputStream(previewImageFile)
                        )
                        status = Constants.RESULT_SUCCESS
                    } catch (e: Exception) {
                        LogUtil.d("exceptionnn", e.message)
                        // The partial output is removed so that the exists check above does not
                        // reuse a broken copy on the next open.
                        previewImageFile.delete()
                        status = Constants.RESULT_FAIL
                    }
                }
                withContext(Dispatchers.Main) {
                    // The UI is updated only when Utils.isActivityValid accepts this activity,
                    // because the screen may have closed during the background work.
                    if (Utils.isActivityValid(this@PlayVideoActivity)) {
                        binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                        if (status == Constants.RESULT_SUCCESS) {
                            try {
                                // The player is created only on this path, so it stays
                                // uninitialized when decryption or setup fails.
                                simpleExoPlayer = SimpleExoPlayer.Builder(applicationContext).build()
                                binding.spvVideo.player = simpleExoPlayer
                                simpleExoPlayer.playWhenReady = true

                                // set media item
                                val mediaItem = MediaItem.fromUri(Uri.fromFile(previewImageFile))
                                simpleExoPlayer.addMediaItem(mediaItem)
                                simpleExoPlayer.prepare()
                            } catch (e: Exception) {
                                dialogHelper.showErrorDialog(
                                    getString(R.string.an_error_occurred),
                                    getString(R.string.error_try_again)
                                ) {
                                    // Both error dialogs finish the activity from their callback,
                                    // so the user never stays on a screen with no video.
                                    finish()
                                }
                            }
                        } else {
                            dialogHelper.showErrorDialog(
                                getString(R.string.an_error_occurred),
                                getString(R.string.error_try_again)
                            ) {
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleOnBackPressed() {
        // The on-screen back icon goes through the dispatcher, so it ends in the same callback as
        // the system back action.
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The callback is bound to this activity's lifecycle and is enabled from the start, so
        // back always finishes the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onDestroy() {
        // The guard is needed because reading simpleExoPlayer when it was never created would
        // throw UninitializedPropertyAccessException.
        if (::simpleExoPlayer.isInitialized) {
            simpleExoPlayer.release()
        }
        super.onDestroy()
    }

}
