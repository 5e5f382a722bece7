/*
 * Lets the user pick one image or video and hide it: the file is encrypted into the app's external
 * files folder, a thumbnail is made, a HiddenFile record is saved, and the original is then
 * deleted. A ViewPager2 holds two tabs, the category's own file list and its albums, and opening
 * an album lays another list fragment over the tabs in flContainer. Fragments report taps through
 * the FileListener callbacks, which keep selectedFile, selectedPosition and the hide button's look
 * in step. A hide that succeeds ends the activity, through an interstitial ad when one is loaded
 * or by finishing at once. Back first closes an open album view before it finishes the activity.
 */
package com.rendatra.applock.activities.vault

import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.rendatra.applock.R
import com.rendatra.applock.activities.BaseActivity
import com.rendatra.applock.adapters.ImageVideoAdapter
import com.rendatra.applock.adapters.PagerAdapter
import com.rendatra.applock.ads.InterstitialAdsHelper
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.DialogHelper
import com.rendatra.applock.base.Encoder
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.LogUtil
import com.rendatra.applock.base.SharedPref
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databases.HiddenFileManager
import com.rendatra.applock.databinding.ActivityAddImageVideoBinding
import com.rendatra.applock.fragments.AlbumFragment
import com.rendatra.applock.fragments.ImageVideoFragment
import com.rendatra.applock.models.Album
import com.rendatra.applock.models.HiddenFile
import com.rendatra.applock.models.ItemFile
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class AddImageVideoActivity : BaseActivity(), ImageVideoAdapter.FileListener, InterstitialAdsHelper.InterstitialAdListener {

    lateinit var binding: ActivityAddImageVideoBinding
    lateinit var dialogHelper: DialogHelper
    private lateinit var imageVideoFragment: ImageVideoFragment
    private lateinit var albumFragment: Fragment
    private lateinit var adapter: PagerAdapter
    private var listFragment : ArrayList<Fragment> = ArrayList()
    private lateinit var interstitialAdsHelper: InterstitialAdsHelper
    /**
     * Replaced in onCreate by the "extraFileCategory" intent extra; only "categoryImage" and
     * "categoryVideo" build the pages and set the title.
     */
    private var category: String? = "categoryImage"
    /**
     * True while an album's file list covers the tabs; the back handler reads it to decide between
     * closing that view and finishing.
     */
    private var isShowImageInAlbum: Boolean = false
    /**
     * The single selected file, null when nothing is selected; onFileSelected and onFileUnselected
     * always set it together with selectedPosition.
     */
    var selectedFile: ItemFile? = null
    /**
     * Adapter position of the selection in currentFragment's list, with -1 meaning no selection.
     */
    private var selectedPosition: Int = -1

    /**
     * Blocks a second tap from starting another encryption while one runs; only the failure paths
     * reset it, because success ends the activity.
     */
    private var isHiding = false

    /**
     * Gets the result of the system delete request on Android R and above; whatever the user
     * answers, showInterstitialAd runs, so the activity ends either way.
     */
    val deleteFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            showInterstitialAd()
        }

    /**
     * The fragment whose list holds the current selection, so that a stale selection can be
     * cleared in that fragment's list.
     */
    private var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddImageVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)
        category = intent.getStringExtra("extraFileCategory")
        LogUtil.d("adadaxxx", "category " + category)
        dialogHelper = DialogHelper(this, this)
        interstitialAdsHelper = InterstitialAdsHelper(this, this,this)
        // The adapter starts with the list that is filled just below, and setListFragment then
        // hands over the filled list.
        adapter = PagerAdapter(this, this, listFragment)
        binding.vpImageVideo.adapter = adapter
        listFragment.clear()
        if (category == "categoryImage") {
            binding.tvTitle.setText(R.string.image)
            imageVideoFragment = ImageVideoFragment.newInstance("categoryImage", null)
            listFragment.add(imageVideoFragment)
            albumFragment = AlbumFragment.newInstance("categoryImage")
            listFragment.add(albumFragment)
        } else if (category == "categoryVideo") {
            binding.tvTitle.setText(R.string.video)
            imageVideoFragment = ImageVideoFragment.newInstance("categoryVideo", null)
            listFragment.add(imageVideoFragment)
            albumFragment = AlbumFragment.newInstance("categoryVideo")
            listFragment.add(albumFragment)
        }
        adapter.setListFragment(listFragment)
        // Position 0 is titled after the category's own list and position 1 is the album tab; any
        // category other than "categoryImage" titles tab 0 as video.
        TabLayoutMediator(binding.tlImageVideo, binding.vpImageVideo) { tab, position ->
            if (position == 0) {
                if (category == "categoryImage") {
                    tab.setText(R.string.image)
                } else {
                    tab.setText(R.string.video)
                }
            } else {
                tab.setText(R.string.album)
            }
        }.attach()

        // On each page switch, a selection is first cleared in the fragment that held it, and only
        // then does currentFragment move. For example, selecting item 3 on tab 0 and swiping to
        // albums unselects item 3 and greys out the hide button.
        binding.vpImageVideo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int){
                super.onPageSelected(position)
                if(position == 0){
                    LogUtil.d("adadadad", "unselect album")
                    if(selectedPosition != -1){
                        if(currentFragment is ImageVideoFragment){
                            (currentFragment as ImageVideoFragment).unselectItem(selectedPosition)
                        }
                        onFileUnselected()
                    }
                    currentFragment = imageVideoFragment
                }else {
                    LogUtil.d("adadadad", "unselect image")
                    if(selectedPosition != -1){
                        if(currentFragment is ImageVideoFragment){
                            (currentFragment as ImageVideoFragment).unselectItem(selectedPosition)
                        }
                        onFileUnselected()
                    }
                    currentFragment = albumFragment
                }
            }
        })

        binding.tvHide.setOnClickListener {
            onClickHide()
        }
        handleOnBackPressed()
    }


    /**
     * Runs the hide pipeline: encrypt on an IO coroutine, then on the main thread build the
     * record, load a thumbnail with Glide, save the record and delete the original, ending in an
     * ad or finish.
     */
    private fun onClickHide() {
        if(selectedFile != null && !isHiding) {
            isHiding = true
            // Captured by the coroutine, written on the IO thread and read in invokeOnCompletion;
            // it stays RESULT_FAIL unless encryption returns normally.
            var encryptResult = Constants.RESULT_FAIL
            // The encrypted name is worked out once, so the encryption step and the cleanup after
            // a thumbnail failure both point at the same output file.
            val fileEncryptedName = FileUtils.getFileEncryptedName(selectedFile!!)
            // A local copy keeps the file being processed fixed even if selectedFile changes while
            // the work runs.
            val file = selectedFile!!
            val activity = this
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
                }
                // When file.file is null this block is skipped, encryptResult stays RESULT_FAIL,
                // and the user sees the error dialog.
                file.file?.apply {
                    try {
                        //create file input stream for the input source file
                        val inputStream: InputStream = FileInputStream(this)

                        //create file output stream for the destination file
                        val outputFile = File(getExternalFilesDir(""), fileEncryptedName)
                        val out = FileOutputStream(outputFile)

                        //encrypt the image data and write to the output stream
                        Encoder.encrypt(inputStream, out)
                        // Reached only when Encoder.encrypt returns without throwing.
                        encryptResult = Constants.RESULT_SUCCESS

                    } catch (e: Exception) {
                        encryptResult = Constants.RESULT_FAIL
                    }
                }
            }.invokeOnCompletion {
                if (Utils.isActivityValid(activity)) {
                    runOnUiThread {

                        if (encryptResult == Constants.RESULT_SUCCESS) {
                            // If the selection was cleared while encryption ran, this is handled
                            // as a failure and the error dialog is shown.
                            if (activity.selectedFile != null) {
                                val hiddenFile = HiddenFile()
                                hiddenFile.fileTitle = FileUtils.getFileNameWithoutExtension(file.name)
                                hiddenFile.fileDate = System.currentTimeMillis()
                                hiddenFile.fileExtension = FileUtils.getFileExtension(file.name)
                                hiddenFile.fileOriginPath = file.path
                                hiddenFile.fileCategory = activity.category
                                // Only videos carry a duration in the record.
                                if (activity.category == "categoryVideo") {
                                    hiddenFile.fileDuration = file.duration
                                }
                                hiddenFile.fileSize = file.size
                                hiddenFile.fileEncryptName = fileEncryptedName
                                hiddenFile.fileBackupState = Constants.BACKUP_STATE_LOCAL

                                // Glide decodes the original at a 500 px override size for the
                                // thumbnail; the record is saved only once this decode succeeds.
                                Glide.with(applicationContext).asBitmap()
                                    .load(file.path)
                                    .override(500)
                                    .into(object : com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                        override fun onResourceReady(
                                            resource: Bitmap,
                                            transition: Transition<in Bitmap>?
                                        ) {
                                            // Encoding the thumbnail, the database insert and the
                                            // delete request are all started off the main thread.
                                            CoroutineScope(Dispatchers.IO).launch {
                                                val bytes = Utils.getByteArrayFromBitmap(resource)
                                                hiddenFile.thumbnail = bytes
                                                val manager = HiddenFileManager.getInstance(applicationContext)
                                                manager.addHiddenFile(hiddenFile)
                                                // deleteFile starts its own coroutine, so this
                                                // returns before the file is removed or the system
                                                // dialog appears.
                                                activity.deleteFile(file)
                                            }.invokeOnCompletion {
                                                runOnUiThread {
                                                    activity.hideLoadingView()
                                                    setResult(RESULT_OK)
                                                    // Below R, deleteFile removes the file directly and
                                                    // has no result callback, so the ad or finish
                                                    // happens here; from R on, the deleteFileLauncher
                                                    // callback does it after the user answers the delete
                                                    // request.
                                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                                        showInterstitialAd()
                                                    }
                                                    // Analytics failures are caught, so they cannot
                                                    // break the finish path.
                                                    try {
                                                        FirebaseAnalytics.getInstance(activity)
                                                            .logEvent("APP_LOCK_ADD_FILE_SUCCESS", Bundle())
                                                    } catch (e: java.lang.Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }

                                            }
                                        }

                                        // Deletes the encrypted copy already written, since no
                                        // record will point to it, and resets isHiding so the user
                                        // can try again.
                                        override fun onLoadFailed(errorDrawable: Drawable?) {
                                            isHiding = false
                                            File(getExternalFilesDir(""), fileEncryptedName).delete()
                                            activity.hideLoadingView()
                                            activity.dialogHelper.showErrorDialog(activity.getString(R.string.an_error_occurred), activity.getString(R.string.error_try_again))
                                        }
                                    })

                            } else {
                                isHiding = false
                                activity.hideLoadingView()
                                activity.dialogHelper.showErrorDialog(activity.getString(R.string.an_error_occurred), activity.getString(R.string.error_try_again))

                            }
                        } else {
                            isHiding = false
                            activity.hideLoadingView()
                            activity.dialogHelper.showErrorDialog(activity.getString(R.string.an_error_occurred), activity.getString(R.string.error_try_again))
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the original media file after it has been hidden.
     */
    fun deleteFile(file: ItemFile) {
        CoroutineScope(Dispatchers.IO).launch {
            // From Android R, the original is removed through a system confirmation built by
            // MediaStore.createDeleteRequest and launched via deleteFileLauncher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val uriList: MutableList<Uri> = ArrayList()
                val uri = FileUtils.getUriFromItemFile(this@AddImageVideoActivity, file)
                uriList.add(uri)
                withContext(Dispatchers.Main){
                    // While the preference says so, the app's own explanation dialog comes first;
                    // the preference is cleared only when that dialog reports true, so otherwise
                    // it appears again next time.
                    val isFirstCreateRequest = SharedPref.getInstance(this@AddImageVideoActivity).needShowRequestDeleteDialog()
                    if(isFirstCreateRequest == true){
                        dialogHelper.showRequestDeleteDialog(
                            getString(R.string.request_permission),
                            getString(R.string.delete_warning_message)
                        ) {
                            if (it) {
                                SharedPref.getInstance(this@AddImageVideoActivity).setNeedShowRequestDeleteDialog(false)
                            }
                            // The system delete request is launched whatever the explanation
                            // dialog returned.
                            try {
                                val pendingIntent = MediaStore.createDeleteRequest(contentResolver, uriList)
                                deleteFileLauncher.launch(IntentSenderRequest.Builder(pendingIntent.intentSender).build())
                            } catch (e: IntentSender.SendIntentException) {
                                dialogHelper.showErrorDialog(
                                    getString(R.string.warning),
                                    getString(R.string.delete_warning_message)
                                )
                            }
                        }
                    }else{
                        try {
                            val pendingIntent = MediaStore.createDeleteRequest(contentResolver, uriList)
                            deleteFileLauncher.launch(IntentSenderRequest.Builder(pendingIntent.intentSender).build())
                        } catch (e: IntentSender.SendIntentException) {
                            dialogHelper.showErrorDialog(
                                getString(R.string.warning),
                                getString(R.string.delete_warning_message)
                            )
                        }
                    }
                }

            } else {
                // Below R the file is deleted directly; a false return from File.delete reaches
                // the warning dialog as an exception does.
                try {
                    if (!file.file.delete()) throw IOException("Could not delete " + file.path)
                } catch (e: Exception) {
                    LogUtil.d("exceptionnn", e.message)
                    withContext(Dispatchers.Main){
                        dialogHelper.showErrorDialog(
                            getString(R.string.warning),
                            getString(R.string.delete_warning_message)
                        )
                    }
                }
            }
        }
    }


    /**
     * With a loaded ad, the activity finishes later in onInterstitialAdClosed; with no ad it
     * finishes at once, so every call ends the activity.
     */
    fun showInterstitialAd(){
        val interstitialAd = interstitialAdsHelper.interstitialAd
        if(interstitialAd != null){
            interstitialAd.show(this)
        }else{
            finish()
        }
    }
    fun showLoadingView(){
        LogUtil.d("adadadadadcc", "show loading")
        binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
    }

    fun hideLoadingView(){
        LogUtil.d("adadadadadcc", "hide loading")
        binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
    }

    /**
     * Shows one album's files: a new ImageVideoFragment filtered by the album goes into
     * flContainer over the hidden tabs and onto the back stack.
     */
    fun showAlbumImage(album: Album){
        isShowImageInAlbum = true
        binding.tvTitle.text = album.name
        binding.tlImageVideo.visibility = View.INVISIBLE
        binding.flContainer.visibility = View.VISIBLE

        val category = album.category
        val fragment = ImageVideoFragment.newInstance(category, album)

        val transaction = supportFragmentManager.beginTransaction()
        // The tag carries the container's current child count, so the first album opened is tagged
        // "LIST_FILE_FRAGMENT_0".
        transaction.add(R.id.fl_container, fragment, "LIST_FILE_FRAGMENT_${binding.flContainer.childCount}")
        transaction.addToBackStack(null) // add transaction to backstack
        transaction.commit()
        // Selections now come from the album's list, so later unselects must go to this fragment.
        currentFragment = fragment
    }

    /**
     * Keeps a single selection: the previous item is unselected in currentFragment before the new
     * file and position are stored, and the hide button takes its active style.
     */
    override fun onFileSelected(adapterPosition: Int, file: ItemFile) {
        LogUtil.d("adadsss", "select")
        if(selectedPosition != -1){
            if(currentFragment is ImageVideoFragment){
                (currentFragment as ImageVideoFragment).unselectItem(selectedPosition)
            }
        }
        selectedFile = file
        selectedPosition = adapterPosition
        binding.tvHide.background = Utils.getDrawable(this, R.drawable.bg_button_blue)
        binding.tvHide.setTextColor(Utils.getColor(this, R.color.color_text_white))
    }

    /**
     * Resets to the -1 sentinel and greys the button; a tap on it then does nothing, because
     * onClickHide needs a non-null selectedFile.
     */
    override fun onFileUnselected() {
        selectedFile = null
        selectedPosition = -1
        binding.tvHide.background = Utils.getDrawable(this, R.drawable.bg_button_disable)
        binding.tvHide.setTextColor(Utils.getColor(this, R.color.colorGrey4))
    }

    /**
     * The back arrow sends its clicks through the dispatcher, so it behaves the same as system
     * back.
     */
    private fun handleOnBackPressed(){
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The callback is always enabled, so every back press comes here before anything else.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if(isShowImageInAlbum){
                    if(category == "categoryImage"){
                        binding.tvTitle.setText(R.string.image)
                    }else if(category == "categoryVideo"){
                        binding.tvTitle.setText(R.string.video)
                    }
                    binding.tlImageVideo.visibility = View.VISIBLE
                    // Clears the overlay's views and pops the album fragment's transaction from
                    // the back stack, restoring the tabbed layout.
                    binding.flContainer.removeAllViews()
                    binding.flContainer.visibility = View.INVISIBLE
                    isShowImageInAlbum = false
                    // A selection made inside the album is cleared before leaving, so it does not
                    // carry over to the tabs.
                    if(selectedPosition != -1){
                        if(currentFragment is ImageVideoFragment){
                            (currentFragment as ImageVideoFragment).unselectItem(selectedPosition)
                        }
                        onFileUnselected()
                    }
                    supportFragmentManager.popBackStack()
                    // Points currentFragment back at whichever tab the pager shows.
                    currentFragment = if (binding.vpImageVideo.currentItem == 0) imageVideoFragment else albumFragment
                }else{
                    finish()
                }

            }

        })

    }

    /**
     * Nothing is done when an ad loads; showInterstitialAd checks
     * interstitialAdsHelper.interstitialAd at the moment it is called.
     */
    override fun onInterstitialAdLoaded() {

    }

    /**
     * A failed load leaves interstitialAd null, so showInterstitialAd simply finishes.
     */
    override fun onInterstitialAdFailedToLoad() {

    }

    override fun onInterstitialAdOpened() {

    }

    /**
     * Closing the ad is the last step of a successful hide.
     */
    override fun onInterstitialAdClosed() {
        finish()
    }

}
