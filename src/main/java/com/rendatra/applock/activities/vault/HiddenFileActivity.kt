/*
 * Shows the hidden items of one category, chosen by the extraFileCategory string in the launching
 * intent, as a list or a three-column grid, and lets the user add, open and back up items.
 * onCreate sets the title, layout manager, padding and add target from the category and builds the
 * adapter. It then loads items from HiddenFileManager on a background coroutine and hands them to
 * the adapter on the UI thread. Every add, viewer and backup screen is started through an
 * activity-result launcher, and its callback uses the result code and category to decide whether
 * to reload the list. A banner ad is loaded into a placeholder, and the AdView it delivers is kept
 * so the activity's resume, pause and destroy reach it.
 */
package com.rendatra.applock.activities.vault

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendatra.applock.R
import com.rendatra.applock.activities.BaseActivity
import com.rendatra.applock.adapters.HiddenFileAdapter
import com.rendatra.applock.ads.BannerAdsHelper
import com.rendatra.applock.base.Constants
import com.rendatra.applock.base.DialogHelper
import com.rendatra.applock.base.FileUtils
import com.rendatra.applock.base.PermissionUtils
import com.rendatra.applock.base.SharedPref
import com.rendatra.applock.base.Utils
import com.rendatra.applock.databases.HiddenFileManager
import com.rendatra.applock.databinding.ActivityHiddenFileBinding
import com.rendatra.applock.models.HiddenFile
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HiddenFileActivity : BaseActivity(),
    HiddenFileAdapter.HiddenFileListener, BannerAdsHelper.BannerAdListener {
    /**
     * Screen that the add button opens. handleHiddenFileCategory sets it for every category except
     * contacts, and the two contact choices replace it, so for contacts it is only read after one
     * of them assigns it.
     */
    private lateinit var addFileIntent: Intent
    /**
     * Linear for contacts, audio, links and notes, and a three-column grid for images and videos.
     * It is assigned before setupRecyclerView reads it.
     */
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var adapter: HiddenFileAdapter
    private lateinit var dialogHelper: DialogHelper
    lateinit var binding: ActivityHiddenFileBinding
    /**
     * Category key taken from the intent. Every branch in this class compares it with the same six
     * string values, and any other value matches none of them.
     */
    var category: String? = null
    /**
     * Null until onAdLoaded delivers an ad, so the lifecycle calls below do nothing before then.
     */
    private var bannerAdView: AdView? = null

    /**
     * When an add screen returns RESULT_OK, the list reloads and then the warning dialog appears
     * if the shared preferences ask for it. Any other result changes nothing.
     */
    private val addFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                getListFile()
                if (SharedPref.getInstance(this).needShowWarningDialog()) {
                    dialogHelper.showWarningDialog()
                }
            }
        }

    /**
     * Each return from a viewer empties the preview directory, whatever the result code, before
     * handleResult decides on a reload.
     */
    private val showFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            FileUtils.deleteAllChildFiles(FileUtils.getPreviewDirectory(this))
            handleResult(result)
        }

    /**
     * The result code is ignored and the permission is checked again, so the contact picker opens
     * only if the permission is now held.
     */
    private val requestContactPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PermissionUtils.hasContactPermission(this)) {
                openSelectContactActivity()
            }
        }

    /**
     * Returns from backup follow the same reload rules as returns from a viewer.
     */
    private val backupLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHiddenFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1)
        // The activity is passed as the listener, so onAdLoaded or onAdFailedToLoad below receives
        // the outcome.
        val bannerAdsHelper = BannerAdsHelper(this, this, this)
        bannerAdsHelper.loadBannerAd(
            binding.flAdPlaceholder,
            getString(R.string.collapsible_banner_id),
            false
        )

        dialogHelper = DialogHelper(this, this)
        category = intent.getStringExtra("extraFileCategory")
        // Order matters: handleHiddenFileCategory assigns layoutManager, setupRecyclerView reads
        // it and creates the adapter, and getListFile needs that adapter when its load completes.
        handleHiddenFileCategory()
        setupRecyclerView()
        getListFile()

        binding.ivAdd.setOnClickListener {
            // Contacts have two add routes, so the button opens the bottom sheet instead of using
            // addFileIntent.
            if (category == "categoryContact") {
                binding.clBottomSheet.visibility = View.VISIBLE
            } else {
                // The category is passed on under the same extra key this activity was started
                // with.
                addFileIntent.putExtra("extraFileCategory", category)
                addFileLauncher.launch(addFileIntent)
            }
        }
        binding.ivCloseBottomSheet.setOnClickListener { closeBottomSheet() }
        binding.ivContacts.setOnClickListener { selectContactFromDevice() }
        binding.tvContacts.setOnClickListener { selectContactFromDevice() }
        binding.ivNewContact.setOnClickListener { addNewContact() }
        binding.tvNewContact.setOnClickListener { addNewContact() }
        binding.ivBackup.setOnClickListener {
            val intent = Intent(this, BackupFileActivity::class.java)
            backupLauncher.launch(intent)
        }
        handleOnBackPressed()
    }

    /**
     * Contact, link and note viewers receive the clicked HiddenFile itself, while audio, image and
     * video viewers receive only its position in the list. A category outside the six leaves
     * intent null, and the click does nothing.
     */
    override fun onClickHiddenFile(hiddenFile: HiddenFile, position: Int) {
        var intent: Intent? = null
        when (category) {
            "categoryContact" -> {
                intent = Intent(this, ShowContactActivity::class.java)
                    .putExtra("extraHiddenFile", hiddenFile)
            }

            "categoryAudio" -> {
                intent = Intent(this, ShowAudioActivity::class.java)
                    .putExtra("extraSelectedPosition", position)
            }

            "categoryImage" -> {
                intent = Intent(this, ShowImageActivity::class.java)
                    .putExtra("extraSelectedPosition", position)
            }

            "categoryVideo" -> {
                intent = Intent(this, ShowVideoActivity::class.java)
                    .putExtra("extraSelectedPosition", position)
            }

            "categoryLink" -> {
                intent = Intent(this, ShowLinkActivity::class.java)
                    .putExtra("extraHiddenFile", hiddenFile)
            }

            "categoryNote" -> {
                intent = Intent(this, ShowNoteActivity::class.java)
                    .putExtra("extraHiddenFile", hiddenFile)
            }
        }
        intent?.let { showFileLauncher.launch(it) }
    }

    // 201 reloads only media categories, 202 reloads any category
    private fun handleResult(result: ActivityResult) {
        // Under RESULT_OK only the contact, link and note lists reload. For example, a note viewer
        // returning RESULT_OK reloads the list, but an image viewer returning RESULT_OK does not.
        // Any code other than the three checked here leaves the list as it is.
        if (result.resultCode == RESULT_OK) {
            if (category == "categoryContact" ||
                category == "categoryLink" || category == "categoryNote"
            ) {
                getListFile()
            }
        } else if (result.resultCode == Constants.RESULT_RESTORE_FILE) {
            if (category == "categoryAudio" ||
                category == "categoryImage" || category == "categoryVideo"
            ) {
                getListFile()
            }
        } else if (result.resultCode == Constants.RESULT_DELETE_FILE) {
            getListFile()
        }
    }

    private fun setupRecyclerView() {
        binding.rvListFile.layoutManager = layoutManager
        adapter = HiddenFileAdapter(this, this)
        binding.rvListFile.adapter = adapter
    }

    private fun handleHiddenFileCategory() {
        // Values are converted from dp to pixels. List categories get 15dp on the sides and top,
        // grid categories get 3dp on the sides and 10dp on top, and all categories get 60dp at the
        // bottom.
        val gridMarginVertical = Utils.dpToPx(this, 10f)
        val gridMarginHorizontal = Utils.dpToPx(this, 3f)
        val paddingBottom = Utils.dpToPx(this, 60f)
        val paddingHorizontal = Utils.dpToPx(this, 15f)
        when (category) {
            "categoryContact" -> {
                binding.tvTitle.setText(R.string.contact)
                // No addFileIntent is set here; the contact choices in the bottom sheet set it.
                layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.rvListFile.setPadding(
                    paddingHorizontal,
                    paddingHorizontal,
                    paddingHorizontal,
                    paddingBottom
                )
            }

            "categoryAudio" -> {
                binding.tvTitle.setText(R.string.audio)
                addFileIntent = Intent(this, AddAudioActivity::class.java)
                layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.rvListFile.setPadding(
                    paddingHorizontal,
                    paddingHorizontal,
                    paddingHorizontal,
                    paddingBottom
                )
            }

            "categoryImage" -> {
                binding.tvTitle.setText(R.string.image)
                addFileIntent = Intent(this, AddImageVideoActivity::class.java)
                // Images and videos share one add screen and a three-column grid.
                layoutManager = GridLayoutManager(this, 3)
                binding.rvListFile.setPadding(
                    gridMarginHorizontal,
                    gridMarginVertical,
                    gridMarginHorizontal,
                    paddingBottom
                )
            }

            "categoryVideo" -> {
                binding.tvTitle.setText(R.string.video)
                addFileIntent = Intent(this, AddImageVideoActivity::class.java)
                layoutManager = GridLayoutManager(this, 3)
                binding.rvListFile.setPadding(
                    gridMarginHorizontal,
                    gridMarginVertical,
                    gridMarginHorizontal,
                    paddingBottom
                )
            }

            "categoryLink" -> {
                binding.tvTitle.setText(R.string.link)
                addFileIntent = Intent(this, AddLinkActivity::class.java)
                layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.rvListFile.setPadding(
                    paddingHorizontal,
                    paddingHorizontal,
                    paddingHorizontal,
                    paddingBottom
                )
            }

            "categoryNote" -> {
                binding.tvTitle.setText(R.string.note)
                addFileIntent = Intent(this, AddNoteActivity::class.java)
                layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding.rvListFile.setPadding(
                    paddingHorizontal,
                    paddingHorizontal,
                    paddingHorizontal,
                    paddingBottom
                )
            }
        }
    }

    private fun getListFile() {
        // The list is filled on the IO thread and read only after the job has ended, on the UI
        // thread.
        val list = ArrayList<HiddenFile>()
        val activity: Activity = this@HiddenFileActivity
        CoroutineScope(Dispatchers.IO).launch {
            // The loading overlay is switched on from Main because view changes must run on the UI
            // thread.
            withContext(Dispatchers.Main) {
                binding.layoutLoadingView.rlLoadingView.visibility = View.VISIBLE
            }
            val listHiddenFile =
                HiddenFileManager.getInstance(activity).getListHiddenFile(category)
            list.addAll(listHiddenFile)
        }.invokeOnCompletion {
            if (Utils.isActivityValid(activity)) {
                activity.runOnUiThread {
                    adapter.setItems(list)
                    // With zero items the empty view is shown. Otherwise it is made INVISIBLE,
                    // which keeps its space in the layout.
                    if (list.size == 0) {
                        binding.layoutEmptyList.clEmptyList.visibility = View.VISIBLE
                    } else {
                        binding.layoutEmptyList.clEmptyList.visibility = View.INVISIBLE
                    }
                    binding.layoutLoadingView.rlLoadingView.visibility = View.GONE
                }
            }
        }
    }

    private fun handleOnBackPressed() {
        val activity = this
        // The back icon goes through the dispatcher, so it reaches the same callback as system
        // back.
        binding.ivBack.setOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back only finishes the activity, with no further checks.
                finish()
            }
        })
    }

    private fun closeBottomSheet() {
        binding.clBottomSheet.visibility = View.GONE
    }

    private fun selectContactFromDevice() {
        if (!PermissionUtils.hasContactPermission(this)) {
            val intent = Intent(this, RequestContactPermissionActivity::class.java)
            requestContactPermissionLauncher.launch(intent)
        } else {
            openSelectContactActivity()
        }
    }

    private fun openSelectContactActivity() {
        // Both contact routes reuse addFileLauncher, so a RESULT_OK return reloads the contact
        // list and may show the warning dialog. The sheet is hidden right after the launch.
        addFileIntent = Intent(this, SelectContactActivity::class.java)
        addFileLauncher.launch(addFileIntent)
        closeBottomSheet()
    }

    private fun addNewContact() {
        addFileIntent = Intent(this, AddContactActivity::class.java)
        addFileLauncher.launch(addFileIntent)
        closeBottomSheet()
    }


    override fun onResume() {
        super.onResume()
        // The shimmer stands in for the ad until onAdLoaded stops and hides it.
        binding.shimmerFrameLayout.startShimmer()
        // Forwarded to the loaded AdView, if there is one.
        bannerAdView?.resume()
    }

    override fun onPause() {
        binding.shimmerFrameLayout.stopShimmer()
        bannerAdView?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // The ad view is destroyed before super.onDestroy runs.
        bannerAdView?.destroy()
        super.onDestroy()
    }

    override fun onAdLoaded(adView: AdView) {
        // The loaded AdView replaces the shimmer. removeAllViews runs first, so the placeholder
        // holds at most one ad if this is called again.
        binding.shimmerFrameLayout.stopShimmer()
        binding.shimmerFrameLayout.visibility = View.GONE
        bannerAdView = adView
        binding.flAdPlaceholder.visibility = View.VISIBLE
        binding.flAdPlaceholder.removeAllViews()
        binding.flAdPlaceholder.addView(adView)
    }

    override fun onAdFailedToLoad() {
        // On failure the whole ad container is hidden, not just the placeholder.
        binding.flAdContainer.visibility = View.GONE
    }

    /**
     * No action is taken for open, click or close events.
     */
    override fun onAdOpened() {
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
    }
}
