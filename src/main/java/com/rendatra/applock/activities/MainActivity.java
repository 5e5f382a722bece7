/*
 * Runs the main screen of an app-locking tool. It shows the selected apps as pages of eight in a
 * pager, with an add-app button first, along with recent unlock history, vault category tiles, an
 * upgrade banner, a rate prompt and ads. Clicks that lead to theme, settings or vault first show a
 * loaded interstitial, if there is one, and record the pending target in eventAfterAd;
 * onInterstitialAdClosed performs that target afterwards. Database reads run on a one-shot
 * background executor and post their results back to the main looper. Each onResume pushes the
 * user through password setup, an optional security question, and then the permission screen or
 * the lock service.
 */
package com.rendatra.applock.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rendatra.applock.R;
import com.rendatra.applock.activities.theme.ThemeActivity;
import com.rendatra.applock.activities.vault.HiddenFileActivity;
import com.rendatra.applock.activities.vault.RequestStoragePermissionActivity;
import com.rendatra.applock.adapters.SelectedAppAdapter;
import com.rendatra.applock.adapters.UnlockHistoryAdapter;
import com.rendatra.applock.adapters.ViewPagerAdapter;
import com.rendatra.applock.ads.InterstitialAdsHelper;
import com.rendatra.applock.ads.NativeAdsHelper;
import com.rendatra.applock.base.Constants;
import com.rendatra.applock.base.DialogHelper;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.PermissionUtils;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.databases.DatabaseManager;
import com.rendatra.applock.databases.UnlockHistoryManager;
import com.rendatra.applock.databinding.ActivityMainBinding;
import com.rendatra.applock.models.AdAppInfo;
import com.rendatra.applock.models.AppInfo;
import com.rendatra.applock.models.Page;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends BaseActivity implements NativeAdsHelper.NativeAdListener, InterstitialAdsHelper.InterstitialAdListener, SelectedAppAdapter.AppListener {
    private List<Page> listPage;
    private ViewPagerAdapter pagerAdapter;

    private ActivityMainBinding binding;
    private DialogHelper dialogHelper;
    private InterstitialAdsHelper adsHelper;
    /**
     * Codes for what onInterstitialAdClosed does once an ad is dismissed; EVENT_EXIT matches none
     * of its branches, so it leaves the user on this screen.
     */
    private static int EVENT_EXIT = 0, EVENT_OPEN_SETTINGS = 1, EVENT_CHANGE_THEME = 2, EVENT_OPEN_HIDDEN_FILE = 3;
    /**
     * Set just before an interstitial is shown and read after it closes, so it must name the
     * target of the click that triggered the ad.
     */
    private int eventAfterAd = EVENT_EXIT;
    /**
     * Built by each vault tile click and opened either at once or after the interstitial closes,
     * so it always holds the most recently clicked category.
     */
    private Intent hiddenFileIntent;
    private BottomSheetDialog selectAppDialog;
    /**
     * Stays null when no language was stored at creation; settingLauncher compares it with the
     * stored code to decide whether to recreate.
     */
    private String currentLanguageCode;
    private UnlockHistoryAdapter adapter;
    /**
     * Set from the password screen's result and consumed by the next onResume, which shows the
     * security question dialog once and then clears it.
     */
    private boolean isFirstTimeSetPass;
    /**
     * On RESULT_OK the pages are rebuilt and the pager jumps to the last page; any other result
     * leaves the list as it was.
     */
    private final ActivityResultLauncher<Intent> addAppLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    LogUtil.d("adadadad", "reload");
                    loadListSelectedApp(true);
                }
            });
    /**
     * Activity results are delivered before onResume, so the flag read here is already set when
     * the following onResume decides whether to ask for a security question.
     */
    private final ActivityResultLauncher<Intent> setPassLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    LogUtil.d("ddddddd", "result");
                    isFirstTimeSetPass = result.getData().getBooleanExtra(
                            "extra_first_time_set_pass", false);
                }
            });

    /**
     * The result is ignored because onResume checks both permissions again whenever this screen
     * comes back.
     */
    private final ActivityResultLauncher<Intent> appLockPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {

            });

    /**
     * Settings can change the pro state and the language, so both are checked on any result code.
     * For example, starting with no stored code and returning with a non-empty code recreates the
     * screen, and the same code before and after does not.
     */
    private final ActivityResultLauncher<Intent> settingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                loadUpgradeToProVersionData();
                String appLanguageCode = SharedPref.getInstance(getApplicationContext()).getAppLanguageCode();
                // no language stored at startup counts as an empty code
                if (currentLanguageCode == null ? !appLanguageCode.isEmpty() : !currentLanguageCode.equals(appLanguageCode)) {
                    recreate();
                }
            });

    /**
     * Only the delete result clears the list here; other results leave the shown history
     * untouched.
     */
    private final ActivityResultLauncher<Intent> unlockHistoryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Constants.RESULT_DELETE) {
                    adapter.removeAllItem();
                    binding.layoutEmptyList.clEmptyList.setVisibility(View.VISIBLE);
                }
            });

    /**
     * Refreshes the banner on any result code, since a purchase may have completed whatever the
     * screen returned.
     */
    private final ActivityResultLauncher<Intent> upgradeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                loadUpgradeToProVersionData();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty stored code leaves currentLanguageCode null, which settingLauncher treats as
        // "no language chosen".
        if (!SharedPref.getInstance(this).getAppLanguageCode().isEmpty())
            currentLanguageCode = SharedPref.getInstance(this).getAppLanguageCode();

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utils.setFullscreenBackground(this, MainActivity.this, R.drawable.bg_lock1);
        dialogHelper = new DialogHelper(MainActivity.this, MainActivity.this);

        setUpRecyclerView();
        adsHelper = new InterstitialAdsHelper(MainActivity.this, this, this);
        showUnlockHistory();
        loadUpgradeToProVersionData();
        // Listeners are attached last because they use dialogHelper and adsHelper, which are
        // created above.
        initListener();
    }

    private void initListener() {
        // Shows the interstitial if one is loaded and defers the theme screen to
        // onInterstitialAdClosed; otherwise it opens the theme screen directly.
        binding.clTheme.setOnClickListener(v -> {
            InterstitialAd interstitialAd = adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                eventAfterAd = EVENT_CHANGE_THEME;
                interstitialAd.show(MainActivity.this);
            } else {
                startActivity(new Intent(MainActivity.this, ThemeActivity.class));
            }
        });

        binding.clVault.setOnClickListener(v -> Utils.openApp(MainActivity.this, "com.rendatra.vault"));

        binding.clChangePassword.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, SetPassActivity.class);
            intent.putExtra("extra_change_unlock_pass", true);
            startActivity(intent);
        });

        binding.clRelock.setOnClickListener(v -> dialogHelper.showRelockModeDialog());

        binding.clSetting.setOnClickListener(v -> {
            InterstitialAd interstitialAd = adsHelper.getInterstitialAd();
            if (interstitialAd != null) {
                eventAfterAd = EVENT_OPEN_SETTINGS;
                interstitialAd.show(MainActivity.this);
            } else {
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                settingLauncher.launch(intent);
            }
        });

        // Visibility is decided once per creation; the answer buttons below hide the card again.
        if (needShowInviteRateApp()) {
            binding.layoutInviteRateApp.clRate.setVisibility(View.VISIBLE);
        } else {
            binding.layoutInviteRateApp.clRate.setVisibility(View.GONE);
        }

        // Both answers mark the prompt as handled, so needShowInviteRateApp returns false from
        // then on; the card is hidden 1000 ms later, after the dialog has opened.
        binding.layoutInviteRateApp.clGood.setOnClickListener(view -> {
            SharedPref.getInstance(MainActivity.this).setHasRatedOrFeedbacked(true);
            dialogHelper.showInviteRateAppDialog();
            new Handler().postDelayed(() -> binding.layoutInviteRateApp.clRate.setVisibility(View.GONE), 1000);
        });

        binding.layoutInviteRateApp.clNotGood.setOnClickListener(view -> {
            SharedPref.getInstance(MainActivity.this).setHasRatedOrFeedbacked(true);
            dialogHelper.showSendFeedbackDialog();
            new Handler().postDelayed(() -> binding.layoutInviteRateApp.clRate.setVisibility(View.GONE), 1000);
        });

        binding.clUnlockHistory.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, UnlockHistoryActivity.class);
            unlockHistoryLauncher.launch(intent);
        });

        binding.clUpgrade.setOnClickListener(v -> {
            FirebaseAnalytics.getInstance(this).logEvent("APP_LOCK_CLICK_UPGRADE_MAIN", new Bundle());

            Intent intent = new Intent(MainActivity.this, BillingActivity.class);
            upgradeLauncher.launch(intent);
        });

        // Image, video and audio need storage permission. Without it, the request screen receives
        // the same category extra instead of opening the vault.
        binding.layoutVault.clImage.setOnClickListener(v -> {
            boolean hasStoragePermission = PermissionUtils.INSTANCE.hasStoragePermission(this);
            logFirebaseOpenVault("image", hasStoragePermission);
            hiddenFileIntent = new Intent(MainActivity.this, HiddenFileActivity.class);
            hiddenFileIntent.putExtra("extraFileCategory", "categoryImage");

            if (hasStoragePermission) {
                showAdBeforeOpenHiddenFiles();
            } else {
                Intent intent = new Intent(MainActivity.this, RequestStoragePermissionActivity.class);
                intent.putExtra("extraFileCategory", "categoryImage");
                startActivity(intent);
            }
        });

        binding.layoutVault.clVideo.setOnClickListener(v -> {
            boolean hasStoragePermission = PermissionUtils.INSTANCE.hasStoragePermission(this);
            logFirebaseOpenVault("video", hasStoragePermission);
            hiddenFileIntent = new Intent(MainActivity.this, HiddenFileActivity.class);
            hiddenFileIntent.putExtra("extraFileCategory", "categoryVideo");

            if (hasStoragePermission) {
                showAdBeforeOpenHiddenFiles();
            } else {
                Intent intent = new Intent(MainActivity.this, RequestStoragePermissionActivity.class);
                intent.putExtra("extraFileCategory", "categoryVideo");
                startActivity(intent);
            }
        });

        binding.layoutVault.clAudio.setOnClickListener(v -> {
            boolean hasStoragePermission = PermissionUtils.INSTANCE.hasStoragePermission(this);
            logFirebaseOpenVault("audio", hasStoragePermission);
            hiddenFileIntent = new Intent(MainActivity.this, HiddenFileActivity.class);
            hiddenFileIntent.putExtra("extraFileCategory", "categoryAudio");

            if (hasStoragePermission) {
                showAdBeforeOpenHiddenFiles();
            } else {
                Intent intent = new Intent(MainActivity.this, RequestStoragePermissionActivity.class);
                intent.putExtra("extraFileCategory", "categoryAudio");
                startActivity(intent);
            }
        });

        // The contact permission is only reported to analytics here; the vault opens whether or
        // not it is granted.
        binding.layoutVault.clContact.setOnClickListener(v -> {
            boolean hasContactPermission = PermissionUtils.INSTANCE.hasContactPermission(this);
            logFirebaseOpenVault("contact", hasContactPermission);
            hiddenFileIntent = new Intent(MainActivity.this, HiddenFileActivity.class);
            hiddenFileIntent.putExtra("extraFileCategory", "categoryContact");
            showAdBeforeOpenHiddenFiles();
        });

        // Notes and links need no permission, so the analytics event always reports it as granted.
        binding.layoutVault.clNote.setOnClickListener(v -> {
            logFirebaseOpenVault("note", true);
            hiddenFileIntent = new Intent(MainActivity.this, HiddenFileActivity.class);
            hiddenFileIntent.putExtra("extraFileCategory", "categoryNote");
            showAdBeforeOpenHiddenFiles();
        });

        binding.layoutVault.clLink.setOnClickListener(v -> {
            logFirebaseOpenVault("link", true);
            hiddenFileIntent = new Intent(MainActivity.this, HiddenFileActivity.class);
            hiddenFileIntent.putExtra("extraFileCategory", "categoryLink");
            showAdBeforeOpenHiddenFiles();
        });
    }

    /**
     * Sends one analytics event per vault tile click, carrying the category name and whether the
     * relevant permission was present.
     */
    private void logFirebaseOpenVault(String category, boolean hasPermission) {
        Bundle bundle = new Bundle();
        bundle.putString("CATEGORY", category);
        bundle.putBoolean("HAS_PERMISSION", hasPermission);
        FirebaseAnalytics.getInstance(this).logEvent("APP_LOCK_OPEN_VAULT", bundle);
    }

    /**
     * With a loaded ad, opening hiddenFileIntent waits for onInterstitialAdClosed; without one, it
     * is opened immediately if a tile has set it.
     */
    private void showAdBeforeOpenHiddenFiles() {
        InterstitialAd interstitialAd = adsHelper.getInterstitialAd();

        if (interstitialAd != null) {
            eventAfterAd = EVENT_OPEN_HIDDEN_FILE;
            interstitialAd.show(MainActivity.this);
        } else {
            if (hiddenFileIntent != null) {
                startActivity(hiddenFileIntent);
            }
        }
    }

    /**
     * Pro users see a pro label in place of the upgrade button; the two views are always toggled
     * as a pair.
     */
    private void loadUpgradeToProVersionData() {
        if (SharedPref.getInstance(MainActivity.this).isProVersion()) {
            binding.clUpgrade.setVisibility(View.GONE);
            binding.tvProVersion.setVisibility(View.VISIBLE);
        } else {
            binding.clUpgrade.setVisibility(View.VISIBLE);
            binding.tvProVersion.setVisibility(View.GONE);
        }
    }

    /**
     * The history query runs off the main thread, and the adapter and empty state are updated on
     * the main looper. The cross-promotion card is tried only when there is at least one history
     * entry.
     */
    private void showUnlockHistory() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        binding.rvUnlockHistory.setLayoutManager(linearLayoutManager);
        adapter = new UnlockHistoryAdapter(MainActivity.this);
        binding.rvUnlockHistory.setAdapter(adapter);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            List list = UnlockHistoryManager.getInstance(MainActivity.this).getRecentUnlockHistory();

            handler.post(() -> {
                adapter.setItems(list);

                if (adapter.getItemCount() == 0) {
                    binding.layoutEmptyList.clEmptyList.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutEmptyList.clEmptyList.setVisibility(View.GONE);
                    showOtherAppAd();
                }
            });
        });
        // shutdown lets the already queued task finish and then lets the executor's thread end.
        executor.shutdown();
    }

    /**
     * Checks four gates in order and stops at the first failure: already rated, no selected apps,
     * usage access or overlay permission missing, and installed less than a day ago. For example,
     * an install 23 hours old returns false, while one 25 hours old returns true.
     */
    private boolean needShowInviteRateApp() {
        if (SharedPref.getInstance(MainActivity.this).hasRatedOrFeedbacked()) {
            LogUtil.d("adadadad", "rated");
            return false;
        }

        if (DatabaseManager.getInstance(MainActivity.this).countSelectedApp() == 0) {
            LogUtil.d("adadadad", "no app");
            return false;
        }

        if (!PermissionUtils.INSTANCE.checkPackageUsageAccess(MainActivity.this) ||
                !PermissionUtils.INSTANCE.checkDrawOverlays(MainActivity.this)) {
            LogUtil.d("adadadad", "no permission");
            return false;
        }

        PackageManager packageManager = getPackageManager();
        long installTime = 0L;
        try {
            installTime = packageManager.getPackageInfo(getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up this app's own package should find it; if it doesn't, the lookup failure
            // is rethrown unchecked.
            throw new RuntimeException(e);
        }

        // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an int before the comparison with
        // the long difference.
        boolean moreThanOneDay = (System.currentTimeMillis() - installTime) > 24 * 60 * 60 * 1000;
        LogUtil.d("adadadad", "enough time " + moreThanOneDay);

        return moreThanOneDay;
    }

    /**
     * Shows the cross-promotion card only when the remote config string equals "ok" and the user
     * is not pro. A key with no value set comes back from remote config as an empty string, so the
     * card stays hidden.
     */
    private void showOtherAppAd() {
        String configStr = FirebaseRemoteConfig.getInstance().getString("applock_is_ok_1");
        if (!configStr.equals("ok")) {
            return;
        }

        if (SharedPref.getInstance(MainActivity.this).isProVersion())
            return;

        // Glide loads are skipped when the context is not valid for Glide, and the card then stays
        // hidden.
        if (Utils.isValidContextForGlide(MainActivity.this)) {
            AdAppInfo adAppInfo = Utils.getAdAppInfo();

            Glide.with(this).load(adAppInfo.getMediaResourceId()).into(binding.layoutOtherAppAd.ivAdMedia);
            Glide.with(this).load(adAppInfo.getIconResourceId()).into(binding.layoutOtherAppAd.ivAdIcon);
            binding.layoutOtherAppAd.tvAdTitle.setText(adAppInfo.getTitleResourceId());
            binding.layoutOtherAppAd.tvAdBody.setText(adAppInfo.getBodyResourceId());
            binding.layoutOtherAppAd.adCallToAction.setText(adAppInfo.getActionResourceId());
            // The click opens whichever package Utils.getAdAppInfo returned for this card.
            binding.layoutOtherAppAd.clOtherAppAd.setOnClickListener(v -> {
                Utils.openApp(MainActivity.this, adAppInfo.getPackageName());
            });

            binding.layoutOtherAppAd.clOtherAppAd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing while no app is selected. With a selection, it first requires a password, then
     * shows the security question once after a first-time setup, and otherwise checks permissions.
     * Both dialog answers lead to the same permission step.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (DatabaseManager.getInstance(MainActivity.this).countSelectedApp() >= 1) {
            if (SharedPref.getInstance(MainActivity.this).getUnlockPass().isEmpty()) {
                Intent intent = new Intent(MainActivity.this, SetPassActivity.class);
                setPassLauncher.launch(intent);
            } else if (isFirstTimeSetPass) {
                DialogHelper dialogHelper = new DialogHelper(MainActivity.this, this);
                dialogHelper.showSetSecurityQuestionDialog(new DialogHelper.SetSecurityQuestionListener() {
                    @Override
                    public void onSaveSecurityQuestion() {
                        openRequestPermissionActivity();
                    }

                    @Override
                    public void onSkipSecurityQuestion() {
                        openRequestPermissionActivity();
                    }
                });

                isFirstTimeSetPass = false;
            } else {
                openRequestPermissionActivity();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The bottom sheet is rebuilt on each selection, so it is dismissed whenever the screen is
        // left.
        if (selectAppDialog != null && selectAppDialog.isShowing()) {
            selectAppDialog.dismiss();
        }

        LogUtil.d("sdfdsadfsdfs", "onPause");
    }

    /**
     * Shows a cached native ad, or starts a load, each time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showNativeAd();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d("sdfdsadfsdfs", "onStop");
        // Hides and destroys the current native ad, then calls loadNativeAd with null instead of
        // this activity, unlike showNativeAd.
        binding.flAdPlaceholder.setVisibility(View.GONE);
        NativeAdsHelper.getInstance().destroyNativeAd();
        NativeAdsHelper.getInstance().loadNativeAd(null);
    }

    /**
     * When no ad is cached, the load result reaches onNativeAdLoaded, which fills the same
     * placeholder.
     */
    private void showNativeAd() {
        if (NativeAdsHelper.getInstance().getNativeAd() != null) {
            NativeAdsHelper.getInstance().showNativeAdLanguage(MainActivity.this, binding.flAdPlaceholder);
            LogUtil.d("ssssssssss", "show loaded ad");
        } else {
            NativeAdsHelper.getInstance().loadNativeAd(MainActivity.this);
            LogUtil.d("ssssssssss", "load ad then show");
        }
    }

    /**
     * Both usage access and overlay permission are required; if either is missing the request
     * screen opens, and otherwise the lock service is started directly.
     */
    private void openRequestPermissionActivity() {
        if (!PermissionUtils.INSTANCE.checkPackageUsageAccess(MainActivity.this) ||
                !PermissionUtils.INSTANCE.checkDrawOverlays(MainActivity.this)) {
            Intent intent = new Intent(MainActivity.this, RequestPermissionActivity.class);
            appLockPermissionLauncher.launch(intent);
        } else {
            RequestPermissionActivity.startService(MainActivity.this);
        }
    }

    private void setUpRecyclerView() {
        listPage = new ArrayList<>();
        pagerAdapter = new ViewPagerAdapter(MainActivity.this, MainActivity.this);
        binding.vpSelectedApp.setAdapter(pagerAdapter);

        binding.indicator.setViewPager(binding.vpSelectedApp);
        // The indicator observes the adapter, so its dots follow every page list passed to
        // setListItem.
        pagerAdapter.registerAdapterDataObserver(binding.indicator.getAdapterDataObserver());

        loadListSelectedApp(false);
    }

    /**
     * Rebuilds the pages from the database with the add-app button as item zero, cut into chunks
     * of eight. For example, 10 selected apps plus the button give 11 items, which become pages of
     * 8 and 3. With setPositionToLast, the current page is (11 - 1) / 8 = 1, the second page;
     * otherwise it is the first page.
     */
    private void loadListSelectedApp(boolean setPositionToLast) {
        listPage.clear();
        binding.layoutLoadingView.rlLoadingView.setVisibility(View.VISIBLE);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            List<AppInfo> list = DatabaseManager.getInstance(MainActivity.this).getListSelectedApp();
            // the first item of the first page is the "add app" button
            AppInfo addAppInfo = new AppInfo("", "", "add_app_button", false, 0);
            // Item zero is always the add-app entry, so the first page starts with that button.
            list.add(0, addAppInfo);

            if (list.size() > 0) {
                AppInfo[] arrayApp = list.toArray(new AppInfo[0]);
                int startIndex = 0;
                // split the apps into pages of 8
                while (startIndex < arrayApp.length) {
                    int endIndex = Math.min(arrayApp.length, startIndex + 8);
                    AppInfo[] arrayChunk = Arrays.copyOfRange(arrayApp, startIndex, endIndex);
                    LogUtil.d("adadadad", "array chunk " + arrayChunk.length);
                    // Arrays.asList gives a fixed-size list backed by the chunk copy, one per
                    // page.
                    List<AppInfo> listAppChunk = Arrays.asList(arrayChunk);

                    listPage.add(new Page(listAppChunk));
                    startIndex = endIndex;
                }

                // The pager always holds at least two pages. For example, 3 apps plus the button
                // make one page of 4, and an empty Page is appended after it.
                if (listPage.size() < 2) {
                    for (int i = listPage.size(); i < 2; i++) {
                        listPage.add(new Page());
                    }
                }
            }

            // Views are touched only inside this posted block, which runs on the main looper after
            // the background read.
            handler.post(() -> {
                binding.layoutLoadingView.rlLoadingView.setVisibility(View.GONE);
                pagerAdapter.setListItem(listPage);
                if (listPage.size() > 0) {
                    binding.clEmptyList.setVisibility(View.GONE);
                    if (setPositionToLast) {
                        binding.vpSelectedApp.setCurrentItem((list.size() - 1) / 8);
                    } else {
                        binding.vpSelectedApp.setCurrentItem(0);
                    }
                } else {
                    binding.clEmptyList.setVisibility(View.VISIBLE);
                }
            });
        });
        executor.shutdown();
    }

    /**
     * Fills the placeholder once a native ad finishes loading after showNativeAd started the load.
     */
    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        NativeAdsHelper.getInstance().showNativeAdLanguage(MainActivity.this, binding.flAdPlaceholder);
    }

    @Override
    public void onNativeAdFailedToLoad() {

    }

    @Override
    public void onNativeAdClosed() {

    }

    @Override
    public void onBackPressed() {
        // The native ad is destroyed before the default back handling runs.
        NativeAdsHelper.getInstance().destroyNativeAd();
        super.onBackPressed();
    }

    @Override
    public void onInterstitialAdLoaded() {

    }

    @Override
    public void onInterstitialAdFailedToLoad() {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        // The next ad starts loading before the pending target opens, so a later click may have
        // one ready.
        adsHelper.loadInterstitialAd(getString(R.string.interstitial_ad_id));

        if (eventAfterAd == EVENT_OPEN_SETTINGS) {
            Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
            settingLauncher.launch(intent);
        } else if (eventAfterAd == EVENT_CHANGE_THEME) {
            startActivity(new Intent(MainActivity.this, ThemeActivity.class));
        } else if (eventAfterAd == EVENT_OPEN_HIDDEN_FILE) {
            if (hiddenFileIntent != null) {
                startActivity(hiddenFileIntent);
            }
        }
    }

    /**
     * Builds a fresh bottom sheet for the tapped app, with its icon and name looked up from the
     * package name, and stores it in selectAppDialog so onPause can dismiss it.
     */
    @Override
    public void onAppSelected(AppInfo appInfo, int position) {
        selectAppDialog = new BottomSheetDialog(MainActivity.this, R.style.SheetDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_open_selected_app, null);
        ImageView ivCloseBottomSheet = dialogView.findViewById(R.id.iv_close_bottom_sheet);
        ImageView ivAppIcon = (ImageView) dialogView.findViewById(R.id.iv_app);
        TextView tvAppName = (TextView) dialogView.findViewById(R.id.tv_app_name);
        TextView tvUnlock = (TextView) dialogView.findViewById(R.id.tv_unlock);
        TextView tvOpenApp = (TextView) dialogView.findViewById(R.id.tv_open_app);

        Glide.with(MainActivity.this).load(Utils.getAppIconFromPackageName(MainActivity.this, appInfo.getPackageName())).into(ivAppIcon);
        tvAppName.setText(Utils.getAppNameFromPackageName(MainActivity.this, appInfo.getPackageName()));

        tvUnlock.setOnClickListener(v -> {
            // Unlocking clears both the locked flag in preferences and the selection in the
            // database, then rebuilds the pages from the first page. The toast replaces "@@@" with
            // the app's name.
            SharedPref.getInstance(MainActivity.this).setAppLocked(appInfo.getPackageName(), false);
            DatabaseManager.getInstance(MainActivity.this).setAppSelected(appInfo.getPackageName(), false);
            loadListSelectedApp(false);

            selectAppDialog.dismiss();
            Toast.makeText(MainActivity.this, getString(R.string.has_been_unlocked).replace("@@@", appInfo.getAppName()), Toast.LENGTH_SHORT).show();
        });

        tvOpenApp.setOnClickListener(v -> {
            Intent launchIntent;
            try {
                selectAppDialog.dismiss();
                // getLaunchIntentForPackage returns null for a package with no launcher entry. The
                // NullPointerException that follows is caught below and logged, so nothing opens.
                launchIntent = getPackageManager().getLaunchIntentForPackage(appInfo.getPackageName());
                // FLAG_ACTIVITY_NEW_TASK starts the chosen app in its own task instead of on top
                // of this screen.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);
            } catch (Exception e) {
                LogUtil.d("exceptionnn", e.getMessage());
            }
        });

        ivCloseBottomSheet.setOnClickListener(view -> selectAppDialog.dismiss());

        selectAppDialog.setContentView(dialogView);

        // The sheet is shown only while the activity is not finishing.
        if (!isFinishing()) {
            selectAppDialog.show();
        }
    }

    @Override
    public void onClickAddApp() {
        // addAppLauncher reloads the pages on RESULT_OK and moves the pager to the last page.
        Intent intent = new Intent(MainActivity.this, AddAppActivity.class);
        addAppLauncher.launch(intent);
    }
}
