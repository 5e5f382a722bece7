/*
 * Gathers stateless helpers for an Android app: unit and screen-size conversions, drawable and
 * bitmap handling, date and duration text, file cleanup, package lookups, and intents that open
 * the store, email, sharing or a browser. Nearly everything lives in the companion object as
 * @JvmStatic functions, so both Kotlin and Java call them without an instance. Only pxToDp,
 * dpToPx(Float) and setDrawableBackground need a Utils instance, because they use the context
 * passed to the constructor. Many helpers route through getDrawable, which falls back to bg_shape
 * when a resource cannot be loaded, and the date helpers share isYesterday, getDateInfo and
 * getMonthString.
 */
package com.rendatra.applock.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.rendatra.applock.R
import com.rendatra.applock.models.AdAppInfo
import com.rendatra.applock.models.Language
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Wraps one Context so that a few view helpers can be called without passing it each time. The
 * companion holds the rest.
 */
@Suppress("RedundantVisibilityModifier", "RedundantVisibilityModifier")
class Utils(private val context: Context) {

    /**
     * Uses the system display density rather than the constructor context, and truncates toward
     * zero: 300 px at density 2.75 gives 109.09, returned as 109.
     */
    public fun pxToDp(px: Int): Int {
        return ((px / Resources.getSystem().displayMetrics.density).toInt())
    }

