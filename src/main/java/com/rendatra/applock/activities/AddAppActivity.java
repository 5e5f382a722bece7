/*
 * Lets the user pick which launchable apps to lock, showing them in a searchable list. The list is
 * built on a background thread, from the stored app table when it has rows and from a
 * launcher-activity query otherwise, then sorted and handed to the adapter on the main thread. The
 * adapter filters by the search text and calls back into this activity for toggles and for empty
 * results. Each toggle updates the adapter row, the SharedPref lock flag and the database row.
 * Finishing or going back sets RESULT_OK and shows an interstitial when one is ready; the activity
 * finishes once it closes, or at once when no ad is available.
 */
package com.rendatra.applock.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.applock.R;
import com.rendatra.applock.adapters.AppAdapter;
import com.rendatra.applock.ads.InterstitialAdsHelper;
import com.rendatra.applock.ads.NativeAdsHelper;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.PermissionUtils;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.base.VnCharUtil;
import com.rendatra.applock.databases.DatabaseManager;
import com.rendatra.applock.databinding.ActivityAddAppBinding;
import com.rendatra.applock.models.AppInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.Continue;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddAppActivity extends BaseActivity implements AppAdapter.AppListener,
        NativeAdsHelper.NativeAdListener, InterstitialAdsHelper.InterstitialAdListener {
    private static final int RC_PERMISSION = 821;
    private ActivityAddAppBinding binding;
    private AppAdapter adapter;
    /**
     * Used only in onAppSelected, to log whether an app was added with both required permissions
     * granted, with the package name under the "PK" key.
     */
    FirebaseAnalytics firebaseAnalytics;

    private InterstitialAdsHelper adsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1);
        // Creates the adapter that the search watcher and the background load both use, and starts
        // the first load.
        setUpRecyclerView();

        // This activity is passed as the listener, so onInterstitialAdClosed is what finishes it
        // after an ad.
        adsHelper = new InterstitialAdsHelper(this, this, this);

        handleSearchView();

        binding.ivBack.setOnClickListener((View v) -> {
            // Calls the superclass method directly, bypassing this class's onBackPressed, so this
            // button neither clears the search, nor sets RESULT_OK, nor shows an ad.
            super.onBackPressed();
        });

        binding.btFinish.setOnClickListener((View v) -> {
            // The result is set before the ad so the caller receives RESULT_OK whether the
            // activity finishes from the ad closing or at once.
            setResult(RESULT_OK);
            showInterstitialAd();
        });

        binding.ivRefresh.setOnClickListener((View v) -> {
            refreshListInstalledApp();
        });
    }

    private void handleSearchView() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a whitespace-only query count as empty, which hides the clear
                // button and filters with "" to restore the full list.
                String textQuery = s.toString().trim();
                if (!textQuery.isEmpty()) {
                    binding.ivClearText.setVisibility(View.VISIBLE);
                    adapter.getFilter().filter(textQuery);
                } else {
                    binding.ivClearText.setVisibility(View.INVISIBLE);
                    adapter.getFilter().filter("");
                }
            }
        });

        binding.ivClearText.setOnClickListener((View v) -> {
            clearText();
        });
    }

    private void clearText() {
        // Setting empty text fires afterTextChanged, which resets the filter and hides the clear
        // button, so callers need no extra step.
        binding.etSearch.setText("");
    }

    private void setUpRecyclerView() {
        adapter = new AppAdapter(this, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvApp.setLayoutManager(manager);
        binding.rvApp.setAdapter(adapter);
        getListInstalledApp();
    }

    private void getListInstalledApp() {
        binding.layoutLoadingView.rlLoadingView.setVisibility(View.VISIBLE);
        // A new single-thread executor is made per call; shutdown right after execute lets the
        // queued task run to the end and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            ArrayList<AppInfo> installedApp = new ArrayList<>();

            List<AppInfo> listApp = DatabaseManager.getInstance(getApplicationContext()).getListApp();
            // An empty table means no list has been stored yet, so it is built from every launcher
            // activity and each entry is saved.
            if (listApp.size() == 0) {
                PackageManager pm = getPackageManager();
                Intent i = new Intent(Intent.ACTION_MAIN, null);
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                List<ResolveInfo> allApps = getPackageManager().queryIntentActivities(i, 0);
                for (ResolveInfo ri : allApps) {
                    String pkg = ri.activityInfo.packageName;
                    // The app's own package is skipped so it never appears in the list.
                    if (pkg.equals(getPackageName())) {
                        continue;
                    }
                    AppInfo info = new AppInfo();
                    String label = ri.activityInfo.loadLabel(pm).toString();
                    info.setAppName(label);
                    // The accent-free label is kept as the sort key so accented and plain letters
                    // sort together.
                    String noneMarkTitle = VnCharUtil.removeAccent(label);
                    info.setSortName(noneMarkTitle);
                    info.setPackageName(pkg);
                    // The initial checked state comes from the SharedPref lock flag, which
                    // onAppSelected keeps in step with the database.
                    info.setSelected(SharedPref.getInstance(getApplicationContext()).isAppLocked(pkg));
                    installedApp.add(info);
                    DatabaseManager.getInstance(getApplicationContext()).addAppInfo(info);
                }
            } else {
                installedApp.addAll(listApp);
                // Uninstalled entries are gathered first and removed after the loop, since
                // removing inside a for-each over the same list would throw
                // ConcurrentModificationException.
                ArrayList<AppInfo> tmpList = new ArrayList<>();
                for (AppInfo app : installedApp) {
                    if (!Utils.isAppInstalled(getApplicationContext(), app.getPackageName())) {
                        tmpList.add(app);
                        DatabaseManager.getInstance(getApplicationContext()).deleteAppInfo(app.getPackageName());
                    }
                }
                installedApp.removeAll(tmpList);
            }

            // Locked apps first, then by accent-free name
            Collections.sort(installedApp, (app1, app2) -> {
                // Equal lock states fall back to the sort name; otherwise the locked app comes
                // first, e.g. locked "Zalo" sorts before unlocked "Camera".
                if (app1.isSelected() == app2.isSelected()) {
                    return app1.getSortName().compareTo(app2.getSortName());
                } else if (app1.isSelected()) {
                    return -1;
                } else {
                    return 1;
                }
            });
            // Views may only be changed on the main thread, so the result is posted to the main
            // looper; clearing the search text also resets any filter left from before.
            handler.post(() -> {
                LogUtil.d("adadadadaaaaa", "finish");
                binding.layoutLoadingView.rlLoadingView.setVisibility(View.GONE);
                adapter.setItems(installedApp);
                binding.layoutNoResultsFound.clNoResultsFound.setVisibility(View.INVISIBLE);
                clearText();
            });
        });
        executor.shutdown();
    }

    private void refreshListInstalledApp() {
        binding.layoutLoadingView.rlLoadingView.setVisibility(View.VISIBLE);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // Starts from the stored rows so existing entries keep their saved selection; only
            // packages with no row are built and added.
            List<AppInfo> listApp = DatabaseManager.getInstance(getApplicationContext()).getListApp();
            PackageManager pm = getPackageManager();
            Intent i = new Intent(Intent.ACTION_MAIN, null);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> allApps = getPackageManager().queryIntentActivities(i, 0);
            for (ResolveInfo ri : allApps) {
                String pkg = ri.activityInfo.packageName;
                if (pkg.equals(getPackageName())) {
                    continue;
                }

                // A null result means the package has no stored row yet, so it is treated as newly
                // installed.
                AppInfo info = DatabaseManager.getInstance(getApplicationContext()).getAppInfo(pkg);
                if (info == null) {
                    info = new AppInfo();
                    String label = ri.activityInfo.loadLabel(pm).toString();
                    info.setAppName(label);
                    String noneMarkTitle = VnCharUtil.removeAccent(label);
                    info.setSortName(noneMarkTitle);
                    info.setPackageName(pkg);
                    info.setSelected(SharedPref.getInstance(this).isAppLocked(pkg));
                    listApp.add(info);
                    DatabaseManager.getInstance(getApplicationContext()).addAppInfo(info);
                    LogUtil.d("adadadadaaaaa", "new app " + label);
                }
            }

            // Runs after the merge so stored rows and freshly added ones are both checked against
            // what is still installed.
            ArrayList<AppInfo> tmpList = new ArrayList<>();
            for (AppInfo app: listApp) {
                if (!Utils.isAppInstalled(getApplicationContext(), app.getPackageName())) {
                    tmpList.add(app);
                    DatabaseManager.getInstance(getApplicationContext()).deleteAppInfo(app.getPackageName());
                }
            }
            listApp.removeAll(tmpList);

            // Locked apps first, then by accent-free name
            Collections.sort(listApp, (app1, app2) -> {
                // Same order as the first load: locked apps first, then by accent-free name.
                if (app1.isSelected() == app2.isSelected()) {
                    return app1.getSortName().compareTo(app2.getSortName());
                } else if (app1.isSelected()) {
                    return -1;
                } else {
                    return 1;
                }
            });

            handler.post(() -> {
                LogUtil.d("adadadadaaaaa", "finish refresh");
                binding.layoutLoadingView.rlLoadingView.setVisibility(View.GONE);
                adapter.setItems(listApp);
                binding.layoutNoResultsFound.clNoResultsFound.setVisibility(View.INVISIBLE);
                clearText();
            });
        });
        executor.shutdown();
    }

    @Override
    public void onAppSelected(AppInfo item, int position, boolean isSelected) {
        String packageName = item.getPackageName();
        LogUtil.d("ssasvsv", packageName + " " + isSelected);
        Bundle bundle = new Bundle();
        bundle.putString("PK", packageName);

        if (isSelected) {
            // The permission check only chooses which analytics event is logged; the app is marked
            // locked below either way.
            if (!PermissionUtils.INSTANCE.checkPackageUsageAccess(this) || !PermissionUtils.INSTANCE.checkDrawOverlays(this)) {
                firebaseAnalytics.logEvent("APPLOCK_ADD_APP_NOT_OK",bundle);
            } else {
                firebaseAnalytics.logEvent("APPLOCK_ADD_APP_OK",bundle);
                // The notification permission prompt runs only on Android N (API 24) and above,
                // and only when both permissions are granted; its callback acts on no outcome.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    OneSignal.getNotifications().requestPermission(true, Continue.with(r -> {
                        if (r.isSuccess()) {
                            if (r.getData()) {
                                // `requestPermission` completed successfully and the user has accepted permission
                            } else {
                                // `requestPermission` completed successfully but the user has rejected permission
                            }
                        } else {
                            // `requestPermission` completed unsuccessfully, check `r.getThrowable()` for more info on the failure reason
                        }
                    }));
                }
            }
            // The adapter row is updated before storage so the list shows the new state at once.
            adapter.updateItem(position, true);

            // The guard skips the writes when the app is already locked, so the stored selection
            // time is not reset by a repeated toggle.
            if (!SharedPref.getInstance(this).isAppLocked(packageName)) {
                SharedPref.getInstance(this).setAppLocked(packageName, true);
                DatabaseManager.getInstance(this).setAppSelected(packageName, true);
                DatabaseManager.getInstance(this).setAppSelectedTime(packageName, System.currentTimeMillis());
            }
        } else {
            // Unlocking clears the flag in SharedPref and the database but leaves the stored
            // selection time as it was.
            adapter.updateItem(position, false);

            if (SharedPref.getInstance(this).isAppLocked(packageName)) {
                SharedPref.getInstance(this).setAppLocked(packageName, false);
                DatabaseManager.getInstance(this).setAppSelected(packageName, false);
            }
        }

    }

    @Override
    public void onShowSearchResults() {
        // Called by the adapter after a filter that has matches, hiding the empty-results view.
        binding.layoutNoResultsFound.clNoResultsFound.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onNoResultsFound() {
        // Called by the adapter when a filter matches nothing, showing the empty-results view.
        binding.layoutNoResultsFound.clNoResultsFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // With search text present, back only clears the text and focus; a second back then leaves
        // through the same path as the Finish button.
        if(!binding.etSearch.getText().toString().isEmpty()) {
            clearText();
            binding.etSearch.clearFocus();
        } else {
            setResult(RESULT_OK);
            showInterstitialAd();
        }
    }


    @Override
    public void onNativeAdClosed() {

    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

    }

    @Override
    public void onNativeAdFailedToLoad() {

    }


    @Override
    public void onInterstitialAdClosed() {
        // Finishing here ties leaving the screen to the ad being dismissed.
        finish();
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

    private void showInterstitialAd() {
        // A null ad means none is ready, in which case the activity finishes right away instead of
        // waiting for a close callback.
        InterstitialAd admobIAd = adsHelper.getInterstitialAd();

        if (admobIAd != null) {
            admobIAd.show(this);
        } else {
            finish();
        }
    }
}
