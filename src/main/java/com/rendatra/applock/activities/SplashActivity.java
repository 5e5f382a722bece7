/*
 * Drives the launch screen: on a first launch (no language stored) it shows a policy text with
 * links and waits for a Start tap, otherwise it moves on at once. Both paths gather ad consent,
 * initialize the Mobile Ads SDK at most once, then show an interstitial or an app-open ad after a
 * fixed delay. Every ad path ends in onShowAdComplete, which picks the next screen from stored
 * preferences and finishes this one. Alongside, two single-thread background tasks seed the app
 * database with launcher apps and migrate stored theme preferences. Billing is started for
 * subscription data, but its callbacks do nothing here.
 */
package com.rendatra.applock.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.ProductDetails;
import com.rendatra.applock.R;
import com.rendatra.applock.ads.AppOpenAdHelper;
import com.rendatra.applock.ads.GoogleMobileAdsConsentManager;
import com.rendatra.applock.ads.InterstitialAdsHelper;
import com.rendatra.applock.ads.NativeAdsHelper;
import com.rendatra.applock.base.App;
import com.rendatra.applock.base.Constants;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.PermissionUtils;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.base.VnCharUtil;
import com.rendatra.applock.billing.GoogleBillingManager;
import com.rendatra.applock.databases.DatabaseManager;
import com.rendatra.applock.databases.LibraryThemeManager;
import com.rendatra.applock.databases.UserThemeManager;
import com.rendatra.applock.databinding.ActivitySplashBinding;
import com.rendatra.applock.models.AppInfo;
import com.rendatra.applock.models.NewLockTheme;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registered as ad-complete, purchase-state and interstitial listener; only onShowAdComplete and
 * onInterstitialAdClosed act, every other callback is empty.
 */
