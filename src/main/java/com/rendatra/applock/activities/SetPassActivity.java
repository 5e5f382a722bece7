/*
 * Runs a step machine for creating or changing the unlock secret, which is either a pattern or a
 * 4-digit PIN. With no saved secret it starts at new-secret entry. With a saved secret it asks for
 * the old one first, but only when launched with extra_change_unlock_pass; otherwise it finishes.
 * A new entry is held in tempPass until Next moves to confirmation. A matching confirmation saves
 * the secret and lock type, sets RESULT_OK with the first-time flag and leaves through an
 * interstitial ad when one is ready. updateStep redraws the prompt, the visible input and the
 * switch link from step and isUsingPatternLock.
 */
package com.rendatra.applock.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.pinlockview.PinLockListener;
import com.rendatra.applock.R;
import com.rendatra.applock.ads.InterstitialAdsHelper;
import com.rendatra.applock.base.DialogHelper;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.databinding.ActivitySetPassBinding;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;

public class SetPassActivity extends BaseActivity implements InterstitialAdsHelper.InterstitialAdListener {

    /**
     * Steps only move forward, 0 to 1 to 2. A wrong confirmation stays on step 2 and keeps
     * tempPass.
     */
    private static final int STEP_OLD_PASS = 0;
    private static final int STEP_NEW_PASS = 1;
    private static final int STEP_CONFIRM_PASS = 2;

    private ActivitySetPassBinding binding;

    private int step = STEP_OLD_PASS;
    /**
     * Holds the pattern string or PIN from step 1; each newly completed entry at that step
     * overwrites it.
     */
    private String tempPass = "";

    private TranslateAnimation vibrateAnimation;
    /**
     * True when the caller asks to replace an existing secret; this decides whether the old one is
     * checked first.
     */
    private boolean changePass;
    private DialogHelper dialogHelper;
    private boolean isUsingPatternLock = false;
    /**
     * Sent back in the result so the caller can tell a first setup from a change.
     */
    private boolean isFirstTimeSetPass = false;
    private InterstitialAdsHelper adsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utils.setFullscreenBackground(this, this, R.drawable.bg_lock1);

        changePass = getIntent().getBooleanExtra("extra_change_unlock_pass", false);

        dialogHelper = new DialogHelper(this, this);

        adsHelper = new InterstitialAdsHelper(this, this, this);

        // The status text shifts 10 px sideways, and CycleInterpolator(3) turns that into three
        // back-and-forth swings over 600 ms.
        vibrateAnimation = new TranslateAnimation(0, 10, 0, 0);
        vibrateAnimation.setDuration(600);
        vibrateAnimation.setInterpolator(new CycleInterpolator(3));

        // The initial input type follows the saved lock type, so the old-secret check uses the
        // same kind of input the secret was made with.
        isUsingPatternLock = SharedPref.getInstance(this).isUsingPatternLock();

        if (SharedPref.getInstance(this).getUnlockPass().isEmpty()) {
            isFirstTimeSetPass = true;
            // Step 1 is STEP_NEW_PASS.
            step = 1;
        } else {
            if (changePass) {
                step = STEP_OLD_PASS;
            } else {
                // finish() does not end onCreate, so the rest of the setup still runs before the
                // activity closes.
                finish();
            }
        }

        updateStep();

