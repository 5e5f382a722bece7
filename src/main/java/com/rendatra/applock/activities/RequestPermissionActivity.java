/*
 * Walks the user through granting the permissions the lock needs: usage access, drawing over other
 * apps, an optional auto-start setting and exemption from battery optimization. A button shows a
 * "step/total" counter. onCreate checks which permissions are already held and sets the counter.
 * openPermission sends the user to the settings screen of the first missing permission, and
 * onActivityResult re-checks on return, ticks the checkbox, advances the counter and starts
 * AppLockService once overlay permission is granted. Every exit returns the incoming app index and
 * package name as RESULT_OK, then finishes either at once or after an interstitial ad closes.
 */
package com.rendatra.applock.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;

import com.rendatra.applock.R;
import com.rendatra.applock.ads.InterstitialAdsHelper;
import com.rendatra.applock.base.PermissionUtils;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.databinding.ActivityRequestPermissionBinding;
import com.rendatra.applock.services.AppLockService;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class RequestPermissionActivity extends BaseActivity implements InterstitialAdsHelper.InterstitialAdListener {
    private ActivityRequestPermissionBinding binding;
    /**
     * Set only in onActivityResult and never read from the system, so both start false every time
     * the activity is created.
     */
    private boolean isAutoStartEnable = false;
    private boolean isBatteryOptimizationEnable = false;
    /**
     * Total shown in the button label: 3 by default, raised to 4 in onCreate when the auto-start
     * row is shown.
     */
    private int countPermission = 3;
    /**
     * Step currently shown in the label; 1 means nothing is granted yet.
     */
    private int countStep = 1;
    private String extraPackageName;
    /**
     * Stays -1 when the launching intent has no "extraAppIndex"; it is passed back unchanged in
     * the result.
     */
    private int extraItemPosition = -1;
    private InterstitialAdsHelper adsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRequestPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1);

        extraItemPosition = getIntent().getIntExtra("extraAppIndex", -1);
        extraPackageName = getIntent().getStringExtra("extra_package_name");

        adsHelper = new InterstitialAdsHelper(this, this, this);

        if (PermissionUtils.INSTANCE.isAutoStartAvailable(this)) {
            binding.layoutRequestPermission.clAutoStart.setVisibility(View.VISIBLE);
            countPermission = 4;
        } else {
            binding.layoutRequestPermission.clAutoStart.setVisibility(View.GONE);
        }

        // Example: with auto-start available and nothing granted, the label reads the
        // enable_permission text followed by "1/4".
        String step = getString(R.string.enable_permission) + " " + countStep + "/" + countPermission;
        binding.layoutRequestPermission.btEnablePermission.setText(step);

        // Each held permission assigns a fixed step instead of incrementing, so a device with
        // overlay granted but usage access missing still shows "3/3".
        if (PermissionUtils.INSTANCE.checkPackageUsageAccess(this)) {
            countStep = 2;
            binding.layoutRequestPermission.ivEnableUsageAccess.setImageResource(R.drawable.ic_checkbox_checked);

            step = getString(R.string.enable_permission) + " " + countStep + "/" + countPermission;
            binding.layoutRequestPermission.btEnablePermission.setText(step);
        }
        if (PermissionUtils.INSTANCE.checkDrawOverlays(this)) {
            countStep = 3;
            binding.layoutRequestPermission.ivEnableSystemOverlay.setImageResource(R.drawable.ic_checkbox_checked);

            step = getString(R.string.enable_permission) + " " + countStep + "/" + countPermission;
            binding.layoutRequestPermission.btEnablePermission.setText(step);
        }

        // Next and Skip both route through onBackPressed, so every exit sets the same result.
        binding.tvNext.setOnClickListener(v -> onClickNext());
        binding.layoutRequestPermission.tvSkip.setOnClickListener(v -> onClickNext());
        binding.layoutRequestPermission.btEnablePermission.setOnClickListener(v -> openPermission());
    }

    void openPermission() {
        // Permissions are handled in a fixed order: usage access, overlay, auto-start (only when
        // available), then battery optimization. Each tap acts on the first one still missing.
        if (!PermissionUtils.INSTANCE.checkPackageUsageAccess(this)) {
            PermissionUtils.INSTANCE.requestPackageUsageAccess(this);

            // The instruction screen is started 500 ms after the settings request; see
            // openInstructionActivity.
            openInstructionActivity();
        } else if (!PermissionUtils.INSTANCE.checkDrawOverlays(this)) {
            PermissionUtils.INSTANCE.requestDrawOnOtherApp(this);

            openInstructionActivity();
        } else {
            if (PermissionUtils.INSTANCE.isAutoStartAvailable(this)) {
                if (!isAutoStartEnable) {
                    PermissionUtils.INSTANCE.requestAutoStart(this);

                    openInstructionActivity();
                } else if (!isBatteryOptimizationEnable) {
                    PermissionUtils.INSTANCE.requestRunInBackground(this);
                }
            } else {
                if (!isBatteryOptimizationEnable) {
                    PermissionUtils.INSTANCE.requestRunInBackground(this);
                }
            }
        }
    }

    void onClickNext() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result carries back the same app index and package name this screen was started
        // with.
        Intent result = new Intent();
        result.putExtra("extraAppIndex", extraItemPosition);
        result.putExtra("extra_package_name", extraPackageName);
        setResult(Activity.RESULT_OK, result);

        // The activity is not finished here. showInterstitialAd finishes at once when no ad is
        // ready, and otherwise onInterstitialAdClosed finishes it.
        showInterstitialAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The usage and overlay branches re-check the real permission instead of trusting
        // resultCode, so backing out of settings without granting changes nothing.
        if (requestCode == PermissionUtils.ACTION_MANAGE_USAGE_STATS) {
            if (PermissionUtils.INSTANCE.checkPackageUsageAccess(this)) {
                binding.layoutRequestPermission.ivEnableUsageAccess.setImageResource(R.drawable.ic_checkbox_checked);
                // The guard keeps the counter from passing the total. Example: countPermission 3
                // and countStep 1 give countStep 2; countStep already at 3 stays 3.
                if (countStep < countPermission)
                    countStep = 2;

                String step = getString(R.string.enable_permission) + " " + countStep + "/" + countPermission;
                binding.layoutRequestPermission.btEnablePermission.setText(step);
            }
        } else if (requestCode == PermissionUtils.ACTION_MANAGE_SYSTEM_OVERLAY) {
            if (PermissionUtils.INSTANCE.checkDrawOverlays(this)) {
                binding.layoutRequestPermission.ivEnableSystemOverlay.setImageResource(R.drawable.ic_checkbox_checked);
                if (countStep < countPermission)
                    countStep = 3;

                String step = getString(R.string.enable_permission) + " " + countStep + "/" + countPermission;
                binding.layoutRequestPermission.btEnablePermission.setText(step);
                // Granting overlay permission also clears the first-launch flag and starts the
                // lock service from here.
                if (SharedPref.getInstance(this).isFirstTimeOpenApp()) {
                    SharedPref.getInstance(this).setFirstTimeOpenApp(false);
                }
                startService(this);
            }
        } else if (requestCode == PermissionUtils.ACTION_MANAGE_AUTO_START) {
            // Auto-start cannot be queried, so any return with this request code ticks the row and
            // sets isAutoStartEnable, which lets openPermission move on to battery optimization.
            binding.layoutRequestPermission.ivEnableAutoStart.setImageResource(R.drawable.ic_checkbox_checked);
            isAutoStartEnable = true;
            if (countStep < countPermission)
                countStep = 4;

            String step = getString(R.string.enable_permission) + " " + countStep + "/" + countPermission;
            binding.layoutRequestPermission.btEnablePermission.setText(step);

        } else if (requestCode == PermissionUtils.ACTION_MANAGE_RUN_IN_BACKGROUND) {
            // This branch leaves countStep unchanged. It is the only place that shows the Next
            // button, so Next appears only after the battery exemption is confirmed.
            if (((PowerManager) getSystemService(Context.POWER_SERVICE)).isIgnoringBatteryOptimizations(getPackageName())) {
                binding.layoutRequestPermission.ivEnableBatteryOptimization.setImageResource(R.drawable.ic_checkbox_checked);
                isBatteryOptimizationEnable = true;
                String step = getString(R.string.enable_permission) + " " + countStep + "/" + countPermission;
                binding.layoutRequestPermission.btEnablePermission.setText(step);

                binding.tvNext.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void startService(Context mContext) {
        // From API 26 the service must be started as a foreground service; the platform then
        // expects the service to call startForeground shortly after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(new Intent(mContext, AppLockService.class));
        } else {
            mContext.startService(new Intent(mContext, AppLockService.class));
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {

            if (serviceClass.getName().equals(service.service.getClassName())) {

                return true;
            }
        }
        return false;
    }

    private void openInstructionActivity() {
        // The Handler is created on the main thread, so the activity starts there after a 500 ms
        // delay.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(RequestPermissionActivity.this, InstructionActivity.class));
        }, 500);
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdFailedToLoad() {

    }

    @Override
    public void onInterstitialAdClosed() {
        // This completes the exit that onBackPressed began.
        finish();
    }

    @Override
    public void onInterstitialAdLoaded() {

    }

    private void showInterstitialAd() {
        InterstitialAd ad = adsHelper.getInterstitialAd();
        if (ad != null) {
            ad.show(this);
        } else {
            finish();
        }
    }
}
