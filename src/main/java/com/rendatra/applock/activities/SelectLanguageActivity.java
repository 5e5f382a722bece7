/*
 * Lets the user pick the app language from the list given by Utils.getListLanguage, with one
 * inflated row per language. The saved language code, or the device locale when none is saved,
 * decides which row goes first and is pre-selected; if no row matches, the first list entry is
 * pre-selected. selectedLanguage and selectedLanguageView are always set together, so the
 * highlighted row and the code saved on Next match. Next saves and applies the code, then either
 * opens MainActivity or, when launched with extraChangeLanguage, returns RESULT_CHANGE_LANGUAGE. A
 * shared native ad is shown in onStart and destroyed and reloaded in onStop.
 */
package com.rendatra.applock.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendatra.applock.R;
import com.rendatra.applock.ads.NativeAdsHelper;
import com.rendatra.applock.base.Constants;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.databinding.ActivitySelectLanguageBinding;
import com.rendatra.applock.models.Language;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectLanguageActivity extends BaseActivity implements NativeAdsHelper.NativeAdListener {
    private ActivitySelectLanguageBinding binding;

    private List<Language> listLanguage;
    private Language selectedLanguage;
    private View selectedLanguageView;

    private String deviceLanguageCode;
    private Language deviceLanguage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String currentLang = SharedPref.getInstance(this).getAppLanguageCode();
        // The title is end-aligned for these two language codes and start-aligned for all others;
        // layoutLanguage applies the same rule to each row.
        if (currentLang.equals("ar") || currentLang.equals("ur")) {
            binding.tvTitle.setGravity(Gravity.END);
        } else {
            binding.tvTitle.setGravity(Gravity.START);
        }

        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1);

        // An empty saved code means no language has been chosen yet, so the device locale is used
        // instead. Example: a device locale of en_US gives "en".
        if (SharedPref.getInstance(this).getAppLanguageCode().isEmpty()) {
            deviceLanguageCode = Locale.getDefault().getLanguage();
        } else {
            deviceLanguageCode = SharedPref.getInstance(this).getAppLanguageCode();
        }

        listLanguage = new ArrayList<>(Utils.getListLanguage(this));

        // The first row whose code matches wins.
        for (Language language : listLanguage) {
            if (language.getCode().equals(deviceLanguageCode)) {
                deviceLanguage = language;
                break;
            }
        }

        if (deviceLanguage != null) {
            // The matching language is added as the first row and pre-selected. The loop below
            // skips that code so it is not listed twice.
            ConstraintLayout cl = layoutLanguage(deviceLanguage);
            binding.llListLanguage.addView(cl);
            selectedLanguage = deviceLanguage;
            selectedLanguageView = cl;
            updateSelectedLanguage(selectedLanguageView);

            for (Language language : listLanguage) {
                if (language.getCode().equals(deviceLanguageCode))
                    continue;

                binding.llListLanguage.addView(layoutLanguage(language));
            }
        } else {
            for (Language language : listLanguage) {
                binding.llListLanguage.addView(layoutLanguage(language));
            }

            // This relies on the list being non-empty. Child 0 is the row for listLanguage.get(0)
            // because the rows were added in list order.
            View firstView = binding.llListLanguage.getChildAt(0);
            selectedLanguage = listLanguage.get(0);
            selectedLanguageView = firstView;
            updateSelectedLanguage(selectedLanguageView);
        }

        binding.ivNext.setOnClickListener(v -> onClickNext());
    }

    @Override
    protected void onStart() {
        super.onStart();

        showNativeAd();
    }

    private void showNativeAd() {
        // An ad the helper already holds is shown at once. Otherwise a load is started with this
        // activity as the listener, and onNativeAdLoaded shows the ad.
        if (NativeAdsHelper.getInstance().getNativeAd() != null) {
            NativeAdsHelper.getInstance().showNativeAdLanguage(this, binding.flAdPlaceholder);
            LogUtil.d("ssssssssss", "show loaded ad");
        } else {
            NativeAdsHelper.getInstance().loadNativeAd(this);
            LogUtil.d("ssssssssss", "load ad then show");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The placeholder is hidden and the ad destroyed whenever the screen leaves view.
        // loadNativeAd is then called with null instead of this activity.
        binding.flAdPlaceholder.setVisibility(View.GONE);
        NativeAdsHelper.getInstance().destroyNativeAd();
        NativeAdsHelper.getInstance().loadNativeAd(null);
    }

    void onClickNext() {
        LogUtil.d("sfsfaaa", selectedLanguage.getCode());

        // The code is saved before it is applied.
        SharedPref.getInstance(this).putAppLanguageCode(selectedLanguage.getCode());
        Utils.changeLanguage(this, selectedLanguage.getCode());

        // A plain launch continues to MainActivity. A launch for changing the language only
        // reports back to its caller.
        if (!getIntent().getBooleanExtra("extraChangeLanguage", false)) {
            startActivity(new Intent(SelectLanguageActivity.this, MainActivity.class));
        } else {
            setResult(Constants.RESULT_CHANGE_LANGUAGE);
        }
        finish();
    }

    // Tạo layout ngôn ngữ
    public ConstraintLayout layoutLanguage(Language language) {
        // Inflate the item_language layout
        ConstraintLayout languageLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.item_language, binding.llListLanguage, false);

        // Each row is inflated into llListLanguage with attachToRoot false and added by the
        // caller.
        ImageView flag = languageLayout.findViewById(R.id.iv_flag);
        TextView displayName = languageLayout.findViewById(R.id.tv_display_name);

        flag.setImageDrawable(Utils.getDrawableFromName(this, language.getImageName()));
        displayName.setText(language.getDisplayName());

        String currentLangCode = language.getCode();
        if (currentLangCode.equals("ar") || currentLangCode.equals("ur")) {
            displayName.setGravity(Gravity.END);
        } else {
            displayName.setGravity(Gravity.START);
        }

        // The previous row is deselected before the references are replaced, so only one row is
        // highlighted at a time.
        languageLayout.setOnClickListener(v -> {
            updateDeselectLanguage();

            selectedLanguage = language;
            selectedLanguageView = v;

            updateSelectedLanguage(selectedLanguageView);
        });

        return languageLayout;
    }

    // Cập nhật layout ngôn ngữ đã chọn
    private void updateSelectedLanguage(View view) {
        // The row passed in must come from item_language, because iv_checked is looked up inside
        // it.
        view.setBackground(Utils.getDrawable(this, R.drawable.bg_shape_selected));
        ImageView ivChecked = view.findViewById(R.id.iv_checked);
        ivChecked.setVisibility(View.VISIBLE);
    }

    // Cập nhật layout ngôn ngữ chưa chọn
    private void updateDeselectLanguage() {
        // The null check covers a click that arrives before any row has been selected.
        if (selectedLanguageView != null) {
            selectedLanguageView.setBackground(Utils.getDrawable(this, R.drawable.bg_shape));
            ImageView ivChecked = selectedLanguageView.findViewById(R.id.iv_checked);
            ivChecked.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // This is called when a load started in showNativeAd completes.
        NativeAdsHelper.getInstance().showNativeAdLanguage(this, binding.flAdPlaceholder);
    }

    @Override
    public void onNativeAdFailedToLoad() {

    }

    @Override
    public void onNativeAdClosed() {

    }
}