public class SplashActivity extends BaseActivity
        implements AppOpenAdHelper.OnShowAdCompleteListener, GoogleBillingManager.OnPurchaseStateChangeListener,
        InterstitialAdsHelper.InterstitialAdListener {

    private ActivitySplashBinding binding;
    private GoogleBillingManager billingManager;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Read from the launching intent and forwarded unchanged to the next screen in
     * onShowAdComplete.
     */
    private String newAppPackageName = null;
    private boolean changingTheme = false;
    /**
     * Guards initializeMobileAdsSdk, which showUserConsent can reach up to three times.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1);
        newAppPackageName = getIntent().getStringExtra("extra_new_app_package_name");
        changingTheme = getIntent().getBooleanExtra("extra_change_theme", false);
        LogUtil.d("adadadad", "splash " + newAppPackageName);
        // Clears all stored preferences when an unlock pass exists but overlay permission is not
        // granted; it runs before the language check below, so that check and the later routing
        // read the preferences after any clearing.
        if (!PermissionUtils.INSTANCE.checkDrawOverlays(this) && SharedPref.getInstance(this).getUnlockPass().length() > 0) {
            SharedPref.getInstance(this).clearAll();
        }
        billingManager = new GoogleBillingManager(this, this, this);
        billingManager.getSubscriptionData();

        // An empty language code marks a first launch: only then must the user tap Start, and only
        // that path asks for an interstitial (true), while returning users get the app-open ad
        // path (false).
        if (SharedPref.getInstance(this).getAppLanguageCode().isEmpty()) {
            initMessage();
            binding.tvStartByAgreePolicy.setVisibility(View.VISIBLE);
            binding.tvStart.setVisibility(View.VISIBLE);
            binding.pbLoader.setVisibility(View.GONE);
            binding.tvStart.setOnClickListener(view -> {
                SharedPref.getInstance(this).setHasAcceptPolicy(true);
                binding.tvStartByAgreePolicy.setVisibility(View.GONE);
                binding.tvStart.setVisibility(View.GONE);
                binding.pbLoader.setVisibility(View.VISIBLE);
                showUserConsent(true);

            });
        } else {
            SharedPref.getInstance(this).setHasAcceptPolicy(true);
            binding.tvStartByAgreePolicy.setVisibility(View.GONE);
            binding.tvStart.setVisibility(View.GONE);
            binding.pbLoader.setVisibility(View.VISIBLE);
            showUserConsent(false);
        }
        // Both run on their own background threads and nothing waits for them, so onShowAdComplete
        // can open the next screen before they finish.
        getListInstalledApp();
        handleUpdateTheme();
    }

    @Override
    public void onShowAdComplete() {
        Intent intent;
        boolean noTransition = false;
        // Routing order matters: no language goes to language selection first, then no unlock pass
        // goes to the main screen, and only with both set does the lock home screen open.
        if (SharedPref.getInstance(this).getAppLanguageCode().isEmpty()) {
            intent = new Intent(this, SelectLanguageActivity.class);
        } else if (SharedPref.getInstance(this).getUnlockPass().isEmpty()) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("extra_new_app_package_name", newAppPackageName);
        } else {
            intent = new Intent(this, LockHomeActivity.class);
            intent.putExtra("extra_new_app_package_name", newAppPackageName);
            intent.putExtra("extra_change_theme", changingTheme);
            noTransition = true;
        }
        startActivity(intent);
        if (noTransition) {
            // Suppresses the transition animation only for the lock home screen.
            overridePendingTransition(0, 0);
        }
        // Finishing keeps the splash screen off the back stack whichever screen was opened.
        finish();
    }

    private void handleUpdateTheme() {
        // A fresh executor per call; shutdown right after execute still lets the submitted task
        // run but accepts no further tasks.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // Each migration is guarded by its own flag, cleared only at its end, so if the task
            // throws first the flag stays set and the step runs again on the next launch.
            if (SharedPref.getInstance(this).needUpdateTheme3_13()) {
                // Old-format saves store a background drawable id, which is mapped to a library
                // theme by its resource entry name; otherwise the stored theme id is looked up
                // among user themes and remapped.
                if (SharedPref.getInstance(this).needChangeWayToSaveTheme()) {
                    int backgroundDrawableId = SharedPref.getInstance(this).getSavedLockTheme().getBackgroundDrawableId();
                    // An invalid id throws Resources.NotFoundException here; it then matches no
                    // library theme.
                    String drawableName;
                    try {
                        drawableName = getResources().getResourceEntryName(backgroundDrawableId);
                    } catch (Resources.NotFoundException e) {
                        drawableName = "";
                    }
                    LogUtil.d("themeeeee", drawableName);
                    List<NewLockTheme> defaultList = LibraryThemeManager.getInstance(this).getListLibraryTheme();
                    LogUtil.d("themeeeee", "size" + defaultList.size());
                    // The first library theme with the same drawable name wins; with no match the
                    // stored theme id and category stay as they were, yet the format flag is still
                    // cleared.
                    for (NewLockTheme theme : defaultList) {
                        if (drawableName.equals(theme.getDrawableName())) {
                            SharedPref.getInstance(this).setLockThemeId(theme.getId());
                            SharedPref.getInstance(this).setLockThemeCategoryId(theme.getCategoryId());
                            LogUtil.d("themeeeee", drawableName);
                            break;
                        }
                    }
                    SharedPref.getInstance(this).setNeedChangeWayToSaveTheme(false);
                } else {
                    int savedId = SharedPref.getInstance(this).getLockThemeId();
                    NewLockTheme theme = UserThemeManager.getInstance(this).getUserTheme(savedId);
                    // Drawable-backed themes are replaced by the library theme with that drawable
                    // name; URL-backed themes keep their id and only get the USER category.
                    if (theme.getDrawableName() != null) {
                        NewLockTheme newTheme = LibraryThemeManager.getInstance(this).getLibraryTheme(theme.getDrawableName());
                        SharedPref.getInstance(this).setLockThemeId(newTheme.getId());
                        SharedPref.getInstance(this).setLockThemeCategoryId(newTheme.getCategoryId());
                    } else if (theme.getUrl() != null) {
                        SharedPref.getInstance(this).setLockThemeCategoryId(Constants.ThemeCategory.USER.getCategoryId());
                    }
                }
                SharedPref.getInstance(this).setNeedUpdateTheme3_13(false);
            }
            // Adds only the generated themes the library lacks, so a repeated run adds no
            // duplicates.
            if (SharedPref.getInstance(this).needUpdateTheme3_23()) {
                List<NewLockTheme> list = getListNewTheme();
                for (NewLockTheme theme : list) {
                    if (!LibraryThemeManager.getInstance(this).isThemeExist(theme)) {
                        LogUtil.d("themeeeee", theme.getDrawableName() + " not exist");
                        LibraryThemeManager.getInstance(this).addLibraryTheme(theme);
                    }
                }
                SharedPref.getInstance(this).setNeedUpdateTheme3_23(false);
            }
        });
        executor.shutdown();
    }

    private List<NewLockTheme> getListNewTheme() {
        List<NewLockTheme> list = new ArrayList<>();
        final String categoryId = Constants.ThemeCategory.ANIME.getCategoryId();
        // Builds six themes named category id plus 1 to 6, all with id 0, no URL and the same pin
        // button and banner drawable names.
        for (int i = 1; i <= 6; i++) {
            String drawableName = categoryId + i;
            NewLockTheme theme = new NewLockTheme(0, drawableName, null, "bg_pin_button", "bg_ad_banner2", categoryId);
            list.add(theme);
        }
        return list;
    }

    /**
     * Hàm lấy giữ liệu các app đã cài lần đầu tiên
     */
    private void getListInstalledApp() {
        LogUtil.d("adadadadaaaaa", "get list splash");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Queries every activity with a launcher entry, off the main thread.
        executor.execute(() -> {
            PackageManager packageManager = getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo resolveInfo : resolveInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                // Skips this app's own package and any package already stored, so later launches
                // only add apps installed since.
                if (!packageName.equals(getPackageName())) {
                    AppInfo savedApp = DatabaseManager.getInstance(this).getAppInfo(packageName);
                    if (savedApp == null) {
                        String appName = resolveInfo.activityInfo.loadLabel(packageManager).toString();
                        AppInfo appInfo = new AppInfo();
                        appInfo.setAppName(appName);
                        appInfo.setSortName(VnCharUtil.removeAccent(appName));
                        appInfo.setPackageName(packageName);
                        // The selected state is taken from the locked-app set in preferences.
                        appInfo.setSelected(SharedPref.getInstance(this).isAppLocked(packageName));
                        DatabaseManager.getInstance(getApplicationContext()).addAppInfo(appInfo);
                    }
                }
            }
        });
        executor.shutdown();
    }

    private void initMessage() {
        String sourceString = getString(R.string.agree_terms_of_service_and_privacy_policy);
        String header = getString(R.string.terms_of_service);
        String privacyPolicy = getString(R.string.policy);

        // Each pair ties a phrase inside the agreement text to the page it opens.
        Pair<String, View.OnClickListener> termsOfServicePair = Pair.create(header, v -> Utils.openTermsOfService(this));
        Pair<String, View.OnClickListener> policyPair = Pair.create(privacyPolicy, v -> Utils.openPrivacyPolicy(this));

        List<Pair<String, View.OnClickListener>> pairList = new ArrayList<>();
        pairList.add(termsOfServicePair);
        pairList.add(policyPair);
        createLink(binding.tvStartByAgreePolicy, sourceString, pairList);
    }

    private void createLink(TextView textView,
                            String text, List<Pair<String, View.OnClickListener>> list) {
        SpannableString ss = new SpannableString(text);
        for (Pair<String, View.OnClickListener> pairClick : list) {
            try {
                @SuppressLint("ResourceType") ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        pairClick.second.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.color_text_light));
                        ds.setUnderlineText(false);
                    }
                };
                String key = pairClick.first.toLowerCase();
                text = text.toLowerCase();
                int startIndexOfLink = text.contains(key) ? text.indexOf(key) : -1;
                int lastIndexOfLink = text.lastIndexOf(key);
                int endIndexOfLink = lastIndexOfLink + key.length();
                // A phrase not found in the text gets no link and stays plain; an exception for
                // one pair skips only that pair.
                if (startIndexOfLink != -1) {
                    ss.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
            }
        }
        // The movement method is what makes taps on the ClickableSpans reach onClick.
        textView.setText(ss, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showUserConsent(boolean showInterstitialAds) {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.Companion.getInstance(this);
        // The callback initializes ads on a consent error and also when ads may be requested.
        googleMobileAdsConsentManager.gatherConsent(SplashActivity.this, consentError -> {
            if (consentError != null) {
                initializeMobileAdsSdk(showInterstitialAds);
            }
            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeMobileAdsSdk(showInterstitialAds);
            }
        });
        // Attempt to load ads using consent obtained in a previous session.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk(showInterstitialAds);
        }
    }


    private void initializeMobileAdsSdk(boolean showInterstitialAds) {
        // getAndSet returns the previous value, so only the first call sees false and continues;
        // later calls return at once.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        // Initialize the Google Mobile Ads SDK.
        try {
            // The test device list is applied inside the initialization callback, after the SDK
            // reports ready.
            MobileAds.initialize(getApplicationContext(), initializationStatus -> {
                List<String> testDeviceIds = new ArrayList<>();
                testDeviceIds.add(App.getAppContext().getString(R.string.test_device_id));
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                MobileAds.setRequestConfiguration(configuration);
            });
            // Any earlier native ad is destroyed before a new one is loaded.
            NativeAdsHelper.getInstance().destroyNativeAd();
            NativeAdsHelper.getInstance().loadNativeAd(null);
            if (showInterstitialAds) {
                InterstitialAdsHelper helper = new InterstitialAdsHelper(this, this, this);
                // After the fixed delay, the interstitial is shown if it has loaded by then;
                // otherwise the flow continues at once. When a shown ad closes,
                // onInterstitialAdClosed continues the flow.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    InterstitialAd interstitialAd = helper.getInterstitialAd();
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    } else {
                        onShowAdComplete();
                    }
                }, Constants.SECOND_DELAY_MILLIS_TO_SHOW_AD);
                // The return keeps the first-launch path from also loading an app-open ad.
                return;
            }
            AppOpenAdHelper helper = new AppOpenAdHelper();
            helper.loadOpenAppAd(this);
            // The app-open ad gets the same fixed delay to load, and this activity is passed as
            // its completion listener.
            new Handler(Looper.getMainLooper()).postDelayed(() -> helper.showAdIfAvailable(this, SplashActivity.this), Constants.SECOND_DELAY_MILLIS_TO_SHOW_AD);
        } catch (Exception e) {
            // Any exception during setup skips ads and goes straight to the next screen.
            onShowAdComplete();
        }
    }

    /**
     * Takes a SHA digest of the first signing certificate, Base64-encodes it, reverses the string
     * and trims it. Base64.DEFAULT ends the output with a newline, which the reversal moves to the
     * front and trim then removes. Returns null if the package or the digest algorithm cannot be
     * found.
     */
    public static String getHashKey() {
        try {
            Signature signature = App.getAppContext().getPackageManager()
                    .getPackageInfo(App.getAppContext().getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(signature.toByteArray());
            String key = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            StringBuilder builder = new StringBuilder(key);
            builder.reverse();
            String reverse = builder.toString();
            return reverse.trim();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            LogUtil.d("exceptionnn", e.getMessage());
            return null;
        }
    }

    @Override
    public void onInterstitialAdClosed() {
        // Closing the interstitial continues along the same route as a finished app-open ad.
        onShowAdComplete();
    }

    @Override
    public void onAlreadySubscribed() {
    }

    @Override
    public void onGetProductDetailFailed() {
    }

    @Override
    public void onGetSubscriptionSuccessful(ProductDetails productDetails) {
    }

    @Override
    public void onGetInAppPurchaseSuccessful(ProductDetails productDetails) {
    }

    @Override
    public void onHaveNotSubscribed() {
    }

    @Override
    public void onNewSubscribe() {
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
}
