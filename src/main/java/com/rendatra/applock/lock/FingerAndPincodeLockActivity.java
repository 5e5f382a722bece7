/*
 * Shows a lock screen over another app and accepts either a fingerprint or a PIN. onCreate paints
 * the background from the "typetheme" choice in the "DATA" preferences and shows the guarded app's
 * icon, taken from the "package_name" extra. It also hands the PIN view to LockPinListener and the
 * forgot button to LockForgotClickListener. The fingerprint helper exists only on API 23 and up,
 * and the lifecycle methods use the same version check before they start or stop it. A fingerprint
 * success calls unlockPackage, which rewrites lock states in LockedAppDatabase and closes the
 * screen; failures with code 456 are counted, and the third one reveals the forgot button.
 */
package com.rendatra.applock.lock;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rendatra.applock.R;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.List;

import unnamed.BannerAdListener;
import unnamed.FingerprintAuthCallback;
import unnamed.FingerprintAuthHelper;
import unnamed.LockForgotClickListener;
import unnamed.LockPinListener;
import unnamed.LockedApp;
import unnamed.LockedAppDatabase;

/**
 * Implementing FingerprintAuthCallback lets FingerprintAuthHelper.create(this, this) report
 * hardware state and results back through the on* methods below.
 */
public class FingerAndPincodeLockActivity extends Activity implements FingerprintAuthCallback {

    ImageView fingerprintIcon;
    FingerprintAuthHelper fingerprintManager;
    public ImageView appIcon;
    PackageManager packageManager;
    LinearLayout backgroundLayout;
    public Button forgotButton;
    WallpaperManager wallpaperManager;
    Drawable wallpaperDrawable;

    /**
     * Counts only failures reported with code 456 and is never reset in this class; the forgot
     * button appears when the count equals exactly 3.
     */
    public int failedAttempts = 0;
    boolean active = true;

