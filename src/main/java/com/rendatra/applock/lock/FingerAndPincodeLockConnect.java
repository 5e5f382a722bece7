/*
 * Puts a PIN or fingerprint check in front of switching Wi-Fi or Bluetooth instead of opening an
 * app. The "type_lock_connect" extra chooses the radio (2 for Wi-Fi, the default, and 3 for
 * Bluetooth) and the icon. The "Lock_Wifi_Status" and "Lock_Bluetooth_Status" extras decide which
 * way toggleConnection switches it. Background theming and fingerprint handling follow the same
 * rules as the app lock screen. A fingerprint success runs toggleConnection, which sets the static
 * handling flag on WifiReceiver or BluetoothReceiver; a back press clears both flags.
 */
package com.rendatra.applock.lock;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rendatra.applock.R;
import com.rendatra.applock.receiver.BluetoothReceiver;
import com.rendatra.applock.receiver.WifiReceiver;
import com.rendatra.pinlockviewscreen.IndicatorDots;
import com.rendatra.pinlockviewscreen.PinLockView;

import java.io.File;
import java.util.List;

import unnamed.ConnectForgotClickListener;
import unnamed.ConnectPinListener;
import unnamed.ContextColors;
import unnamed.FingerprintAuthCallback;
import unnamed.FingerprintAuthHelper;
import unnamed.PinEntryListener;

/**
 * Registers as the fingerprint callback, so results arrive through the on* methods below.
 */
public class FingerAndPincodeLockConnect extends AppCompatActivity implements FingerprintAuthCallback {

    ImageView fingerprintIcon;
    FingerprintAuthHelper fingerprintManager;
    public ImageView appIcon;
    PackageManager packageManager;
    LinearLayout backgroundLayout;
    public Button forgotButton;
    WallpaperManager wallpaperManager;
    Drawable wallpaperDrawable;
    /**
     * Copied from the intent extras in onCreate, -1 when an extra is absent; toggleConnection
     * reads the extras again instead of these fields.
     */
    public int wifiLockStatus, bluetoothLockStatus;

    BluetoothAdapter bluetoothAdapter;
    WifiManager wifiManager;

    /**
     * Counts code-456 failures and is never reset here; the forgot button shows when it reaches
     * exactly 3.
     */
    public int failedAttempts = 0;
    boolean active = true;

    private PinLockView pinLockView;
    private IndicatorDots indicatorDots;
    // called when the user has entered a PIN
    private PinEntryListener pinListener = new ConnectPinListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws
        // AndroidRuntimeException; the flags then make the window full screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_finger_pin);


        packageManager = getPackageManager();
        fingerprintIcon = (ImageView) findViewById(R.id.fingerprint_image);
        appIcon = (ImageView) findViewById(R.id.app_icon);
        backgroundLayout = (LinearLayout) findViewById(R.id.background_layout);
        forgotButton = (Button) findViewById(R.id.forgot_pass);

        wallpaperManager = WallpaperManager.getInstance(this);
        wallpaperDrawable = wallpaperManager.getDrawable();
        SharedPreferences preferences = getSharedPreferences("DATA", 0);
        // Same theme mapping as the app lock screen: 1 wallpaper, 2 a named drawable, 3 an image
        // file, 4 a colour string, 5 another named drawable; any other value keeps the layout's
        // background.
        int unlock_theme = preferences.getInt("typetheme", 1);
        if (unlock_theme == 1) {
            if (wallpaperDrawable != null) {
                backgroundLayout.setBackground(wallpaperDrawable);
            }
        } else if (unlock_theme == 2) {
            String drawable_name = preferences.getString("drawable_bg", "bg_default");
            Drawable drawable = loadDrawable(drawable_name);
            backgroundLayout.setBackground(drawable);
        } else if (unlock_theme == 3) {
            SharedPreferences preferences1 = getSharedPreferences("DATA", 0);
            String filePath = preferences1.getString("file", "");
            // An empty path means no image was chosen, so the background is left alone.
            if (!filePath.equals("")) {
                Bitmap bitmap = BitmapFactory.decodeFile(new File(filePath).getAbsolutePath());
                BitmapDrawable background = new BitmapDrawable(bitmap);
                backgroundLayout.setBackground(background);
            }
        } else if (unlock_theme == 4) {
            String unlockColor = preferences.getString("codeColor", "#42b309");
            // parseColor throws IllegalArgumentException if the stored colour string is malformed.
            backgroundLayout.setBackgroundColor(Color.parseColor(unlockColor));
        } else if (unlock_theme == 5) {
            String unlock_image = preferences.getString("images_unplash", "photo_by_sample_author_on_unsplash");
            Drawable drawable2 = loadDrawable(unlock_image);
            backgroundLayout.setBackground(drawable2);
        }

