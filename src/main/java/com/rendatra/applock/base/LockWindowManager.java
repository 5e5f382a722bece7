/*
 * Shows a full-screen lock overlay through the WindowManager on top of a locked app, checks the
 * pattern, PIN, fingerprint or security answer, and unlocks by removing that overlay. The
 * constructor inflates three views once: the lock screen with its separate background, a
 * security-question dialog and a new-app-installed dialog. The show and hide methods then only add
 * or remove those same views. showLock loads the theme on a worker thread, applies it on the main
 * thread, and attaches the background window before the lock window. Each success path sets
 * AppLockService.isOpen, calls hideLockView, stores the unlock time and writes an UnlockHistory
 * row off the main thread. Wrong entries count up in numberWrong, and the fifth one opens the
 * question dialog when a question has been set.
 */
package com.rendatra.applock.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.pinlockview.PinLockListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendatra.applock.R;
import com.rendatra.applock.activities.LockHomeActivity;
import com.rendatra.applock.activities.SplashActivity;
import com.rendatra.applock.activities.TransparentActivity;
import com.rendatra.applock.ads.NativeAdsHelper;
import com.rendatra.applock.databases.LibraryThemeManager;
import com.rendatra.applock.databases.UnlockHistoryManager;
import com.rendatra.applock.databases.UserThemeManager;
import com.rendatra.applock.databinding.ActivityLockNewBinding;
import com.rendatra.applock.databinding.DialogNewAppInstalledBinding;
import com.rendatra.applock.databinding.DialogUnlockWithSecurityQuestionBinding;
import com.rendatra.applock.databinding.LayoutLockScreenBackgroundBinding;
import com.rendatra.applock.models.NewLockTheme;
import com.rendatra.applock.models.UnlockHistory;
import com.rendatra.applock.services.AppLockService;
import com.google.android.gms.ads.nativead.NativeAd;
import com.wei.android.lib.fingerprintidentify.aosp.FingerprintManagerCompat;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the listener for the pattern view, the PIN view, native ads and FingerObserver, so one
 * instance both draws the overlay and receives every unlock attempt.
 */
public class LockWindowManager implements PatternLockViewListener, PinLockListener, NativeAdsHelper.NativeAdListener, FingerObserver.ObserverFinger {
    private Context context;
    /**
     * Null when the overlay is run from a service context; a LockHomeActivity here hides the theme
     * button and gets showAdBeforeOpenMainScreen after a successful unlock.
     */
    private Activity activity;

    // lock
    private LayoutInflater inflater;
    /**
     * Layout of the lock window itself, full screen and not focusable, so it takes touches but
     * never the keyboard.
     */
    private WindowManager.LayoutParams params;
    /**
     * Layout of the background image window, attached just before the lock window.
     */
    private WindowManager.LayoutParams backgroundParams;
    private ActivityLockNewBinding lockBinding;
    private ImageView backgroundView;
    private View lockView;
    /**
     * Window type shared by every overlay this class creates, chosen in the constructor from the
     * SDK level.
     */
    private int layoutParams;
    /**
     * Consecutive wrong pattern or PIN entries; reset to 0 on hideLockView and after reaching 5.
     */
    private int numberWrong = 0;

    // security question view
    private WindowManager.LayoutParams securityQuestionParams;
    private DialogUnlockWithSecurityQuestionBinding questionBinding;
    private View securityQuestionView;
    /**
     * Guards hideSecurityQuestionView so it only calls removeView on a view that addView accepted.
     */
    private boolean isShowingSecurityQuestion = false;

    /**
     * True when the user has ticked "do not ask next time"; always the inverse of the
     * detect-new-app preference.
     */
    private boolean doNotAskNextTime = false;
    private DialogNewAppInstalledBinding newAppDialogBinding;
    private WindowManager.LayoutParams newAppInstalledParams;
    private View newAppInstalledView;

    /**
     * Horizontal shake played on the status text, the fingerprint hint and the answer field after
     * a failed attempt.
     */
    TranslateAnimation vibrateAnimation;
    private String newAppPackageName = null;
    /**
     * Package of the app being locked; it is null until showLock runs, and unlock time and history
     * are only written when it is set.
     */
    private String lockAppPackageName = null;

