/*
 * Shows a swipeable preview of one lock theme with a page indicator and lets the user apply or
 * cancel it. Apply logs an analytics event, sets RESULT_OK and shows a progress dialog that cannot
 * be cancelled. Two seconds later it saves the theme's id and category id as the current lock
 * theme. It then shows an interstitial ad and finishes once the ad closes, or finishes at once if
 * no ad is ready. Back and Cancel return RESULT_CANCELED, so ThemeActivity stays open.
 */
package com.rendatra.applock.activities.theme;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.rendatra.applock.R;
import com.rendatra.applock.activities.BaseActivity;
import com.rendatra.applock.adapters.ThemePreviewAdapter;
import com.rendatra.applock.ads.InterstitialAdsHelper;
import com.rendatra.applock.base.DialogHelper;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.databinding.ActivityThemePreviewBinding;
import com.rendatra.applock.databinding.DialogApplyThemeProgressBinding;
import com.rendatra.applock.models.NewLockTheme;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import me.relex.circleindicator.CircleIndicator3;

public class ThemePreviewActivity extends BaseActivity implements InterstitialAdsHelper.InterstitialAdListener {

    private ActivityThemePreviewBinding binding;
    private AlertDialog alertDialog;
    private InterstitialAdsHelper adsHelper;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adsHelper = new InterstitialAdsHelper(this, this, this);

        // Null when the extra is absent; applying then shows an error toast instead of saving.
        NewLockTheme lockTheme = (NewLockTheme) getIntent().getSerializableExtra("extra_theme");
        //false : not new user theme
        //true : new user theme change by taking photo or select image from gallery
        boolean checkChange =  getIntent().getBooleanExtra("extra_new_user_theme", false);

        handler = new Handler(Looper.getMainLooper());
        Runnable runnable = () -> {
            // Does nothing unless the progress dialog is still showing, so nothing is saved once
            // it is gone. The dismiss is skipped if the activity is already destroyed.
            if (alertDialog !=null && alertDialog.isShowing()) {
                if (!isDestroyed()) {
                    alertDialog.dismiss();
                }

                if (lockTheme != null) {
                    SharedPref.getInstance(ThemePreviewActivity.this).setLockThemeId(lockTheme.getId());
                    SharedPref.getInstance(ThemePreviewActivity.this).setLockThemeCategoryId(lockTheme.getCategoryId());
                    Toast.makeText(this, getString(R.string.applied_successfully), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
                }

                // Saving and the toast happen first; the activity then finishes by way of
                // showInterstitialAd.
                showInterstitialAd();
            }
        };

        ThemePreviewAdapter adapter = new ThemePreviewAdapter(this, lockTheme);
        binding.vpPreview.setAdapter(adapter);
        CircleIndicator3 indicator3 = binding.indicator;
        indicator3.setViewPager(binding.vpPreview);
        // Registering the indicator's observer keeps its dots in step with later changes to the
        // adapter's item count.
        adapter.registerAdapterDataObserver(indicator3.getAdapterDataObserver());

        binding.ivBack.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            onBackPressed();
        });

        binding.tvCancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            onBackPressed();
        });

        binding.tvApply.setOnClickListener(v -> {
            if (lockTheme != null) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                final Bundle bundle = new Bundle();
                // A theme without a drawable name is logged under a fixed label instead of null.
                if (lockTheme.getDrawableName() != null) {
                    bundle.putString("DRAWABLE_NAME", lockTheme.getDrawableName());
                } else {
                    bundle.putString("DRAWABLE_NAME", "take_photo_or_select_from_gallery");
                }
                mFirebaseAnalytics.logEvent("APP_LOCK_THEME", bundle);
            }

            // Set before the delay; ThemeActivity finishes itself when it receives RESULT_OK.
            setResult(RESULT_OK);
            showLoadingDialog();
            // The two-second delay keeps the progress dialog on screen before the runnable saves
            // the theme.
            handler.postDelayed(runnable, 2000);
        });
    }

    private void showLoadingDialog() {
        alertDialog = new AlertDialog.Builder(this).create();
        if (alertDialog.getWindow() != null) {
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            alertDialog.getWindow().setBackgroundDrawable(back);
        }
        DialogApplyThemeProgressBinding bindingDialog =
                DialogApplyThemeProgressBinding.inflate(LayoutInflater.from(this), null, false);
        alertDialog.setView(bindingDialog.getRoot());
        // Back presses cannot dismiss it, and the runnable needs it still showing in order to
        // save.
        alertDialog.setCancelable(false);

        if (!isFinishing()) {
            alertDialog.show();
        }
        DialogHelper.setDialogWidth(this, alertDialog, 0.35f);
    }

    private void showInterstitialAd() {
        // A null ad means none is ready, so the activity finishes directly; otherwise
        // onInterstitialAdClosed finishes it.
        InterstitialAd interstitialAd = adsHelper.getInterstitialAd();
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending apply runnable, so it cannot run after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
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
        finish();
    }

}
