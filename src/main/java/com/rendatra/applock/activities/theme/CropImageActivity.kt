/*
 * Lets the user crop, rotate and flip an image, then saves the crop as a new lock theme. The image
 * comes from the "extra_image_uri" string extra and is loaded into the crop view asynchronously.
 * The done button starts an asynchronous crop, which calls onCropImageComplete. That method starts
 * a coroutine to resize the bitmap, write it into filesDir/THEME_IMAGE and add a NewLockTheme with
 * the file path. After that job completes, a handler returns the same path under the same extra
 * key and finishes the activity. The coroutine and the handler share the flag bResult, which
 * decides whether the result is returned.
 */
package com.rendatra.applock.activities.theme

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.rendatra.applock.R
import com.rendatra.applock.activities.BaseActivity
import com.rendatra.applock.base.LogUtil
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databases.UserThemeManager
import com.rendatra.applock.databinding.ActivityCropImageBinding
import com.rendatra.applock.models.NewLockTheme
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CropImageActivity : BaseActivity(),
    CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {

    private lateinit var binding: ActivityCropImageBinding
    /**
     * Holds the options last applied to the crop view.
     */
    private var options: CropImageOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)
        setOptions()
        binding.civQuestion.setOnSetImageUriCompleteListener(this)
        binding.civQuestion.setOnCropImageCompleteListener(this)
        // Loading runs in the background; onSetImageUriComplete receives the outcome.
        Uri.parse(intent.getStringExtra("extra_image_uri"))?.let {
            binding.civQuestion.setImageUriAsync(it)
        }
        handleOnBackPressed()
        binding.ivDone.setOnClickListener {
            binding.civQuestion.croppedImageAsync()
        }
        binding.ivRotate.setOnClickListener {
            // A negative angle turns the image counterclockwise, so each tap turns it a quarter
            // turn.
            binding.civQuestion.rotateImage(-90)
        }
        binding.ivFlip.setOnClickListener {
            binding.civQuestion.flipImageHorizontally()
        }
    }

    /**
     * Load results, including errors, are not acted on here.
     */
    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        if (result.error == null) {
            val newTheme = NewLockTheme()
            var bResult = true
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            // THEME_IMAGE sits in app-private storage directly under filesDir, so a single mkdir
            // is enough.
            val themesFolderFile = File(filesDir, "THEME_IMAGE")
            if (!themesFolderFile.exists()) {
                themesFolderFile.mkdir()
            }
            val destFile = File(themesFolderFile , "JPEG_$timeStamp.jpg")
            // The Default dispatcher handles the resize, and the file write moves to IO.
            CoroutineScope(Dispatchers.Default).launch {
                var bitmap = result.bitmap
                bitmap = Utils.getResizedBitmap(bitmap!!, 800)
                try {
                    withContext(Dispatchers.IO) {
                        FileOutputStream(destFile).use {
                            // PNG is lossless, so the quality argument of 100 has no effect on the
                            // output.
                            bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it)
                        }
                    }
                } catch (e: IOException) {
                    // Only an IOException clears the flag, which blocks both the theme insert and
                    // the returned result.
                    bResult = false
                    e.message?.let { LogUtil.d("exceptionnn", it) }
                }
                if (bResult) {
                    // The new theme points at the saved file through url, with fixed drawable
                    // names for the pin button and the ad background.
                    newTheme.id = 0
                    newTheme.drawableName = null
                    newTheme.url = destFile.absolutePath
                    newTheme.pinButtonDrawableName = "bg_pin_button"
                    newTheme.adBackgroundDrawableName = "bg_ad"
                    UserThemeManager.getInstance(applicationContext)
                        .addLockTheme(newTheme)
                }
            }.invokeOnCompletion {
                if (bResult) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("extra_image_uri", destFile.absolutePath)
                    // The absolute path goes back under the same key that supplied the input URI.
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            }
        } else {
            // On a crop error the screen stays open so the user can try again.
            Toast.makeText(this, R.string.error_try_again, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onOptionsApplySelected(options: CropImageOptions) {
        this.options = options
        binding.civQuestion.setImageCropOptions(options)
    }

    private fun setOptions() {
        // The starting crop window runs from (100,300) to (500,500), which gives a box 400 wide
        // and 200 tall.
        binding.civQuestion.cropRect = Rect(100, 300, 500, 500)
        onOptionsApplySelected(CropImageOptions())
    }

    private fun handleOnBackPressed() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The on-screen back icon and system back both reach this callback, which finishes without
        // setting a result.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}