    /**
     * Builds all three overlay views up front; nothing is attached until a show method is called.
     */
    public LockWindowManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        // From Android O, apps may only add overlays of type TYPE_APPLICATION_OVERLAY, while
        // TYPE_PHONE serves older versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)  {
            layoutParams = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams = WindowManager.LayoutParams.TYPE_PHONE;
        }
        inflater = LayoutInflater.from(context);

        setUpLockView();
        setUpSecurityQuestionView();
        setUpNewAppInstalledView();
    }

    // region new app installed dialog
    private void setUpNewAppInstalledView() {
        // FLAG_NOT_FOCUSABLE lets this dialog take taps while keys and focus stay with the app
        // underneath.
        newAppInstalledParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                layoutParams,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        newAppInstalledParams.gravity = Gravity.TOP;
        newAppDialogBinding = DialogNewAppInstalledBinding.inflate(inflater, null, false);
        newAppInstalledView = newAppDialogBinding.getRoot();

        newAppDialogBinding.ivCloseBottomSheet.setOnClickListener(view -> hideNewAppInstalledDialog());

        // Initial checkbox state comes from the stored preference, so a choice made earlier is
        // shown as already ticked.
        boolean detect = SharedPref.getInstance(context).isDetectNewAppInstalledEnable();
        doNotAskNextTime = !detect;
        if(!detect) {
            newAppDialogBinding.ivDoNotAskNextTime.setImageResource(R.drawable.ic_checked2);
        } else {
            newAppDialogBinding.ivDoNotAskNextTime.setImageResource(R.drawable.ic_checkbox_unchecked);
        }

        // Each tap flips the flag, the checkbox icon and the stored preference together, keeping
        // all three in step.
        newAppDialogBinding.ivDoNotAskNextTime.setOnClickListener(view -> {
            if(!doNotAskNextTime) {
                doNotAskNextTime = true;
                newAppDialogBinding.ivDoNotAskNextTime.setImageResource(R.drawable.ic_checked2);
                SharedPref.getInstance(context).setDetectNewAppInstalled(false);
            } else {
                doNotAskNextTime = false;
                newAppDialogBinding.ivDoNotAskNextTime.setImageResource(R.drawable.ic_checkbox_unchecked);
                SharedPref.getInstance(context).setDetectNewAppInstalled(true);
            }
        });
        // Tapping the whole row behaves like tapping the checkbox.
        newAppDialogBinding.clDoNotAskNextTime.setOnClickListener(view -> newAppDialogBinding.ivDoNotAskNextTime.performClick());

        // Opens SplashActivity in a new task with the new package as an extra, because the context
        // may not be an activity; the toast asks for the password first.
        newAppDialogBinding.clLock.setOnClickListener(view -> {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_new_app_package_name", newAppPackageName);
            context.startActivity(intent);
            hideNewAppInstalledDialog();
            Toast.makeText(context, R.string.confirm_your_password_before_lock_app, Toast.LENGTH_LONG).show();
        });

        // Opens another app by its fixed package name, then closes the dialog.
        newAppDialogBinding.clVirus.setOnClickListener(view -> {
            Utils.openApp(context, "com.scanvirus.antivirus.security");
            hideNewAppInstalledDialog();
        });
    }

    /**
     * Stores the package for the Lock button, fills in the icon and name, then attaches the
     * dialog. The "new app" flag is cleared only if addView succeeds. Any failure is logged and
     * otherwise ignored.
     */
    public void showNewAppInstalledDialog(String packageName) {
        newAppPackageName = packageName;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(manager != null) {
            try {
                showNewAppInstalledInfo(packageName);
                manager.addView(newAppInstalledView, newAppInstalledParams);
                SharedPref.getInstance(context).setAppNewInstalled(newAppPackageName, false);
            }catch (Exception e) {
                LogUtil.d("adadadad", e.getMessage());
            }
        }
    }

    private void showNewAppInstalledInfo(String packageName) {
        Glide.with(context).load(Utils.getAppIconFromPackageName(context, packageName)).into(newAppDialogBinding.ivNewApp);
        String appName = Utils.getAppNameFromPackageName(context, packageName);
        newAppDialogBinding.tvNewAppName.setText(appName);
        // The string resource holds a @@@ marker that is replaced with the app's display name.
        String message = context.getString(R.string.new_app_installed_message)
                .replace("@@@", appName);
        newAppDialogBinding.tvMessage.setText(message);
    }

    /**
     * removeView throws if the view is not attached; that exception is ignored, so calling this
     * twice is harmless.
     */
    private void hideNewAppInstalledDialog() {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(manager != null) {
            try {
                manager.removeView(newAppInstalledView);
            }catch (Exception ignored) { }
        }
    }

    // endregion

    // region lock
    private void setUpLockView() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The background window uses Utils.getHeight as its height, not MATCH_PARENT, and
        // FLAG_LAYOUT_NO_LIMITS so it can extend past the normal screen bounds.
        backgroundParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                Utils.getHeight(context, windowManager),
                layoutParams,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        backgroundParams.gravity = Gravity.TOP;
        backgroundView = LayoutLockScreenBackgroundBinding.inflate(inflater, null, false).getRoot();

        // The lock window has the same flags but MATCH_PARENT height, so it covers the screen
        // above the background window.
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                layoutParams,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        params.gravity = Gravity.TOP;
        lockBinding = ActivityLockNewBinding.inflate(inflater, null, false);
        lockView = lockBinding.getRoot();

        // Moves 10 px to the right and back; CycleInterpolator(3) makes that three back-and-forth
        // swings within 600 ms.
        vibrateAnimation = new TranslateAnimation(0, 10, 0, 0);
        vibrateAnimation.setDuration(600);
        vibrateAnimation.setInterpolator(new CycleInterpolator(3));

        lockBinding.patternLockView.addPatternLockListener(this);

        lockBinding.plvPin.setPinLockListener(this);
        // Binds the indicator dots to the PIN pad so they fill in as digits are typed.
        lockBinding.plvPin.attachIndicatorDots(lockBinding.idPin);

        int size = Utils.getHeight(context, windowManager);
        // Without a navigation bar getHeight gives -1: the display's height stands for it.
        if (size < 0) size = context.getResources().getDisplayMetrics().heightPixels;
        // Button size is derived from the screen height; for example, 2100 px gives 1050, then
        // 840, then 160 px per button (840*4/21).
        size = size/2;
        size = size*8/10;
        size = size*4/21;
        lockBinding.plvPin.setButtonSize(size);

        // With no activity the theme button is always shown. A LockHomeActivity hides it, and any
        // other activity leaves the layout's default.
        if(activity == null) {
            lockBinding.ivTheme.setVisibility(View.VISIBLE);
        } else {
            if(activity instanceof LockHomeActivity) {
                lockBinding.ivTheme.setVisibility(View.GONE);
            }
        }
        // The click only acts in service mode. It opens SplashActivity to change the theme, hides
        // the lock and shows a toast asking for the password first.
        lockBinding.ivTheme.setOnClickListener(view -> {
            if(activity == null) {
                Intent intent = new Intent(context, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_change_theme", true);
                context.startActivity(intent);
                hideLockView();
                // Resets the service's record of the previous foreground package after the lock is
                // dismissed this way.
                AppLockService.oldPackageName = "";
                Toast.makeText(context, R.string.confirm_your_password_before_change_theme, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads the theme in the background and sets up the pattern or PIN mode, the fingerprint
     * button and the app icon. It then attaches the background and lock windows. Must run on the
     * main thread, since it touches views directly.
     */
    public void showLock(String appPackageName) {
        lockAppPackageName = appPackageName;
        // Uses a fresh single-thread executor for each call; the theme lookup hits the theme
        // databases and so stays off the main thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> {
            int themeId = SharedPref.getInstance(context).getLockThemeId();
            String categoryId = SharedPref.getInstance(context).getLockThemeCategoryId();
            NewLockTheme theme;
            if(categoryId.equals(Constants.ThemeCategory.USER.getCategoryId())) {
                theme = UserThemeManager.getInstance(context).getUserTheme(themeId);
            } else {
                theme = LibraryThemeManager.getInstance(context).getLibraryTheme(themeId);
            }

            // Views may only be changed on the main thread, so the loaded theme is applied through
            // a main-looper Handler.
            handler.post(() -> {
                if(theme != null) {
                    try {
                        lockBinding.plvPin.setButtonBackgroundDrawable(Utils.getDrawableFromName(context, theme.getPinButtonDrawableName()));
                        // A theme has either a drawable resource name or a file path in getUrl;
                        // the drawable name wins when both are set, and neither means the
                        // background is left unchanged.
                        if(theme.getDrawableName() != null) {
                            Glide.with(context.getApplicationContext())
                                    .load(Utils.getDrawableFromName(context, theme.getDrawableName())).transform(new CenterCrop()).into(backgroundView);
                        } else if(theme.getUrl() != null) {
                            File file = new File(theme.getUrl());
                            Glide.with(context.getApplicationContext()).load(file).transform(new CenterCrop()).into(backgroundView);
                        }
                        // The first child of the ad placeholder gets a different background for
                        // the bg_lock1 theme. Any exception here, including a missing child, is
                        // only logged.
                        View innerAd = lockBinding.flAdPlaceholder.getChildAt(0);
                        if(theme.getDrawableName() != null && theme.getDrawableName().equals("bg_lock1")) {
                            innerAd.setBackground(Utils.getDrawable(context, R.drawable.bg_ad_default));
                        } else {
                            innerAd.setBackground(Utils.getDrawable(context, R.drawable.bg_ad));
                        }
                    } catch (Exception e) {
                        LogUtil.d(LogUtil.TAG_ADS, e.getMessage());
                    }
                }
            });
        });
        // shutdown lets the already queued task finish and then ends the thread.
        executorService.shutdown();

        Glide.with(context).load(Utils.getAppIconFromPackageName(context, appPackageName)).into(lockBinding.ivApp);

        // Only one input method is visible at a time; the other is set INVISIBLE, so it keeps its
        // place in the layout.
        boolean isUsingPatterLock = SharedPref.getInstance(context).isUsingPatternLock();

        if(isUsingPatterLock) {
            lockBinding.tvStatus.setText(R.string.draw_pattern);
            lockBinding.clPin.setVisibility(View.INVISIBLE);
            lockBinding.patternLockView.setVisibility(View.VISIBLE);
        } else {
            lockBinding.tvStatus.setText(R.string.draw_pin);
            lockBinding.clPin.setVisibility(View.VISIBLE);
            lockBinding.patternLockView.setVisibility(View.INVISIBLE);
        }

        // The fingerprint button is hidden when the feature is off, or when the device has no
        // sensor or no enrolled fingerprints.
        if(SharedPref.getInstance(context).isFingerprintEnabled()) {
            FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(context);
            if(!fingerprintManagerCompat.isHardwareDetected() || !fingerprintManagerCompat.hasEnrolledFingerprints()){
                lockBinding.ivFingerprint.setVisibility(View.GONE);
            }
        } else {
            lockBinding.ivFingerprint.setVisibility(View.GONE);
        }

        // Shows the fingerprint hint in place of the status text for 2 seconds, then starts
        // recognition through the transparent activity or through LockHomeActivity.
        lockBinding.ivFingerprint.setOnClickListener(view -> {
            lockBinding.tvStatus.setVisibility(View.INVISIBLE);
            lockBinding.tvFingerprintInstruction.setVisibility(View.VISIBLE);
            lockBinding.tvFingerprintInstruction.startAnimation(vibrateAnimation);
            new Handler().postDelayed(() -> {
                lockBinding.tvFingerprintInstruction.setVisibility(View.INVISIBLE);
                lockBinding.tvStatus.setVisibility(View.VISIBLE);
            }, 2000);

            // In service mode any existing TransparentActivity is finished and marked not alive
            // before a new one is opened.
            if(activity == null) {
                // use transparent activity
                TransparentActivity transparentActivity = TransparentActivity.Companion.get();
                if(transparentActivity != null) {
                    transparentActivity.finish();
                    TransparentActivity.Companion.setLife(false);
                } else {
                    LogUtil.d("aaaaaaaaaaaaaaaaa", "transparent activity null");
                }
                TransparentActivity.Companion.open(context);
            } else if(activity instanceof LockHomeActivity) {
                ((LockHomeActivity) activity).startIdentify();
            }
        });

        // The ad area starts hidden on every showLock call.
        lockBinding.flAdPlaceholder.setVisibility(View.INVISIBLE);

        try {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if(manager != null) {
                // Adding the background first puts it under the lock window, which is added
                // second.
                manager.addView(backgroundView, backgroundParams);
                manager.addView(lockView, params);
                // Set only when a WindowManager was available; an exception from either addView
                // skips the rest of this block.
                AppLockService.isShowingLock = true;
            }
            if(activity == null) {
                TransparentActivity.Companion.open(context);
            }
            // Registers this instance with FingerObserver, so the observer callbacks below reach
            // this lock screen.
            FingerObserver.Companion.get().setObserverFinger(this);
        }catch (Exception e) {
            LogUtil.d("aaaaaa", e.getMessage());
        }
    }

    /**
     * Removes both lock windows and clears isShowingLock; in service mode it also finishes the
     * TransparentActivity.
     */
    public void hideLockView() {
        LogUtil.d("cccccc", "hide lock");
        // The wrong-attempt count restarts for the next time the lock is shown.
        numberWrong = 0;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(manager != null) {
            try {
                // If removing the background throws, the lock view stays attached and
                // isShowingLock stays true; the exception is only logged.
                manager.removeView(backgroundView);
                manager.removeView(lockView);
                AppLockService.isShowingLock = false;

                if(activity == null) {
                    TransparentActivity transparentActivity = TransparentActivity.Companion.get();
                    if(transparentActivity != null) {
                        transparentActivity.finish();
                    } else {
                        LogUtil.d("aaaaaaaaaaaaaaaaa", "transparent activity null");
                    }
                    TransparentActivity.Companion.setLife(false);
                }
            }catch (Exception e) {
                LogUtil.d("aaaaaaaaaaaaaaaaa", e.getMessage());
            }
        }
    }

    // endregion

    // region security question view
    private void setUpSecurityQuestionView() {
        // The dialog is 90% of Utils.screenWidth wide and sized to its content, centred on screen.
        int width = Utils.screenWidth*9/10;
        // Unlike the other overlays, this window has no FLAG_NOT_FOCUSABLE, so its answer field
        // can take focus and keyboard input.
        securityQuestionParams = new WindowManager.LayoutParams(
                width,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutParams,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT
        );
        securityQuestionParams.gravity = Gravity.CENTER;
        questionBinding = DialogUnlockWithSecurityQuestionBinding.inflate(inflater, null, false);
        securityQuestionView = questionBinding.getRoot();

        questionBinding.tvContent.setText(R.string.unlock_with_security_question_message);
        questionBinding.tvQuestion.setText(SharedPref.getInstance(context).getSecurityQuestion());

        // The expected answer is read once here, at construction, and compared with the typed text
        // using exact, case-sensitive equals.
        String correctAnswer = SharedPref.getInstance(context).getSecurityAnswer();
        questionBinding.tvContinue.setOnClickListener(view -> {
            if(questionBinding.etAnswer.getText().toString().equals(correctAnswer)) {
                if(lockAppPackageName != null) {
                    SharedPref.getInstance(context).setLastUnlockTime(lockAppPackageName, System.currentTimeMillis());
                    addUnlockHistory(true, Constants.UNLOCK_TYPE_QUESTION);
                }
                // A correct answer unlocks like any other method: it sets isOpen, hides the lock
                // and the dialog, and for LockHomeActivity shows the ad before the main screen.
                AppLockService.isOpen = true;
                hideLockView();
                hideSecurityQuestionView();
                if(lockAppPackageName != null) {
                    SharedPref.getInstance(context).setLastUnlockTime(lockAppPackageName, System.currentTimeMillis());
                }
                // show ad open screen
                if(activity != null) {
                    if(activity instanceof LockHomeActivity) {
                        ((LockHomeActivity) activity).showAdBeforeOpenMainScreen();
                    }
                }
            } else {
                questionBinding.etAnswer.startAnimation(vibrateAnimation);
                addUnlockHistory(false, Constants.UNLOCK_TYPE_QUESTION);
            }
        });

        // Cancel clears the field, closes the dialog and sets the counter to 4, so the very next
        // wrong entry reaches 5 and opens the question again.
        questionBinding.tvCancel.setOnClickListener(view -> {
            numberWrong = 4;
            questionBinding.etAnswer.setText("");
            hideSecurityQuestionView();
        });
    }

    /**
     * Clears the last answer before attaching. The flag is set only after addView succeeds, so a
     * failed add leaves hideSecurityQuestionView a no-op.
     */
    private void showSecurityQuestionView() {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(manager != null) {
            try {
                questionBinding.etAnswer.setText("");
                manager.addView(securityQuestionView, securityQuestionParams);
                isShowingSecurityQuestion = true;
            }catch (Exception e) {
                LogUtil.d(LogUtil.TAG_EXCEPTION, e.getMessage());
            }
        }
    }

    public void hideSecurityQuestionView() {
        // Skipped unless the dialog was attached, so success paths can call this whether or not
        // the question was shown.
        if(isShowingSecurityQuestion) {
            LogUtil.d("xxxxx", "hide question");
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if(manager != null) {
                try {
                    manager.removeView(securityQuestionView);
                    isShowingSecurityQuestion = false;
                }catch (Exception e) {
                    LogUtil.d(LogUtil.TAG_EXCEPTION, e.getMessage());
                }
            }
        }
    }

    // endregion

    @Override
    public void onStarted() {

    }

    /**
     * The start, progress, clear, PIN-change, ad and initFingerprint/onEmpty callbacks are
     * required by the interfaces but do nothing here.
     */
    @Override
    public void onProgress(List<PatternLockView.Dot> list) {

    }

    @Override
    public void onComplete(List<PatternLockView.Dot> list) {
        // Turns the drawn dots into the pattern library's string form and compares it with the
        // stored pass.
        if (SharedPref.getInstance(context).getUnlockPass().equals(PatternLockUtils.patternToString(lockBinding.patternLockView, list))) {
            lockBinding.tvStatus.setText(R.string.app_starting);
            lockBinding.patternLockView.clearPattern();
            AppLockService.isOpen = true;
            // isOpen is set before the windows are removed.
            hideLockView();

            if(lockAppPackageName != null) {
                long currentTime = System.currentTimeMillis();
                SharedPref.getInstance(context).setLastUnlockTime(lockAppPackageName, currentTime);
                addUnlockHistory(true, Constants.UNLOCK_TYPE_PATTERN);
            }

            if(activity != null) {
                if(activity instanceof LockHomeActivity) {
                    ((LockHomeActivity) activity).showAdBeforeOpenMainScreen();
                }
            }
        } else {
            // On the 5th wrong pattern in a row the question dialog opens, if a question exists,
            // and the count goes back to 0. Attempts 1 to 4 show the incorrect-pattern text
            // instead.
            numberWrong++;
            if (numberWrong == 5) {
                if(!SharedPref.getInstance(context).getSecurityQuestion().isEmpty()) {
                    LogUtil.d("adadd", "forgot");
                    showSecurityQuestionView();
                }
                // The count resets even when no security question is set, so every fifth failure
                // repeats this branch.
                numberWrong = 0;
            } else {
                lockBinding.tvStatus.setText(context.getResources().getString(R.string.incorrect_pattern));
            }
            // The shake, the clear and the failed history row happen on every wrong attempt,
            // including the fifth.
            lockBinding.tvStatus.startAnimation(vibrateAnimation);
            lockBinding.patternLockView.clearPattern();
            addUnlockHistory(false, Constants.UNLOCK_TYPE_PATTERN);
        }
    }

    @Override
    public void onCleared() {

    }

    @Override
    public void onPinChange(int i, String s) {

    }

    @Override
    public void onComplete(String pin) {
        // Compares the typed PIN string directly with the same stored pass that the pattern check
        // uses.
        if(SharedPref.getInstance(context).getUnlockPass().equals(pin)) {
            lockBinding.tvStatus.setText(R.string.app_starting);
            lockBinding.plvPin.resetPinLockView();
            AppLockService.isOpen = true;
            hideLockView();
            if(lockAppPackageName != null) {
                long currentTime = System.currentTimeMillis();
                SharedPref.getInstance(context).setLastUnlockTime(lockAppPackageName, currentTime);
                addUnlockHistory(true, Constants.UNLOCK_TYPE_PIN);
            }
            if(activity != null) {
                if(activity instanceof LockHomeActivity) {
                    ((LockHomeActivity) activity).showAdBeforeOpenMainScreen();
                }
            }
        } else {
            // Same five-strike rule as the pattern path: the 5th wrong PIN opens the question if
            // one is set, then the count resets.
            numberWrong++;
            if(numberWrong == 5) {
                if(!SharedPref.getInstance(context).getSecurityQuestion().isEmpty()) {
                    LogUtil.d("adadd", "forgot");
                    showSecurityQuestionView();
                }
                numberWrong = 0;
            } else {
                lockBinding.tvStatus.setText(R.string.incorrect_pin);
            }
            lockBinding.tvStatus.startAnimation(vibrateAnimation);
            lockBinding.plvPin.resetPinLockView();
            addUnlockHistory(false, Constants.UNLOCK_TYPE_PIN);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

    }

    @Override
    public void onNativeAdFailedToLoad() {

    }

    @Override
    public void onNativeAdClosed() {

    }

    @Override
    public void initFingerprint() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void observerOnFailed() {
        // Recognition failed, so the message tells the user to use the pattern or PIN instead,
        // picked by the current lock mode.
        boolean isPatternLock = SharedPref.getInstance(context).isUsingPatternLock();
        if(isPatternLock) {
            lockBinding.tvStatus.setText(R.string.finger_print_disabled_pattern);
        } else {
            lockBinding.tvStatus.setText(R.string.finger_print_disabled_pin);
        }
        lockBinding.tvStatus.startAnimation(vibrateAnimation);
    }

    @Override
    public void observerOnNotMatch(int i) {
        // A fingerprint that does not match is recorded as a failed attempt, but it does not
        // change numberWrong.
        lockBinding.tvStatus.setText(R.string.can_not_recognize_fingerprint);
        lockBinding.tvStatus.startAnimation(vibrateAnimation);
        addUnlockHistory(false, Constants.UNLOCK_TYPE_FINGERPRINT);
    }

    @Override
    public void observerOnSuccess() {
        // Also closes the question dialog, because a fingerprint can unlock while that dialog is
        // open.
        lockBinding.tvStatus.setText(R.string.app_starting);
        AppLockService.isOpen = true;
        hideLockView();
        hideSecurityQuestionView();
        if(lockAppPackageName != null) {
            SharedPref.getInstance(context).setLastUnlockTime(lockAppPackageName, System.currentTimeMillis());
            addUnlockHistory(true, Constants.UNLOCK_TYPE_FINGERPRINT);
        }
        if(activity != null) {
            if(activity instanceof LockHomeActivity) {
                ((LockHomeActivity) activity).showAdBeforeOpenMainScreen();
            }
        }
    }

    @Override
    public void onStartFailedByDeviceLocked() {
        // Same message as observerOnFailed, but without the shake animation.
        boolean isPatternLock = SharedPref.getInstance(context).isUsingPatternLock();
        if(isPatternLock) {
            lockBinding.tvStatus.setText(R.string.finger_print_disabled_pattern);
        } else {
            lockBinding.tvStatus.setText(R.string.finger_print_disabled_pin);
        }
    }

    /**
     * Writes one history row on a fresh single-thread executor, so the database insert never runs
     * on the calling thread.
     */
    private void addUnlockHistory(boolean successful, int unlockType) {
        // The time is taken on the calling thread, so the row carries the moment of the attempt
        // and not the moment the task runs.
        long time = System.currentTimeMillis();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            UnlockHistory unlockHistory = new UnlockHistory();
            unlockHistory.setId(0);
            // lockAppPackageName is read when the task runs, not when it is queued.
            unlockHistory.setPackageName(lockAppPackageName);
            unlockHistory.setSuccessful(successful);
            unlockHistory.setTime(time);
            unlockHistory.setDate(Utils.getFormattedDateByTimeMillis(time));
            unlockHistory.setUnlockType(unlockType);
            UnlockHistoryManager.getInstance(context).addUnlockHistory(unlockHistory);
        });
        executor.shutdown();
    }
}