        binding.plvPattern.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                if (step == STEP_OLD_PASS) {
                    // check old pass
                    String oldPass = SharedPref.getInstance(getApplicationContext()).getUnlockPass();
                    // The drawn pattern is converted to a string and compared with the saved
                    // secret.
                    if (oldPass.equals(PatternLockUtils.patternToString(binding.plvPattern, pattern))) { // old pass correct
                        // enter new pass
                        step = STEP_NEW_PASS;
                        updateStep();
                    } else { // old pass incorrect

                        // animation vibrate
                        binding.tvStatus.startAnimation(vibrateAnimation);

                        // delete all pattern dots
                        binding.plvPattern.clearPattern();
                    }

                } else if (step == STEP_NEW_PASS) {
                    // Patterns of fewer than 2 dots are ignored, so Next stays hidden.
                    if (pattern.size() >= 2) {
                        // create new pass
                        tempPass = PatternLockUtils.patternToString(binding.plvPattern, pattern);

                        binding.tvNext.setVisibility(View.VISIBLE);
                    }
                } else if (step == STEP_CONFIRM_PASS) {
                    String newPass = tempPass;

                    // The confirmation must produce the same pattern string as the entry stored in
                    // tempPass.
                    if (newPass.equals(PatternLockUtils.patternToString(binding.plvPattern, pattern))) { // new pass correct

                        // save pass
                        SharedPref.getInstance(getApplicationContext()).setUnlockPass(tempPass);
                        // The lock type is saved together with the secret, which tells later
                        // checks whether the secret is a pattern string or a PIN.
                        SharedPref.getInstance(getApplicationContext()).setUsingPatternLock(true);

                        binding.tvStatus.setText(getResources().getString(R.string.correct_pattern));

                        // animation vibrate
                        binding.tvStatus.startAnimation(vibrateAnimation);

                        // delete all pattern dots
                        binding.plvPattern.clearPattern();

                        // Both the status change and the clear happen before leaving.
                        goBackToMainActivity();
                    } else { // new pass incorrect

                        binding.tvStatus.setText(getResources().getString(R.string.incorrect_pattern));

                        // animation vibrate
                        binding.tvStatus.startAnimation(vibrateAnimation);

                        // delete all pattern dots
                        binding.plvPattern.clearPattern();
                    }
                }
            }

            @Override
            public void onCleared() {

            }
        });
        // Attach the pin view and indicator dots
        binding.plvPin.attachIndicatorDots(binding.idPin);

        // Set length of pin to 4 and add a PinLockListener on it
        binding.plvPin.setPinLength(4);
        binding.plvPin.setPinLockListener(new PinLockListener() {
            @Override
            public void onComplete(String pin) {
                if (step == STEP_OLD_PASS) {
                    // check old pass
                    String oldPass = SharedPref.getInstance(getApplicationContext()).getUnlockPass();
                    // The entered PIN is compared directly with the saved secret string.
                    if (oldPass.equals(pin)) { // old pass correct
                        // enter new pass
                        step = STEP_NEW_PASS;
                        updateStep();
                    } else { // old pass incorrect

                        // animation vibrate
                        binding.tvStatus.startAnimation(vibrateAnimation);

                        // clear entered pin
                        binding.plvPin.resetPinLockView();
                    }

                } else if (step == STEP_NEW_PASS) {
                    // Only a full 4-digit PIN is kept as the new secret.
                    if (pin.length() == 4) {
                        // create new pass
                        tempPass = pin;

                        binding.tvNext.setVisibility(View.VISIBLE);
                    }
                } else if (step == STEP_CONFIRM_PASS) {
                    String newPass = tempPass;

                    if (newPass.equals(pin)) { // new pass correct

                        // save pass
                        SharedPref.getInstance(getApplicationContext()).setUnlockPass(tempPass);
                        // A confirmed PIN marks the lock as not using a pattern.
                        SharedPref.getInstance(getApplicationContext()).setUsingPatternLock(false);

                        binding.tvStatus.setText(getResources().getString(R.string.correct_pin));

                        // animation vibrate
                        binding.tvStatus.startAnimation(vibrateAnimation);

                        // clear entered pin
                        binding.plvPin.resetPinLockView();

                        goBackToMainActivity();
                    } else { // new pass incorrect

                        binding.tvStatus.setText(getResources().getString(R.string.incorrect_pin));

                        // animation vibrate
                        binding.tvStatus.startAnimation(vibrateAnimation);

                        // clear entered pin
                        binding.plvPin.resetPinLockView();
                    }
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onPinChange(int pinLength, String intermediatePin) {

            }
        });

        binding.tvChangeLockType.setOnClickListener(v -> {
            onClickChangeLockType();
        });

        binding.tvNext.setOnClickListener(v -> onClickNext());
    }

    /**
     * The result is set before the ad is shown, so it is already in place when either path calls
     * finish.
     */
    private void goBackToMainActivity() {
        Intent result = new Intent();
        result.putExtra("extra_first_time_set_pass", isFirstTimeSetPass);
        setResult(Activity.RESULT_OK, result);
        showInterstitialAd();
    }

    void onClickChangeLockType() {
        binding.plvPattern.clearPattern();
        binding.plvPin.resetPinLockView();

        // Switching resets both inputs and flips the type, but leaves step unchanged. It is
        // reachable only at step 1, because the link is shown only then.
        if (isUsingPatternLock) {
            binding.tvStatus.setText(R.string.set_new_pin);
            binding.tvChangeLockType.setText(R.string.switch_to_pattern);

            binding.clPin.setVisibility(View.VISIBLE);
            binding.plvPattern.setVisibility(View.INVISIBLE);

            isUsingPatternLock = false;
        } else {
            binding.tvStatus.setText(R.string.set_new_pattern);
            binding.tvChangeLockType.setText(R.string.switch_to_pin);

            binding.clPin.setVisibility(View.INVISIBLE);
            binding.plvPattern.setVisibility(View.VISIBLE);

            isUsingPatternLock = true;
        }

        // Hiding Next discards any entry made with the old type; tempPass is still replaced by the
        // next completed entry.
        binding.tvNext.setVisibility(View.INVISIBLE);
    }

    void onClickNext() {
        // Next is visible only after a valid entry at step 1, so tempPass is set when confirmation
        // starts.
        step = STEP_CONFIRM_PASS;
        updateStep();
    }

    private void updateStep() {
        // Only one input is visible at a time, chosen by isUsingPatternLock, with a prompt chosen
        // by the current step.
        if (isUsingPatternLock) {
            binding.clPin.setVisibility(View.INVISIBLE);
            binding.plvPattern.setVisibility(View.VISIBLE);
            binding.tvChangeLockType.setText(R.string.switch_to_pin);

            if (step == STEP_OLD_PASS) {
                binding.tvStatus.setText(getResources().getString(R.string.app_lock_draw_old_pattern));
            } else if (step == STEP_NEW_PASS) {
                binding.tvStatus.setText(getResources().getString(R.string.set_new_pattern));
            } else {
                binding.tvStatus.setText(getResources().getString(R.string.re_create_unlock_pattern));
            }
        } else {
            binding.clPin.setVisibility(View.VISIBLE);
            binding.plvPattern.setVisibility(View.INVISIBLE);
            binding.tvChangeLockType.setText(R.string.switch_to_pattern);

            if (step == STEP_OLD_PASS) {
                binding.tvStatus.setText(getResources().getString(R.string.app_lock_draw_old_pin));
            } else if (step == STEP_NEW_PASS) {
                binding.tvStatus.setText(getResources().getString(R.string.set_new_pin));
            } else {
                binding.tvStatus.setText(getResources().getString(R.string.re_create_unlock_pin));
            }
        }

        // Next is hidden on every step change and reappears only after a valid new entry.
        binding.tvNext.setVisibility(View.INVISIBLE);

        // Both branches clear the inputs. The switch link is offered only at step 1, so the lock
        // type cannot change between entering and confirming.
        if (step == STEP_NEW_PASS) {
            binding.plvPattern.clearPattern();
            binding.plvPin.resetPinLockView();

            binding.tvChangeLockType.setVisibility(View.VISIBLE);
        } else {
            binding.plvPattern.clearPattern();
            binding.plvPin.resetPinLockView();

            binding.tvChangeLockType.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdFailedToLoad() {

    }

    @Override
    public void onInterstitialAdClosed() {
        // This completes the exit that goBackToMainActivity began.
        finish();
    }

    @Override
    public void onInterstitialAdLoaded() {

    }

    private void showInterstitialAd() {
        InterstitialAd ad = adsHelper.getInterstitialAd();
        // With no ad ready the screen finishes at once; otherwise onInterstitialAdClosed finishes
        // it.
        if (ad != null) {
            ad.show(this);
        } else {
            finish();
        }
    }
}