    /**
     * Rounds to the nearest pixel using the constructor context's metrics: 16 dp at density 2.75
     * gives 44.0, returned as 44.
     */
    public fun dpToPx(dp: Float): Int {
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics
            )
        )
    }

    /**
     * Goes through the companion's getDrawable, so a missing resource sets the bg_shape fallback
     * instead of throwing.
     */
    public fun setDrawableBackground(view: View, drawableRes: Int) {
        view.background = getDrawable(context, drawableRes)
    }

    companion object {

        /**
         * Read once from the system display metrics when the companion is first initialized.
         * Nothing in this class refreshes it, so it keeps the value from that moment even if the
         * screen rotates.
         */
        @JvmField
        var screenWidth = Resources.getSystem().displayMetrics.widthPixels
        /**
         * Captured the same way as screenWidth. getTopicItemHeight and getTestItemHeight derive
         * their sizes from it.
         */
        @JvmField
        var screenHeight = Resources.getSystem().displayMetrics.heightPixels

        /**
         * A null activity, or one that is finishing or already destroyed, counts as invalid.
         * Anything else is valid.
         */
        @JvmStatic
        fun isActivityValid(activity: Activity?): Boolean {
            return if (activity == null) {
                false
            } else {
                if (activity.isDestroyed || activity.isFinishing) {
                    return false
                }
                true
            }
        }

        /**
         * Only Activity contexts can fail the lifecycle check. Application and other non-Activity
         * contexts pass as long as they are not null.
         */
        @JvmStatic
        fun isValidContextForGlide(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            if (context is Activity) {
                if (context.isDestroyed || context.isFinishing) {
                    return false
                }
            }
            return true
        }

        /**
         * Uses reflection to reach the private RecyclerView inside ViewPager2 and multiply its
         * touch slop, so a swipe must travel farther before paging starts. A factor of 1 leaves
         * the slop unchanged, 3 triples it, and 0 sets it to zero. Missing or inaccessible fields
         * are only printed, and the pager keeps its default sensitivity.
         */
        @JvmStatic
        fun reduceViewPagerDragSensitivity(viewPager: ViewPager2, factor: Int) {
            try {
                // The field names must match the private members of the library classes in use. If
                // they are renamed, this throws NoSuchFieldException and the method becomes a
                // no-op.
                val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                recyclerViewField.isAccessible = true
                val recyclerView = recyclerViewField.get(viewPager) as RecyclerView

                val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
                touchSlopField.isAccessible = true
                val touchSlop = touchSlopField.get(recyclerView) as Int
                // Overwrites the current slop with the product, so calling this twice compounds
                // the factor.
                touchSlopField.set(recyclerView, touchSlop * factor)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }

        @SuppressLint("InlinedApi")
        @JvmStatic
        fun copyTextToClipboard(context: Context, textToBeCopied: String) {
            // Puts the text on the clipboard under the label copyText, replacing the current
            // primary clip, and then confirms with a short toast.
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("copyText", textToBeCopied)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, R.string.copied_text_message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun getImageOutputUri(context: Context): Uri? {
            // The authority must match a FileProvider declared as packageName + ".provider". If
            // createImageFile returns null after an IOException, null is returned here.
            return FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                createImageFile(context) ?: return null
            )
        }

        /**
         * Makes an empty, uniquely named .jpg under cacheDir/TEMP_IMAGE. The name prefix is JPEG_
         * plus the current local timestamp, and createTempFile appends a random part so that two
         * calls in the same second still differ. Returns null when creation fails.
         */
        private fun createImageFile(context: Context): File? {
            // Create an image file name
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(Date())
            val storageDir = File(context.cacheDir, "TEMP_IMAGE")
            // Ensures the folder exists before createTempFile, which throws IOException for a
            // missing directory. The result of mkdirs is not checked, so a failure here shows up
            // as that exception.
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }

            var image: File? = null
            try {
                image = File.createTempFile(
                    "JPEG_" + timeStamp + "_", /* prefix */
                    ".jpg", /* suffix */
                    storageDir /* directory */
                );
            } catch (e: IOException) {
                // Error while creating file
                e.printStackTrace()
            }
            return image
        }

        /**
         * Reverses the array in place by swapping from both ends toward the middle. [1,2,3,4]
         * becomes [4,3,2,1], and in [1,2,3] the middle byte is left where it is. Null, empty and
         * one-byte arrays are left unchanged.
         */
        @JvmStatic
        fun reverseByteArray(input: ByteArray?) {
            var start = 0
            if (input == null) return
            var end = input.size - 1
            while (end > start) {
                val v = input[end]
                input[end] = input[start]
                input[start] = v
                end--
                start++
            }
        }

        /**
         * Each TimeUnit call gives the total in that unit, so the lower units subtract what the
         * larger unit already covers. 3,725,000 ms gives 1 h, 62 min total and 3725 s total, which
         * becomes 62-60 = 2 and 3725-3720 = 5, so "01:02:05". 125,000 ms has no hours and gives
         * "02:05".
         */
        @JvmStatic
        fun getFormattedVideoDuration(milliseconds: Long): String {
            val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds)
            // Durations under an hour drop the hours field entirely rather than printing 00.
            return if (hours == 0L) {
                String.format(
                    Locale.getDefault(), "%02d:%02d",
                    minutes - TimeUnit.HOURS.toMinutes(hours),
                    seconds - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(milliseconds)
                    )
                )
            } else
                String.format(
                    Locale.getDefault(), "%02d:%02d:%02d",
                    hours,
                    minutes - TimeUnit.HOURS.toMinutes(hours),
                    seconds - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(milliseconds)
                    )
                )
        }

        /**
         * Chooses the text by age. A time on today's date shows as HH:mm, and yesterday shows the
         * localized yesterday string. Older dates show day, month name and year for vi, month
         * name, day and year for en, and dd/MM/yyyy for every other language.
         */
        @JvmStatic
        fun getFullFormattedDate(context: Context, millis: Long): String {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = millis
            // The input's Date is kept before the same Calendar is reset to now, so the formatted
            // time still belongs to millis.
            val date = calendar.time
            val dayCurrent = calendar[Calendar.DAY_OF_MONTH]
            val monthCurrent = calendar[Calendar.MONTH]
            val yearCurrent = calendar[Calendar.YEAR]
            calendar.time = Date()
            val dayToday = calendar[Calendar.DAY_OF_MONTH]
            val monthToday = calendar[Calendar.MONTH]
            val yearToday = calendar[Calendar.YEAR]
            // All three of day, month and year must match, so the same day-of-month in a different
            // month or year does not count as today.
            return if (dayCurrent == dayToday && monthCurrent == monthToday && yearCurrent == yearToday) {
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
            } else if (isYesterday(millis)) {
                context.getString(R.string.yesterday)
            } else {
                val language = Locale.getDefault().language
                val dateInfo = getDateInfo(context, millis)
                // dateInfo holds day, month name and year at indexes 0, 1 and 2, and each language
                // orders them differently.
                if ("vi" == language) {
                    "${dateInfo[0]} ${dateInfo[1]}, ${dateInfo[2]}"
                } else if ("en" == language) {
                    "${dateInfo[1]} ${dateInfo[0]}, ${dateInfo[2]}"
                } else {
                    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
                }
            }
        }

        /**
         * Empties a directory but keeps the directory itself. A missing path, a plain file
         * (listFiles returns null) or an empty folder does nothing.
         */
        @JvmStatic
        fun deleteAllChildFiles(file: File) {
            if (file.exists()) {
                val children = file.listFiles()
                if (children != null && children.isNotEmpty()) {
                    for (child in children) {
                        deleteRecursive(child)
                    }
                }
            }
        }

        /**
         * Depth-first: children are removed before their parent, because File.delete fails on a
         * non-empty directory. The delete result is ignored, and exceptions are only logged, so a
         * partial delete is silent.
         */
        @JvmStatic
        fun deleteRecursive(fileOrDirectory: File) {
            try {
                if (fileOrDirectory.isDirectory) {
                    val children = fileOrDirectory.listFiles()
                    if (children != null && children.size > 0) {
                        for (child in children) {
                            deleteRecursive(child)
                        }
                    }
                }
                fileOrDirectory.delete()
            } catch (e: Exception) {
                LogUtil.d("exceptionnn", e.message)
            }
        }

        /**
         * Encodes as PNG, which is lossless, so the quality value 100 does not change the output.
         * The bytes are still readable after close because the stream keeps its buffer.
         */
        @JvmStatic
        fun getByteArrayFromBitmap(bitmap: Bitmap): ByteArray {
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            try {
                bos.close()
            } catch (e: IOException) {
                // Turns a checked IOException into an unchecked one so callers need no try block.
                throw RuntimeException(e)
            }
            return bos.toByteArray()
        }

        @Suppress("NAME_SHADOWING")
        @JvmStatic
        fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
            var width = image.width
            var height = image.height

            val bitmapRatio = width.toFloat() / height.toFloat()
            var maxSize = maxSize
            // 4000x3000 gives a ratio of 1.33, so the size becomes 1000x750 for a maxSize of 1000.
            // Square images take the else branch and become maxSize by maxSize.
            if (bitmapRatio > 1) {
                width = maxSize
                height = (maxSize / bitmapRatio).toInt()
            } else {
                height = maxSize
                // maxSize is reused as the new width here. 3000x4000 gives a ratio of 0.75, so
                // with 1000 the result is 750x1000, and the width argument in the next line is
                // correct for both branches.
                maxSize = (height * bitmapRatio).toInt()
            }
            return Bitmap.createScaledBitmap(image, maxSize, height, true)
        }

        /**
         * Builds the language list from three resource arrays read in parallel by index: code,
         * display name and image name. A device country of IN switches to a separate set of
         * arrays.
         */
        @JvmStatic
        fun getListLanguage(context: Context): MutableList<Language> {
            val listLanguage = ArrayList<Language>()

            val titleArray: TypedArray
            val valueArray: TypedArray
            val iconArray: TypedArray

            val currentCountry = Locale.getDefault().country.uppercase(Locale.getDefault())
            if (currentCountry == "IN") {
                titleArray = context.resources.obtainTypedArray(R.array.language_code_india)
                valueArray = context.resources.obtainTypedArray(R.array.language_display_name_india)
                iconArray = context.resources.obtainTypedArray(R.array.language_image_name_india)
            } else {
                titleArray = context.resources.obtainTypedArray(R.array.language_code)
                valueArray = context.resources.obtainTypedArray(R.array.language_display_name)
                iconArray = context.resources.obtainTypedArray(R.array.language_image_name)
            }

            // The loop length comes from the code array, so the other two must have at least as
            // many entries and be in the same order.
            for (index in 0 until titleArray.length()) {
                val languageCode = titleArray.getString(index)
                val languageName = valueArray.getString(index)
                val languageImage = iconArray.getString(index)
                listLanguage.add(Language(languageCode, languageName, languageImage))
            }

            // TypedArrays are pooled, so each one is recycled after use. None may be read after
            // this point.
            titleArray.recycle()
            valueArray.recycle()
            iconArray.recycle()

            return listLanguage
        }

        /**
         * Builds a fresh list of eight fixed entries on every call and returns one picked
         * uniformly at random. nextInt(size) yields 0 to 7.
         */
        @JvmStatic
        fun getAdAppInfo(): AdAppInfo {
            val adAppList: MutableList<AdAppInfo> = mutableListOf(
                AdAppInfo(
                    "com.scanvirus.antivirus.security",
                    R.drawable.ad_scan_virus,
                    R.drawable.ic_kill_virus_circle,
                    R.string.scan_virus_title,
                    R.string.scan_virus_content,
                    R.string.scan
                ),
                AdAppInfo(
                    "com.rendatra.barcodescanner",
                    R.drawable.ad_media_scan_qr,
                    R.drawable.ad_icon_scan_qr,
                    R.string.qr_scanner_title,
                    R.string.qr_scanner_content,
                    R.string.scan
                ),
                AdAppInfo(
                    "com.rendatra.casttotv.chromecast",
                    R.drawable.ad_media_tv_cast,
                    R.drawable.ad_icon_tv_cast,
                    R.string.tv_cast_title,
                    R.string.tv_cast_content,
                    R.string.cast
                ),
                AdAppInfo(
                    "com.fftools.iconchanger",
                    R.drawable.ad_media_icon_changer,
                    R.drawable.ad_icon_icon_changer,
                    R.string.icon_changer_title,
                    R.string.icon_changer_content,
                    R.string.try_now
                ),
                AdAppInfo(
                    "com.fftools.audio_recorder",
                    R.drawable.ad_media_voice_recorder,
                    R.drawable.ad_icon_voice_recorder,
                    R.string.voice_recorder_title,
                    R.string.voice_recorder_content,
                    R.string.try_now
                ),
                AdAppInfo(
                    "com.fftools.speedtest.internet",
                    R.drawable.ad_media_speed_test,
                    R.drawable.ad_icon_speed_test,
                    R.string.speed_test_title,
                    R.string.speed_test_content,
                    R.string.try_now
                ),
                AdAppInfo(
                    "com.fftools.tvremotecontrol",
                    R.drawable.ad_media_tv_remote,
                    R.drawable.ad_icon_tv_remote,
                    R.string.tv_remote_title,
                    R.string.tv_remote_content,
                    R.string.try_now
                ),
                AdAppInfo(
                    "com.fftools.acremotecontrol",
                    R.drawable.ad_media_ac_remote,
                    R.drawable.ad_icon_ac_remote,
                    R.string.ac_remote_title,
                    R.string.ac_remote_content,
                    R.string.try_now
                )
            )
            val rand = Random()
            return adAppList[rand.nextInt(adAppList.size)]
        }

        /**
         * Lets the window draw behind transparent status and navigation bars, with the given
         * drawable as the window background. Any failure is printed and leaves the window as it
         * was.
         */
        @JvmStatic
        fun setFullscreenBackground(context: Context, activity: Activity, drawableId: Int) {
            try {
                val window: Window = activity.getWindow()
                val background: Drawable? = getDrawable(context, drawableId)
                // The bar colors set below only take effect while the window draws the system bar
                // backgrounds itself, so this flag is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ResourcesCompat.getColor(
                    context.resources,
                    android.R.color.transparent,
                    null
                )
                window.navigationBarColor = ResourcesCompat.getColor(
                    context.resources,
                    android.R.color.transparent,
                    null
                )
                window.setBackgroundDrawable(background)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Reads the platform dimension resource by name rather than measuring the screen. If the
         * identifier is not found it returns 0.
         */
        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            val resources = context.resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        }

        @JvmStatic
        fun getHeight(context: Context, windowManager: WindowManager): Int {
            val displayMetrics = DisplayMetrics()
            val metricHeight: Int
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            metricHeight = displayMetrics.heightPixels
            // -1 means no bar was found. Otherwise the result is the metrics height plus the
            // difference between the real and usable heights, which is 0 for a side bar.
            return if (getNavigationBarSize(context).y > 0) metricHeight + (getRealScreenSize(context).y - getAppUsableScreenSize(context).y) else -1
        }

        /**
         * Compares the usable window size with the full display size. A narrower usable width
         * means the bar is at the side, so the result is the width gap by the usable height.
         * Otherwise a shorter usable height means the bar is at the bottom: real 1080x2400 with
         * usable 1080x2274 gives (1080, 126). With no gap it returns (0, 0).
         */
        @JvmStatic
        fun getNavigationBarSize(context: Context): Point {
            val appUsableSize: Point = getAppUsableScreenSize(context)
            val realScreenSize: Point = getRealScreenSize(context)

            return if (appUsableSize.x < realScreenSize.x) {
                Point(realScreenSize.x - appUsableSize.x, appUsableSize.y)
            } else if (appUsableSize.y < realScreenSize.y) {
                Point(appUsableSize.x, realScreenSize.y - appUsableSize.y)
            } else {
                Point()
            }
        }

        /**
         * Display.getSize reports the area available to the app, which excludes system decorations
         * such as the navigation bar.
         */
        private fun getAppUsableScreenSize(context: Context): Point {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }

        @Suppress("DEPRECATION")
        private fun getRealScreenSize(context: Context): Point {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getRealSize(size)
            return size
        }

        /**
         * Falls back to ic_app_icon_default when the package is unknown. Because the return sits
         * in finally, any other exception is also discarded, and the value assigned so far,
         * possibly null, is returned.
         */
        @JvmStatic
        fun getAppIconFromPackageName(context: Context, packageName: String): Drawable? {
            var drawable: Drawable? = null
            try {
                drawable = context.packageManager.getApplicationIcon(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                LogUtil.d("exceptionnn", e.message)
                drawable = getDrawable(context, R.drawable.ic_app_icon_default)
            } finally {
                return drawable
            }
        }

        /**
         * Returns false only when the package manager reports the name as not found. Any other
         * exception propagates.
         */
        @JvmStatic
        fun isAppInstalled(context: Context, packageName: String): Boolean {
            val pm = context.packageManager
            try {
                pm.getApplicationInfo(packageName, 0)
            } catch (e: NameNotFoundException) {
                LogUtil.d("exceptionnn", e.message)
                return false
            }

            return true
        }

        /**
         * Starts from the package name so that any failure returns the package name itself instead
         * of a label.
         */
        @JvmStatic
        fun getAppNameFromPackageName(context: Context, packageName: String): String {
            var appName = packageName
            try {
                val pm = context.packageManager
                val app = pm.getApplicationInfo(packageName, 0)
                appName = pm.getApplicationLabel(app).toString()
            } catch (e: java.lang.Exception) {
                LogUtil.d("exceptionnn", e.message)
            }
            return appName
        }

        @SuppressLint("SimpleDateFormat")
        @JvmStatic
        fun getFormattedDate(context: Context, millis: Long): String {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = millis
            val dayCurrent = calendar[Calendar.DAY_OF_MONTH]
            val monthCurrent = calendar[Calendar.MONTH]
            val yearCurrent = calendar[Calendar.YEAR]
            val currentDate = Date()
            val c: Calendar = Calendar.getInstance()
            c.time = currentDate
            val dayToday = c[Calendar.DAY_OF_MONTH]
            val monthToday = c[Calendar.MONTH]
            val yearToday = c[Calendar.YEAR]
            // Same day, month and year as now shows the today string rather than a time. Yesterday
            // is checked the same way as in getFullFormattedDate.
            return if (dayCurrent == dayToday && monthCurrent == monthToday && yearCurrent == yearToday) {
                context.getString(R.string.today)
            } else if (isYesterday(millis)) {
                context.getString(R.string.yesterday)
            } else {
                val language = Locale.getDefault().language
                val dateInfo = getDateInfo(context, millis)
                LogUtil.d("languageee", language)
                if ("vi" == language) {
                    "${dateInfo[0]} ${dateInfo[1]}, ${dateInfo[2]}"
                } else if ("en" == language) {
                    "${dateInfo[1]} ${dateInfo[0]}, ${dateInfo[2]}"
                } else {
                    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.time)
                }
            }
        }

        @SuppressLint("SimpleDateFormat")
        @JvmStatic
        fun getFullFormattedTime(context: Context, millis: Long): String {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = millis
            val dayCurrent = calendar[Calendar.DAY_OF_MONTH]
            val monthCurrent = calendar[Calendar.MONTH]
            val yearCurrent = calendar[Calendar.YEAR]
            val currentDate = Date()
            val c: Calendar = Calendar.getInstance()
            c.time = currentDate
            val dayToday = c[Calendar.DAY_OF_MONTH]
            val monthToday = c[Calendar.MONTH]
            val yearToday = c[Calendar.YEAR]
            val date = calendar.time
            var formattedTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
            return if (dayCurrent == dayToday && monthCurrent == monthToday && yearCurrent == yearToday) {
                formattedTime
            } else if (isYesterday(millis)) {
                context.getString(R.string.yesterday) + " " + formattedTime
            } else {
                val language = Locale.getDefault().language
                val dateInfo = getDateInfo(context, millis)
                LogUtil.d("languageee", language)
                if ("vi" == language) {
                    formattedTime = "${dateInfo[0]} ${dateInfo[1]}, ${dateInfo[2]}" + " " + formattedTime
                } else if ("en" == language) {
                    formattedTime = "${dateInfo[1]} ${dateInfo[0]}, ${dateInfo[2]}" + " " + formattedTime
                } else {
                    // For languages other than vi and en, a single pattern puts the time before
                    // the date, in the form HH:mm dd/MM/yyyy.
                    formattedTime =
                        SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault()).format(date)
                }
                formattedTime
            }
        }

        /**
         * Moves now back one day with DAY_OF_YEAR, which also rolls the year. On the first day of
         * a year this checks the last day of the previous year, and the comparison still holds
         * because both fields come from the shifted calendar.
         */
        private fun isYesterday(millis: Long): Boolean {
            val target = Calendar.getInstance()
            target.timeInMillis = millis
            val yesterday = Calendar.getInstance()
            yesterday.add(Calendar.DAY_OF_YEAR, -1)
            return target[Calendar.YEAR] == yesterday[Calendar.YEAR] &&
                target[Calendar.DAY_OF_YEAR] == yesterday[Calendar.DAY_OF_YEAR]
        }

        /**
         * Returns day, localized month name and year as strings at indexes 0, 1 and 2. All three
         * are always set.
         */
        private fun getDateInfo(context: Context, millis: Long): Array<String?> {
            val result = arrayOfNulls<String>(3)
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = millis
            val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
            val year = calendar.get(Calendar.YEAR).toString()
            // Calendar.MONTH counts from 0, so 1 is added to match the 1-based cases in
            // getMonthString.
            val monthString = getMonthString(context, calendar.get(Calendar.MONTH) + 1)
            result[2] = year
            result[1] = monthString
            result[0] = day
            return result
        }

        /**
         * Maps 1 to 12 onto localized month strings. Any other value gives an empty string.
         */
        private fun getMonthString(context: Context, month: Int): String {
            return when (month) {
                1 -> context.getString(R.string.january)
                2 -> context.getString(R.string.february)
                3 -> context.getString(R.string.march)
                4 -> context.getString(R.string.april)
                5 -> context.getString(R.string.may)
                6 -> context.getString(R.string.june)
                7 -> context.getString(R.string.july)
                8 -> context.getString(R.string.august)
                9 -> context.getString(R.string.september)
                10 -> context.getString(R.string.october)
                11 -> context.getString(R.string.november)
                12 -> context.getString(R.string.december)
                else -> ""
            }
        }

        /**
         * Returns the local date as an integer of the form yyyyMMdd, so later days compare as
         * larger numbers and a whole day can be used as a key.
         */
        @JvmStatic
        fun getFormattedDateByTimeMillis(millis: Long): Int {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = millis
            val date = calendar.time
            return Integer.parseInt(
                SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(
                    date
                )
            )
        }


        /**
         * icon is a resource id inside the other package's resources, not this app's. An unknown
         * package is printed and gives null.
         */
        @JvmStatic
        fun getIconFromOtherApp(context: Context, packageName: String, icon: Int): Drawable? {
            val myResources: Resources
            try {
                myResources = context.packageManager.getResourcesForApplication(
                    packageName
                )
                return myResources.getDrawable(icon);
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return null
        }

        @JvmStatic
        fun getColor(context: Context, colorId: Int): Int {
            return ResourcesCompat.getColor(context.resources, colorId, null)
        }

        /**
         * Adds a "- " prefix and a period, and uppercases only the first character: "hello world"
         * becomes "- Hello world.". An empty string throws, because substring(0, 1) needs at least
         * one character.
         */
        @JvmStatic
        fun getStringCapitalized(str: String): String {
            return "- " + str.substring(0, 1).uppercase(Locale.getDefault()) + str.substring(1) + "."
        }

        /**
         * Integer arithmetic: (2400 - 96) / 72 is 32, times 10 is 320. Dividing before multiplying
         * drops the remainder first.
         */
        @JvmStatic
        fun getTopicItemHeight(context: Context): Int {
            return (screenHeight - getStatusBarHeight(context)) / 72 * 10
        }

        /**
         * With the same numbers, 2304 / 8 gives 288, so about eight items fill the space below the
         * status bar.
         */
        @JvmStatic
        fun getTestItemHeight(context: Context): Int {
            return (screenHeight - getStatusBarHeight(context)) / 8
        }

        /**
         * Opens a fixed web link through a view intent. There is no availability check, so
         * ActivityNotFoundException reaches the caller if nothing can handle it.
         */
        @JvmStatic
        fun openMessenger(context: Context) {
            val pageID = "100000000000000"
            val ORCA_SCHEME = "http://m.me/"
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ORCA_SCHEME + pageID)))
        }

        /**
         * Opens this app's store page. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
         * it, and when no activity resolves the market URI nothing happens.
         */
        @JvmStatic
        fun openPlayStore(context: Context) {
            val intent = Intent(Intent.ACTION_VIEW, getAppUri()).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            if (isIntentAvailable(context, intent)) {
                context.startActivity(intent)
            }
        }

        /**
         * Same as the no-argument version but for any package, and it is used by openApp when the
         * target app is missing.
         */
        @JvmStatic
        fun openPlayStore(context: Context, packageName: String) {
            val intent = Intent(Intent.ACTION_VIEW, getAppUri(packageName)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            if (isIntentAvailable(context, intent)) {
                context.startActivity(intent)
            }
        }

        /**
         * Launches the package if it is installed, otherwise opens its store page, and in both
         * cases logs an analytics event whose boolean says which path was taken.
         */
        @JvmStatic
        fun openApp(context: Context, packageName: String) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            if (isAppInstalled(context, packageName)) {
                bundle.putBoolean("CALCULATOR_INSTALLED", true)
                try {
                    // The !! throws when the package has no launcher activity. That is caught
                    // below, only logged, and the event is still sent.
                    val intent: Intent =
                        context.packageManager.getLaunchIntentForPackage(packageName)!!
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    LogUtil.d("exceptionnn", e.message)
                }
            } else {
                bundle.putBoolean("CALCULATOR_INSTALLED", false)
                openPlayStore(context, packageName)
            }
            mFirebaseAnalytics.logEvent("APP_LOCK_OPEN_CALCULATOR", bundle)
        }

        /**
         * MATCH_DEFAULT_ONLY counts only activities that accept the intent as implicitly started,
         * so the result is true when at least one would handle it.
         */
        private fun isIntentAvailable(context: Context, intent: Intent): Boolean {
            val packageManager = context.packageManager
            val list =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            return list.size > 0
        }

        @JvmStatic
        fun getAppUri(): Uri {
            return Uri.parse("market://details?id=com.rendatra.applock")
        }

        @JvmStatic
        fun getAppUri(packageName: String): Uri {
            return Uri.parse("market://details?id=$packageName")
        }

        /**
         * Opens an email chooser addressed to the feedback_mail resource, with mailto: limiting
         * the targets to email apps. The body starts with the OS API level, app version and device
         * model, then a newline, then the caller's text. A null body is appended as the text null.
         * If no email app exists, a toast is shown instead.
         */
        @JvmStatic
        fun sendFeedback(context: Context, title: String, body: String?) {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.feedback_mail)))
            }

            val appTitle = context.getString(R.string.app_name)
            val versionOS = context.getString(R.string.android_version) + ": " + android.os.Build.VERSION.SDK_INT
            val version = context.getString(R.string.app_version) + ": 3.27"
            val device = context.getString(R.string.device) + ": " + Build.MANUFACTURER + " " + Build.MODEL
            val emailBody = "$versionOS, $version, $device" + "\n" + body

            // The subject combines the caller's title, the app name and the fixed package id in
            // parentheses.
            intent.putExtra(Intent.EXTRA_SUBJECT, "$title $appTitle (com.rendatra.applock)")
            intent.putExtra(Intent.EXTRA_TEXT, emailBody)

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

            try {
                context.startActivity(Intent.createChooser(intent, "Send mail..."))
            } catch (ex: ActivityNotFoundException) {
                LogUtil.d("exceptionnn", ex.message)
                Toast.makeText(
                    context, context.getString(R.string.error_no_email_app), Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Shares a plain-text message: the share_app_content string, a space, then the store web
         * link built from this context's package name. Failures are logged.
         */
        @JvmStatic
        fun shareThisApp(context: Context) {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                shareIntent.type = "text/plain";
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "${context.getString(R.string.share_app_content)} ${Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")}"
                );
                context.startActivity(shareIntent);
            } catch (e: java.lang.Exception) {
                Log.e("ShareApp", e.message!!);
            }
        }

        /**
         * Opens a fixed developer page in a browser or store app. If no app can handle it, the
         * exception is swallowed and nothing is shown.
         */
        @JvmStatic
        fun moreApps(context: Context) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/developer?id=ExampleDeveloper"
                        )
                    )
                )
            } catch (e: ActivityNotFoundException) {
            }
        }

        /**
         * Opens the link_privacy_policy resource in a browser. Without a browser it shows a long
         * toast and prints the error.
         */
        @JvmStatic
        fun openPrivacyPolicy(context: Context) {
            try {
                val baseUrl = context.getString(R.string.link_privacy_policy)
                // Create the intent.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl))
                context.startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                val duration = Toast.LENGTH_LONG
                val toast: Toast = Toast.makeText(
                    context,
                    "No application can handle this request. Please install a webbrowser",
                    duration
                )
                toast.show()
                e.printStackTrace()
            }
        }

        /**
         * Opens the link_privacy_policy resource in the same way as openPrivacyPolicy, with the
         * same toast when no browser exists.
         */
        @JvmStatic
        fun openTermsOfService(context: Context) {
            try {
                val baseUrl = context.getString(R.string.link_privacy_policy)
                // Create the intent.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl))
                context.startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                val duration = Toast.LENGTH_LONG
                val toast: Toast = Toast.makeText(
                    context,
                    "No application can handle this request. Please install a webbrowser",
                    duration
                )
                toast.show()
                e.printStackTrace()
            }
        }

        /**
         * Uses getPackageInfo and maps only the not-found case to false.
         */
        private fun isPackageInstalled(context: Context, packageName: String): Boolean {
            return try {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: NameNotFoundException) {
                false
            }
        }

        /**
         * Saturation 0 removes all color, so the image renders in gray. This replaces any color
         * filter already set on the view.
         */
        @JvmStatic
        fun setGrayscaleImage(imageView: ImageView) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val filter: ColorMatrixColorFilter = ColorMatrixColorFilter(matrix)
            imageView.colorFilter = filter
        }

        /**
         * Like getNavigationBarHeight, reads a platform dimension resource and returns 0 if the
         * identifier is absent.
         */
        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            val resources = context.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else 0
        }

        /**
         * Static twin of the instance dpToPx, using the given context's display metrics and
         * rounding to the nearest pixel.
         */
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            return Math.round(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
                )
            )
        }

        /**
         * Requires an active network that reports both connected and available. A missing service
         * or no active network gives false.
         */
        @JvmStatic
        fun isOnline(context: Context): Boolean {
            val cm = context.applicationContext.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager?
            val networkInfo = cm?.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected && networkInfo.isAvailable
        }

        /**
         * getIdentifier returns 0 for an unknown name. getDrawable then fails inside its try block
         * and returns the bg_shape fallback rather than null.
         */
        @JvmStatic
        fun getDrawableFromName(context: Context, drawableName: String?): Drawable? {
            val resourceId = context.resources.getIdentifier(
                drawableName, "drawable", context.packageName
            )
            return getDrawable(context, resourceId)
        }

        /**
         * The regex matches the byte order mark, U+FEFF, which text read from files can start with
         * and which toInt would reject. Any other non-numeric text still throws
         * NumberFormatException.
         */
        @JvmStatic
        fun parseInt(text: String): Int {
            return text.replace("\\uFEFF".toRegex(), "").toInt()
        }

        /**
         * An unknown name gives id 0, and getString(0) throws Resources.NotFoundException, which
         * is not caught here.
         */
        @JvmStatic
        fun getStringResourceFromName(context: Context, stringName: String?): String {
            val packageName = context.packageName
            val resourceId = context.resources.getIdentifier(stringName, "string", packageName)
            return context.getString(resourceId)
        }

        @SuppressLint("SimpleDateFormat")
        @JvmStatic
        fun getTimeNow(): String {
            // Locale.US keeps the digits ASCII whatever the device language is. The date helpers
            // above use the default locale instead.
            val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
            return timeFormat.format(Date())
        }

        @SuppressLint("SimpleDateFormat")
        @JvmStatic
        fun getDateToday(): String {
            val timeFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            return timeFormat.format(Date())
        }

        /**
         * Any failure to load resId, including id 0, returns the bg_shape drawable instead, so
         * callers rarely see null.
         */
        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            return try {
                ResourcesCompat.getDrawable(context.resources, resId, null)
            } catch (e: Exception) {
                ResourcesCompat.getDrawable(context.resources, R.drawable.bg_shape, null)
            }
        }

        /**
         * Checks only the media stream. A volume of 0, or a missing AudioManager, counts as muted.
         */
        @JvmStatic
        fun checkSoundMute(context: Context): Boolean {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            return (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0) == 0
        }

        /**
         * Replaces the resources configuration of the given context with a fresh Configuration
         * whose only set field is the locale. Locale(null) throws NullPointerException, so lang
         * must not be null.
         */
        @JvmStatic
        fun changeLanguage(context: Context, lang: String?) {
            val locale = Locale(lang)
            val config = Configuration()
            config.locale = locale
            context.resources.updateConfiguration(
                config, context.resources.displayMetrics
            )
        }

        public fun drawableToBitmap(drawable: Drawable): Bitmap? {
            // Returns the drawable's own bitmap, not a copy, so changes to the result affect the
            // drawable.
            if (drawable is BitmapDrawable && drawable.bitmap != null) {
                return drawable.bitmap
            }
            var bitmap: Bitmap? = null
            // Drawables without an intrinsic size, such as plain colors, report -1, so a 1x1
            // bitmap is used to hold their color.
            bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                // Single color bitmap will be created of 1x1 pixel
            } else {
                Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(bitmap)
            // Sets the drawable's bounds to the bitmap size before drawing. This changes the
            // bounds of the drawable passed in.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * Hides the keyboard for the focused view's window. With no focused view, the !! throws
         * and the exception is logged, and the keyboard stays as it is.
         */
        @JvmStatic
        fun hideSoftKeyboard(activity: Activity) {
            try {
                val inputMethodManager = activity.getSystemService(
                    Activity.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            } catch (e: java.lang.Exception) {
                LogUtil.d("exceptionnn", e.message)
            }
        }

    }
}
