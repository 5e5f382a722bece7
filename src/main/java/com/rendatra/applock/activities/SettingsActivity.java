/*
 * Settings screen that reads and writes user preferences through the SharedPref singleton, sends
 * each row's click to another screen, dialog or helper, and shows the current purchase state.
 * onCreate inflates the binding and hides the fingerprint row on unsupported devices. It registers
 * the language launcher, creates the billing manager, paints the pro-version section from stored
 * prefs and then wires every listener. Results come back through the three launcher callbacks and
 * through the DialogHelper and GoogleBillingManager listener methods, which refresh the relock
 * label or the upgrade section. The binding must exist before any of these callbacks touch views.
 */
package com.rendatra.applock.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.billingclient.api.ProductDetails;
import com.rendatra.applock.R;
import com.rendatra.applock.activities.theme.ThemeActivity;
import com.rendatra.applock.base.Constants;
import com.rendatra.applock.base.DialogHelper;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.billing.GoogleBillingManager;
import com.rendatra.applock.databinding.ActivitySettingsBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wei.android.lib.fingerprintidentify.aosp.FingerprintManagerCompat;

/**
 * The activity itself is handed to DialogHelper and GoogleBillingManager as the callback target
 * for all three listener interfaces.
 */
public class SettingsActivity extends BaseActivity implements DialogHelper.SecurityQuestionListener,
        DialogHelper.RelockSettingListener, GoogleBillingManager.OnPurchaseStateChangeListener {
    private ActivitySettingsBinding binding;
    private DialogHelper dialogHelper;
    private GoogleBillingManager billingManager;
    private ActivityResultLauncher<Intent> changeLanguageLauncher;
    /**
     * Registered as a field initializer, so registration runs before onCreate, as the Activity
     * Result API requires. The result code is ignored; the upgrade section is simply repainted
     * from whatever SharedPref holds when the user returns.
     */
    private ActivityResultLauncher<Intent> upgradeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                loadUpgradeToProVersionData();
            });
    /**
     * On return from the store page, subscription data is queried again through billingManager,
     * which onCreate has already assigned by the time any result can arrive.
     */
    private ActivityResultLauncher<Intent> manageSubscriptionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                billingManager.getSubscriptionData();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1);

        dialogHelper = new DialogHelper(this, this);
        dialogHelper.setRelockSettingListener(this);

        //load trang thai fingerprint khong co => khong show
        FingerprintManagerCompat fingerManager = FingerprintManagerCompat.from(this);
        // The row and its divider are hidden if either check fails, e.g. hardware present but no
        // finger enrolled.
        if (!fingerManager.isHardwareDetected() || !fingerManager.hasEnrolledFingerprints()) {
            binding.clUseFingerprint.setVisibility(View.GONE);
            binding.tvUseFingerprintDivider.setVisibility(View.GONE);
        }

        // Only RESULT_CHANGE_LANGUAGE recreates the activity so its strings reload in the new
        // locale; any other result, such as backing out, leaves the screen unchanged.
        changeLanguageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Constants.RESULT_CHANGE_LANGUAGE)
                        recreate();
                });

        // The pro-version section is painted right away from cached prefs rather than waiting for
        // the billing manager's callbacks.
        billingManager = new GoogleBillingManager(this, this, this);
        loadUpgradeToProVersionData();

        //sự kiện
        binding.ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

        binding.tvChangeTheme.setOnClickListener(v -> {
            onClickChangeTheme();
        });
        binding.ivArrowChangeTheme.setOnClickListener(v -> {
            onClickChangeTheme();
        });

        binding.tvChangeUnlockPass.setOnClickListener(v -> {
            onClickChangeUnlockPass();
        });
        binding.ivArrowChangeUnlockPass.setOnClickListener(v -> {
            onClickChangeUnlockPass();
        });

        binding.tvSecurityQuestion.setOnClickListener(v -> {
            onClickChangeSecurityQuestion();
        });
        binding.ivArrowChangeSecurityQuestion.setOnClickListener(v -> {
            onClickChangeSecurityQuestion();
        });

        // Tapping anywhere on the row toggles the switch, which fires the checked-change listener
        // below as a real tap would.
        binding.clUseFingerprint.setOnClickListener(v -> {
            binding.scFingerprint.performClick();
        });
        // The stored state is applied before the listener is attached, so setting the initial
        // value does not write back to SharedPref.
        binding.scFingerprint.setChecked(SharedPref.getInstance(this).isFingerprintEnabled());
        binding.scFingerprint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPref.getInstance(getApplicationContext()).setFingerprintEnabled(isChecked);
        });

        binding.tvTroubleshooting.setOnClickListener(v -> {
            onClickTroubleshooting();
        });
        binding.ivArrowTroubleshooting.setOnClickListener(v -> {
            onClickTroubleshooting();
        });

        binding.tvChangeLanguage.setOnClickListener(v -> {
            onClickChangeLanguage();
        });
        binding.ivArrowChangeLanguage.setOnClickListener(v -> {
            onClickChangeLanguage();
        });

        binding.tvRate.setOnClickListener(v -> {
            onClickRate();
        });
        binding.ivArrowRate.setOnClickListener(v -> {
            onClickRate();
        });

        binding.tvShare.setOnClickListener(v -> {
            onClickShare();
        });
        binding.ivArrowShare.setOnClickListener(v -> {
            onClickShare();
        });

        binding.tvFeedback.setOnClickListener(v -> {
            onClickSendFeedback();
        });
        binding.ivArrowFeedback.setOnClickListener(v -> {
            onClickSendFeedback();
        });

        binding.tvPrivacyPolicy.setOnClickListener(v -> {
            onClickPrivacyPolicy();
        });
        binding.ivArrowPrivacyPolicy.setOnClickListener(v -> {
            onClickPrivacyPolicy();
        });

        // Shown once here; later changes made in the relock dialog come back through
        // onRelockSettingChanged.
        showRelockSetting();
        binding.clRelock.setOnClickListener(v -> {
            dialogHelper.showRelockModeDialog();
        });

        //click vào toàn bộ item sẽ phải ăn theo
        binding.clNewAppNotification.setOnClickListener(v -> {
            binding.scNewAppNotification.performClick();
        });

        //trạng thái mặc định switch
        binding.scNewAppNotification.setChecked(SharedPref.getInstance(this).isDetectNewAppInstalledEnable());

        //lưu trạng thái switch vào sharedprefs
        binding.scNewAppNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPref.getInstance(getApplicationContext()).setDetectNewAppInstalled(isChecked);
        });

        binding.tvUpgrade.setOnClickListener(v -> {
            openBillingScreen();
        });

        binding.clManageSubscription.setOnClickListener(v -> {
            openManageSubscriptionScreen();
        });

        binding.clOnlineSupport.setOnClickListener(v -> {
            openMessenger();
        });
    }

    /**
     * Picks between the subscribed and not-subscribed layouts using only the stored pro flag and
     * period, without querying billing.
     */
    private void loadUpgradeToProVersionData() {
        boolean isAlreadySubscribed = SharedPref.getInstance(this).isProVersion();
        if (isAlreadySubscribed) {
            String purchasedPlanName = SharedPref.getInstance(this).getSubscriptionPeriod();
            // The stored period selects the label: "P1M" gives the monthly package, "P1Y" the
            // yearly one, and both show the manage-subscription row; "LIFETIME" hides that row.
            // Any other value leaves the label text as it was.
            if (purchasedPlanName.equals("P1M")) {
                binding.tvPackageName.setText(R.string.monthly_package);
                binding.clManageSubscription.setVisibility(View.VISIBLE);
            } else if (purchasedPlanName.equals("P1Y")) {
                binding.tvPackageName.setText(R.string.yearly_package);
                binding.clManageSubscription.setVisibility(View.VISIBLE);
            } else if (purchasedPlanName.equals("LIFETIME")) {
                binding.tvPackageName.setText(R.string.lifetime);
                binding.clManageSubscription.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the upgrade button's space in the layout while the
            // package name is shown.
            binding.tvUpgrade.setVisibility(View.INVISIBLE);
            binding.tvPackageName.setVisibility(View.VISIBLE);
            binding.clOnlineSupport.setVisibility(View.VISIBLE);
        } else {
            binding.tvUpgrade.setVisibility(View.VISIBLE);
            binding.tvPackageName.setVisibility(View.INVISIBLE);
            binding.clManageSubscription.setVisibility(View.GONE);
            binding.clOnlineSupport.setVisibility(View.GONE);
        }
    }

    /**
     * The analytics event is logged before the launch, so it counts taps even if the purchase is
     * abandoned.
     */
    void openBillingScreen() {
        FirebaseAnalytics.getInstance(this).logEvent("APP_LOCK_CLICK_UPGRADE_SETTING", new Bundle());
        Intent intent = new Intent(this, BillingActivity.class);
        upgradeLauncher.launch(intent);
    }

    void openManageSubscriptionScreen() {
        try {
            // The URL carries the subscription product id and the app package as query parameters.
            String url = "https://play.google.com/store/account/subscriptions"
                    + "?sku=" + GoogleBillingManager.subscriptionProductId
                    + "&package=com.rendatra.applock";
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            manageSubscriptionLauncher.launch(i);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app can handle the VIEW intent; the user sees a short
            // error toast.
            Toast.makeText(this, getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    void openMessenger() {
        Utils.openMessenger(this);
    }

    private void showRelockSetting() {
        // The stored value is in milliseconds. 0 shows "after exit"; 120000 shows "2 minute";
        // 30000 shows "30 second". Integer division truncates, so 90000 shows "1 minute".
        long relockTime = SharedPref.getInstance(this).getRelockTime();
        if (relockTime == 0)
            binding.tvRelockMode.setText(R.string.after_exit);
        else if (relockTime >= 60_000) {
            binding.tvRelockMode.setText(relockTime / 60_000 + " " + getString(R.string.minute));
        } else {
            binding.tvRelockMode.setText(relockTime / 1000 + " " + getString(R.string.second));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    void onClickChangeTheme() {
        Intent intent = new Intent(this, ThemeActivity.class);
        startActivity(intent);
    }

    void onClickChangeUnlockPass() {
        Intent intent = new Intent(this, SetPassActivity.class);
        intent.putExtra("extra_change_unlock_pass", true);
        startActivity(intent);
    }

    void onClickChangeSecurityQuestion() {
        // If a question is already set, the user must answer it first, and onCorrectSecurityAnswer
        // then opens the set dialog. With none set, the set dialog opens directly.
        if (!SharedPref.getInstance(this).getSecurityQuestion().isEmpty()) {
            String message = getString(R.string.confirm_security_question_message);
            dialogHelper.showUnlockWithSecurityQuestionDialog(message, this);
        } else {
            dialogHelper.showSetSecurityQuestionDialog(null);
        }
    }

    void onClickTroubleshooting() {
        Intent intent = new Intent(this, TroubleshootingActivity.class);
        startActivity(intent);
    }

    void onClickChangeLanguage() {
        Intent intent = new Intent(this, SelectLanguageActivity.class);
        // The extra tells SelectLanguageActivity it was opened from settings; the outcome returns
        // through changeLanguageLauncher.
        intent.putExtra("extraChangeLanguage", true);
        changeLanguageLauncher.launch(intent);
    }

    void onClickRate() {
        dialogHelper.showRateAppDialog();
    }

    void onClickShare() {
        Utils.shareThisApp(this);
    }

    void onClickSendFeedback() {
        Utils.sendFeedback(this, getString(R.string.feedback_from), "");
    }

    void onClickPrivacyPolicy() {
        Utils.openPrivacyPolicy(this);
    }

    /**
     * Called after a correct answer to the existing question, so the user can now replace it.
     */
    @Override
    public void onCorrectSecurityAnswer() {
        dialogHelper.showSetSecurityQuestionDialog(null);
    }

    @Override
    public void onCancelSecurityAnswer() {

    }

    /**
     * Re-reads the relock time from SharedPref so the label matches what the dialog just chose.
     */
    @Override
    public void onRelockSettingChanged() {
        showRelockSetting();
    }

    /**
     * Unlike loadUpgradeToProVersionData, this shows the manage-subscription row for every plan,
     * including lifetime, and leaves the online-support row untouched.
     */
    @Override
    public void onAlreadySubscribed() {
        String purchasedPlanName = SharedPref.getInstance(this).getSubscriptionPeriod();
        if (purchasedPlanName.equals("P1M")) {
            binding.tvPackageName.setText(R.string.monthly_package);
        } else if (purchasedPlanName.equals("P1Y")) {
            binding.tvPackageName.setText(R.string.yearly_package);
        } else if (purchasedPlanName.equals("LIFETIME")) {
            binding.tvPackageName.setText(R.string.lifetime);
        }

        binding.tvUpgrade.setVisibility(View.INVISIBLE);
        binding.tvPackageName.setVisibility(View.VISIBLE);
        binding.clManageSubscription.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the package name and manage row but leaves clOnlineSupport as it was.
     */
    @Override
    public void onHaveNotSubscribed() {
        binding.tvUpgrade.setVisibility(View.VISIBLE);
        binding.tvPackageName.setVisibility(View.INVISIBLE);
        binding.clManageSubscription.setVisibility(View.GONE);
    }

    /**
     * Product details are not needed on this screen; purchases happen in BillingActivity.
     */
    @Override
    public void onGetInAppPurchaseSuccessful(ProductDetails productDetails) {
        //do nothing
    }

    @Override
    public void onGetSubscriptionSuccessful(ProductDetails productDetails) {
        //do nothing
    }

    @Override
    public void onGetProductDetailFailed() {
        //do nothing
    }

    @Override
    public void onNewSubscribe() {
        //do nothing
    }
}