    private PinLockView pinLockView;
    private IndicatorDots indicatorDots;
    // called when the user has entered a PIN
    private PinLockListener pinListener = new LockPinListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_pin);

        // Setup our banner ad
        AdView adview = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adview.setAdListener(new BannerAdListener(this, adview));
        adview.loadAd(adRequest); //start loading ads


        packageManager = getPackageManager();
        fingerprintIcon = (ImageView) findViewById(R.id.fingerprint_image);
        appIcon = (ImageView) findViewById(R.id.app_icon);
        backgroundLayout = (LinearLayout) findViewById(R.id.background_layout);
        forgotButton = (Button) findViewById(R.id.forgot_pass);

        wallpaperManager = WallpaperManager.getInstance(this);
        wallpaperDrawable = wallpaperManager.getDrawable();
        // Theme values: 1 uses the system wallpaper (the default when unset), 2 a bundled drawable
        // by name, 3 an image file path, 4 a colour string, and 5 another bundled drawable name;
        // any other value keeps the layout's own background.
        SharedPreferences preferences = getSharedPreferences("DATA", 0);
        int unlockTheme = preferences.getInt("typetheme", 1);
        if (unlockTheme == 1) {
            // The wallpaper drawable can be null, and in that case the layout keeps its default
            // background.
            if (wallpaperDrawable != null) {
                backgroundLayout.setBackground(wallpaperDrawable);
            }
        } else if (unlockTheme == 2) {
            String drawableName = preferences.getString("drawable_bg", "bg_default");
            Drawable drawable = loadDrawable(drawableName);
            backgroundLayout.setBackground(drawable);
        } else if (unlockTheme == 3) {
            SharedPreferences preferencesImage = getSharedPreferences("DATA", 0);
            String filePath = preferencesImage.getString("file", "");
            // An empty path means no image was chosen, so nothing is decoded.
            if (!filePath.equals("")) {
                Bitmap bitmap = BitmapFactory.decodeFile(new File(filePath).getAbsolutePath());
                BitmapDrawable background = new BitmapDrawable(bitmap);
                backgroundLayout.setBackground(background);
            }
        } else if (unlockTheme == 4) {
            String unlockColor = preferences.getString("codeColor", "#42b309");
            // Color.parseColor takes strings like the "#42b309" default and throws
            // IllegalArgumentException if the stored value is malformed.
            backgroundLayout.setBackgroundColor(Color.parseColor(unlockColor));
        } else if (unlockTheme == 5) {
            String imageInternet = preferences.getString("images_unplash", "photo_by_sample_author_on_unsplash");
            Drawable drawable = loadDrawable(imageInternet);
            backgroundLayout.setBackground(drawable);

        }

        // If the package is not installed, the exception is only printed and the layout's default
        // icon stays.
        String packageName = getIntent().getStringExtra("package_name");
        try {
            Drawable icon = packageManager.getApplicationIcon(packageName);
            appIcon.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The fingerprint API needs API 23. Below it the icon is hidden and fingerprintManager
        // stays null, so every later use is guarded by the matching SDK_INT > 22 check.
        if (Build.VERSION.SDK_INT < 23) {
            fingerprintIcon.setVisibility(View.GONE);
        } else {
            fingerprintManager = FingerprintAuthHelper.create(this, this);
        }

        pinLockView = (PinLockView) findViewById(R.id.pin_lock_view);
        indicatorDots = (IndicatorDots) findViewById(R.id.indicator_dots);
        // The dots are attached so each digit typed into the PIN view is shown as an indicator.
        pinLockView.attachIndicatorDots(indicatorDots);
        pinLockView.setPinLockListener(pinListener);

        SharedPreferences pinSharedPreferences = getSharedPreferences("DATA", 0);
        // The stored length decides how many digits complete an entry; it falls back to 0 when
        // nothing was saved.
        int pinLength = pinSharedPreferences.getInt("pinLength", 0);
        pinLockView.setPinLength(pinLength);
        pinLockView.setTextColor(ContextCompat.getColor(this, R.color.white));

        // Hidden at first; onAuthFailed shows it after the third counted failure.
        forgotButton.setVisibility(View.GONE);
        forgotButton.setOnClickListener(new LockForgotClickListener(this));


    }

    /**
     * A static accessor, so helper classes given this activity can reach its private PIN view.
     */
    public static PinLockView getPinLockView(FingerAndPincodeLockActivity activity) {
        return activity.pinLockView;
    }


    /**
     * After the default back handling, the user is sent to the home screen instead of back to the
     * guarded app, and this screen is finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent open = new Intent();
        open.setAction(Intent.ACTION_MAIN);
        open.addCategory(Intent.CATEGORY_HOME);
        startActivity(open);
        finish();
    }

    /**
     * Stops fingerprint listening, then checks the front task. If its top activity belongs to
     * another package, the lock screen finishes instead of waiting behind it; an empty task list
     * leaves it open.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT > 22) {
            fingerprintManager.stopListening();
        }

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        boolean daLock = false;
        if (!taskInfo.isEmpty()) {
            if (!taskInfo.get(0).topActivity.getPackageName().equals(getPackageName())) {
                daLock = true;
            }
        }
        if (daLock) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT > 22) {
            fingerprintManager.startListening();
        }
    }

    @Override
    public final void onNoFingerprintHardware() {
        if (Build.VERSION.SDK_INT > 22) {
            fingerprintManager = FingerprintAuthHelper.create(this, this);
            fingerprintIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onNoFingerprintEnrolled() {
        if (Build.VERSION.SDK_INT > 22) {
            fingerprintManager = FingerprintAuthHelper.create(this, this);
        }
    }

    @Override
    public final void onFingerprintUnavailable() {
        if (Build.VERSION.SDK_INT > 22) {
            fingerprintManager = FingerprintAuthHelper.create(this, this);
            fingerprintIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAuthSuccess() {
        unlockPackage();
    }

    @Override
    public final void onAuthFailed(int mk) {
        switch (mk) {
            case 456:
                Toast.makeText(this, getResources().getString(R.string.wrong_passcode),
                        Toast.LENGTH_SHORT).show();
                failedAttempts++;
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.pin_view_shake);
                appIcon.startAnimation(animation);
                if (failedAttempts == 3) {
                    forgotButton.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks up a drawable resource by name in this package. getIdentifier returns 0 for an unknown
     * name, and getDrawable then throws Resources.NotFoundException.
     */
    private Drawable loadDrawable(String drawableRes) {
        Drawable drawable;
        int resID = getResources().getIdentifier(drawableRes, "drawable", getPackageName());
        drawable = getResources().getDrawable(resID);
        return drawable;
    }

    /**
     * First marks every stored app with state 1, then sets only the unlocked package to 0. The
     * order matters: reversed, the loop would lock it again. Example: with A, B and C stored and B
     * unlocking, A and C end at 1 and B at 0.
     */
    public final void unlockPackage() {
        LockedAppDatabase lockedAppsDB = new LockedAppDatabase(getApplicationContext());
        String packageName = getIntent().getStringExtra("package_name");
        for (LockedApp applicationModel : lockedAppsDB.getAllApps()) {
            lockedAppsDB.setLockState(applicationModel.packageName, 1);
        }
        new LockedAppDatabase(getApplicationContext()).setLockState(packageName, 0);
        finish();
    }
}
