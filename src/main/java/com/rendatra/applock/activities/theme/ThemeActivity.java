/*
 * Lists lock screen themes in a three-column grid, one category per load, and lets the user build
 * a theme from a camera photo or a gallery image. Categories come from Constants.ThemeCategory in
 * declaration order. loadListTheme fetches the category at currentPage off the main thread, then
 * adds a full-width header and that category's themes. It loads the next category while fewer than
 * 12 items are shown, or when the user scrolls to the bottom. A picked or captured image goes to
 * CropImageActivity, and the cropped result is looked up as a user theme and opened in
 * ThemePreviewActivity. When a preview returns RESULT_OK this activity finishes. The banner ad
 * callbacks decide when the loading overlay hides.
 */
package com.rendatra.applock.activities.theme;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.applock.R;
import com.rendatra.applock.activities.BaseActivity;
import com.rendatra.applock.adapters.ThemeAdapter;
import com.rendatra.applock.ads.BannerAdsHelper;
import com.rendatra.applock.base.Constants;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.databases.LibraryThemeManager;
import com.rendatra.applock.databases.UserThemeManager;
import com.rendatra.applock.databinding.ActivityThemeBinding;
import com.rendatra.applock.models.NewLockTheme;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThemeActivity extends BaseActivity implements ThemeAdapter.ThemeListener, BannerAdsHelper.BannerAdListener {

    private ActivityThemeBinding binding;
    /**
     * Holds the camera target between the click and the TakePicture callback. That callback only
     * reports success, so the crop step reads the Uri from here.
     */
    private Uri outputUri = null;
    private ThemeAdapter adapter;
    private int selectedThemePosition = -1;
    private Constants.ThemeCategory[] arrCategory;
    private int currentPage = 0;
    /**
     * Index of the last category, set in onCreate to arrCategory.length - 1.
     */
    private int totalPage;
    private boolean isLoading = false;
    private AdView adView = null;

    /**
     * The launchers are registered as field initializers, so registration happens while the
     * activity is constructed, before it starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<String> imagePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(),
                    uri -> {
                        if (uri != null) {
                            openCropImageActivity(uri);
                        }
                    }
            );

    private final ActivityResultLauncher<Uri> takePictureLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            result -> {
                if (result) {
                    openCropImageActivity(outputUri);
                }
            }
    );

    /**
     * ThemePreviewActivity sets RESULT_OK when a theme is applied, and this activity then finishes
     * too.
     */
    private final ActivityResultLauncher<Intent> themePreviewLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    finish();
                }
            }
    );

    private final ActivityResultLauncher<Intent> cropImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // The crop screen returns a string under extra_image_uri, the same key
                        // used to send the image to it. The user theme whose url matches is loaded
                        // before the preview opens.
                        String imageUrl = data.getStringExtra("extra_image_uri");
                        if (imageUrl != null) {
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            Handler handler = new Handler(Looper.getMainLooper());
                            executor.execute(() -> {
                                // Background thread
                                NewLockTheme lockTheme = UserThemeManager.getInstance(getApplicationContext()).getLockThemeByUrl(imageUrl);
                                // UI Thread work here
                                handler.post(() -> {
                                    Intent intent = new Intent(ThemeActivity.this, ThemePreviewActivity.class);
                                    intent.putExtra("extra_theme", lockTheme);
                                    // Marks the preview as a theme made from the user's own image.
                                    // onThemeSelected leaves this extra out, so the preview reads
                                    // false there.
                                    intent.putExtra("extra_new_user_theme", true);
                                    themePreviewLauncher.launch(intent);
                                });
                            });
                            executor.shutdown();
                        }
                    }
                }

                //Delete all cache image
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    Utils.deleteAllChildFiles(new File(getCacheDir(), "TEMP_IMAGE"));
                });
                executor.shutdown();
            }
    );


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("adadadadss", "create");
        binding = ActivityThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.setFullscreenBackground(this, this,R.drawable.bg_lock1);

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.tvTakePhoto.setOnClickListener(v -> {
            outputUri = Utils.getImageOutputUri(this);
            // null when no temporary file could be made; the camera is not opened then.
            if (outputUri != null) {
                takePictureLauncher.launch(outputUri);
            }
        });
        binding.tvSelectImage.setOnClickListener(v -> {
            imagePickerLauncher.launch("image/*");
        });

        adapter = new ThemeAdapter(this, this);
        GridLayoutManager layoutManager = getGridLayoutManager();
        binding.rvTheme.setLayoutManager(layoutManager);
        binding.rvTheme.setAdapter(adapter);

        binding.rvTheme.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1) &&
                        newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadListTheme();
                }
            }
        });

        // loadListTheme does not hide this overlay. The ad callbacks do: one second after a banner
        // loads, or at once if the banner fails.
        binding.rlLoadingView.setVisibility(View.VISIBLE);
        arrCategory = Constants.ThemeCategory.values();
        // totalPage is the last valid index, which is why loadListTheme compares with <=. With 5
        // categories it is 4, and indices 0 to 4 get loaded.
        totalPage = arrCategory.length - 1;
        LogUtil.d("daeaeaeaee", "totalPge " + totalPage);
        loadListTheme();

        BannerAdsHelper adsHelper = new BannerAdsHelper(this, this, this);
        adsHelper.loadBannerAd(binding.flAdPlaceholder, getString(R.string.collapsible_banner_id), true);
    }

    @NonNull
    private GridLayoutManager getGridLayoutManager() {
        // Three columns: view type 1 takes one column and type 2 spans all three, so an item of
        // type 2 fills a whole row. The adapter field is read on each lookup, so it only has to
        // exist before layout runs.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                switch (type) {
                    case 1:
                        return 1;
                    case 2:
                        return 3;
                    default:
                        return -1;
                }
            }
        });
        return layoutManager;
    }

    /**
     * Loads the category at currentPage. The guard admits every index up to totalPage while no
     * other load is running; after the last category, currentPage equals arrCategory.length and
     * loading stops.
     */
    private void loadListTheme() {

        if (!isLoading && (currentPage == 0 || currentPage <= totalPage)) {
            isLoading = true;
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(() -> {
                // Background thread
                String categoryId = arrCategory[currentPage].getCategoryId();
                LogUtil.d("daeaeaeaee", "currentPage " + currentPage);
                LogUtil.d("daeaeaeaee", "category " + categoryId);
                List<NewLockTheme> themeList;
                // USER and ANIME have their own queries; any other category is looked up by its
                // id.
                if (categoryId.equals(Constants.ThemeCategory.USER.getCategoryId())) {
                    themeList = UserThemeManager.getInstance(ThemeActivity.this).getListUserTheme();
                } else if (categoryId.equals(Constants.ThemeCategory.ANIME.getCategoryId())) {
                    themeList = LibraryThemeManager.getInstance(ThemeActivity.this).getListAnimeTheme();
                } else {
                    themeList = LibraryThemeManager.getInstance(ThemeActivity.this).getListThemeInCategory(categoryId);
                }
                // UI Thread work here
                handler.post(() -> {
                    if (!themeList.isEmpty()) {
                        // The header item is a NewLockTheme with id -1 and the category id. It is
                        // added only when the category has themes, so an empty category leaves no
                        // heading.
                        NewLockTheme lockTheme = new NewLockTheme();
                        lockTheme.setId(-1);
                        lockTheme.setCategoryId(categoryId);
                        adapter.addItem(lockTheme);
                        for (NewLockTheme newLockTheme : themeList) {
                            adapter.addItem(newLockTheme);
                        }
                    }

                    // Stops at arrCategory.length, the value that fails the guard, so the chain of
                    // loads ends there.
                    if (currentPage < arrCategory.length) {
                        currentPage += 1;
                    }
                    isLoading = false;

                    //keep load data if list theme is not enough to fill view
                    if (adapter.getItemCount() < 12) {
                        loadListTheme();
                    }
                });
            });
            executor.shutdown();

        }
    }

    /**
     * Passes the image Uri as a string extra. If building or launching the intent throws, a retry
     * toast is shown instead.
     */
    private void openCropImageActivity(Uri uri) {
        Intent intent = new Intent(this, CropImageActivity.class);
        try {
            intent.putExtra("extra_image_uri", uri.toString());
            cropImageLauncher.launch(intent);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onThemeSelected(NewLockTheme theme, int position) {
        selectedThemePosition = position;
        Intent intent = new Intent(this, ThemePreviewActivity.class);
        intent.putExtra("extra_theme", theme);
        themePreviewLauncher.launch(intent);
    }

    @Override
    public void onAdLoaded(@NonNull AdView adView) {
        // Kept so that onPause, onResume and onDestroy can forward their lifecycle calls to the
        // banner.
        this.adView = adView;
        binding.flAdPlaceholder.setVisibility(View.VISIBLE);
        // Clears the placeholder first, so only the newest banner is attached.
        binding.flAdPlaceholder.removeAllViews();
        binding.flAdPlaceholder.addView(adView);

        Handler handler = new Handler();
        handler.postDelayed(() -> binding.rlLoadingView.setVisibility(View.GONE), 1000);
    }

    @Override
    public void onAdFailedToLoad() {
        binding.rlLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        LogUtil.d("adadadadsss", "pause");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