        // A missing extra defaults to 2, so the Wi-Fi icon is shown and the Wi-Fi branch runs.
        int type_lock_connect = getIntent().getIntExtra("type_lock_connect", 2);
        wifiLockStatus = getIntent().getIntExtra("Lock_Wifi_Status",-1);
        bluetoothLockStatus = getIntent().getIntExtra("Lock_Bluetooth_Status",-1);

        // Any type other than 2 or 3 leaves the layout's default icon.
        if(type_lock_connect == 2){
            appIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi_white));
        }else if (type_lock_connect == 3){
            appIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_bluetooth_white));
        }

        // No fingerprint API exists before API 23. The icon is hidden and fingerprintManager stays
        // null, so later uses check SDK_INT > 22 first.
        if (Build.VERSION.SDK_INT < 23) {
            fingerprintIcon.setVisibility(View.GONE);
        } else {
            fingerprintManager = FingerprintAuthHelper.create(this, this);
        }

        pinLockView = (PinLockView) findViewById(R.id.pin_lock_view);
        indicatorDots = (IndicatorDots) findViewById(R.id.indicator_dots);
        // This PinLockView exposes indicatorDots as a field, so the dots are assigned directly
        // instead of through an attach method.
        pinLockView.indicatorDots = indicatorDots;
        pinLockView.setPinLockListener(pinListener);

        SharedPreferences pin_shared_Preferences = getSharedPreferences("DATA", 0);
        // The saved PIN length sets how many digits complete an entry; it defaults to 0 when
        // unset.
        int pin_length = pin_shared_Preferences.getInt("pinLength", 0);
        pinLockView.setPinLength(pin_length);
        pinLockView.setTextColor(ContextColors.getColor(this, R.color.white));

        // Hidden until onAuthFailed counts the third failure.
        forgotButton.setVisibility(View.GONE);
        forgotButton.setOnClickListener(new ConnectForgotClickListener(this));


    }

    /**
     * A static accessor, so listener classes given this activity can reach its private PIN view.
     */
    public static PinLockView getPinLockView(FingerAndPincodeLockConnect activity) {
        return activity.pinLockView;
    }

    /**
     * Both receivers' handling flags are cleared whichever radio was guarded, then the user is
     * sent home and the screen is finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BluetoothReceiver.handling = false;
        WifiReceiver.handling = false;
        Intent open = new Intent();
        open.setAction(Intent.ACTION_MAIN);
        open.addCategory(Intent.CATEGORY_HOME);
        startActivity(open);
        finish();
    }

    /**
     * Stops fingerprint listening, then finishes this screen if the front task's top activity
     * belongs to another package; an empty task list keeps it open.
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
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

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
        toggleConnection();
    }

    @Override
    public final void onAuthFailed(int mk) {
        switch (mk) {
            case 456:
                Toast.makeText(FingerAndPincodeLockConnect.this, getResources().getString(R.string.wrong_passcode),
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
     * getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
     * Resources.NotFoundException.
     */
    private Drawable loadDrawable(String drawableRes) {
        Drawable drawable;
        int resID = getResources().getIdentifier(drawableRes, "drawable", getPackageName());
        drawable = getResources().getDrawable(resID);
        return drawable;
    }

    /**
     * For Wi-Fi (type 2), a status of 1 turns Wi-Fi off, 0 turns it on, and any other value leaves
     * it as is. For Bluetooth (type 3), 10 disables the adapter and 12 enables it. Each branch
     * raises that receiver's static handling flag before finishing. The trailing finish also
     * closes the screen when the type is neither 2 nor 3.
     */
    public final void toggleConnection(){
        int type_lock_connect = getIntent().getIntExtra("type_lock_connect", 2);
        if (type_lock_connect == 2){
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (getIntent().getIntExtra("Lock_Wifi_Status",-1) == 1){
                wifiManager.setWifiEnabled(false);
            } else if (getIntent().getIntExtra("Lock_Wifi_Status",-1) == 0){
                wifiManager.setWifiEnabled(true);
            }
            // Set after the switch request. onBackPressed is the only place shown that clears it.
            WifiReceiver.handling = true;
            finish();
        }else if (type_lock_connect == 3){
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (getIntent().getIntExtra("Lock_Bluetooth_Status",-1) == 10){
                bluetoothAdapter.disable();
                Log.d("mksa","disable");
            }else if (getIntent().getIntExtra("Lock_Bluetooth_Status",-1) == 12){
                bluetoothAdapter.enable();
                Log.d("mksa","enable");
            }
            BluetoothReceiver.handling = true;
            finish();
        }
        finish();
    }
}
