/*
 * Mirrors the Bluetooth receiver for Wi-Fi. When Wi-Fi reports enabled while both the Wi-Fi lock
 * and the global app lock are set in the "DATA" preferences, it disables Wi-Fi through
 * WifiManager. It then opens a fake-crash screen or a pattern or PIN lock screen, passing
 * connection type 2 and a Wi-Fi status extra. A static flag makes ENABLED broadcasts alternate
 * between being intercepted and being passed through.
 */
package com.rendatra.applock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;

import com.rendatra.applock.activity.FakeCrash;
import com.rendatra.applock.lock.FingerAndPartternLockConnect;
import com.rendatra.applock.lock.FingerAndPincodeLockConnect;

/**
 *
 * A class to check state wifi is on or off
 */
public class WifiReceiver extends BroadcastReceiver {

    /**
     * Process-wide toggle: true right after an ENABLED broadcast was intercepted, so the next
     * ENABLED one passes through and resets it.
     */
    public static boolean processing_wifi = false;
    /**
     * Overwritten from preferences at the start of every broadcast rather than kept as its own
     * state.
     */
    public static boolean islock_wifi = false;
    @Override
    public void onReceive(Context context, Intent intent) {

        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);

        islock_wifi = context.getSharedPreferences("DATA", Context.MODE_PRIVATE).getBoolean("islock_wifi", false);
        // An unset key reads as MIN_VALUE and never equals 1, so the lock stays inactive until
        // enabled.
        int Type_lock_app = context.getSharedPreferences("DATA",Context.MODE_PRIVATE).getInt("Status_all_appLock", Integer.MIN_VALUE);

            if (islock_wifi && Type_lock_app == 1) {

                // A missing state extra reads as WIFI_STATE_UNKNOWN, which has no case here, so it
                // is ignored just like the disabling and disabled states.
                switch (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {

                    case WifiManager.WIFI_STATE_ENABLED:
                        if (processing_wifi == false) {
                            processing_wifi = true;
                            // set false and show setting again
                            wifiManager.setWifiEnabled(false);
                            SharedPreferences get = context
                                    .getSharedPreferences("DATA", Context.MODE_PRIVATE);
                            // Only 0 (pattern) and 1 (PIN) open a screen. The default 10, or any
                            // other value, leaves Wi-Fi off with nothing shown.
                            int ChooseType = get.getInt("TYPE", 10);
                            // Fake-crash mode is checked first and overrides TYPE. Any value other
                            // than 1, including the default 3, uses the TYPE choice instead.
                            if (get.getInt("fake_crash", 3) == 1) {
                                context.getPackageManager();
                                // The extra name_app_fake_crash tells the fake-crash screen which
                                // feature to name. The boolean extra marks this launch as coming
                                // from a connection lock rather than an app.
                                Intent fake_crash_log = new Intent(context, FakeCrash.class);
                                fake_crash_log.addCategory(Intent.CATEGORY_LAUNCHER);
                                // Starting from a receiver requires NEW_TASK. CLEAR_TASK removes
                                // earlier activities from that task first.
                                fake_crash_log.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                fake_crash_log.putExtra("Action_connect_fakecrash", true);
                                fake_crash_log.putExtra("type_lock_connect", 2);
                                fake_crash_log.putExtra("Lock_Wifi_Status", 0);
                                fake_crash_log.putExtra("name_app_fake_crash", "Wifi");
                                context.startActivity(fake_crash_log);
                            } else {
                                switch (ChooseType) {
                                    case 0:
                                        Intent mainIntent = new Intent(context, FingerAndPartternLockConnect.class);
                                        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        mainIntent.putExtra("type_lock_connect", 2);
                                        mainIntent.putExtra("Lock_Wifi_Status", 0);
                                        context.startActivity(mainIntent);
                                        break;
                                    case 1:
                                        Intent mainIntent1 = new Intent(context, FingerAndPincodeLockConnect.class);
                                        mainIntent1.addCategory(Intent.CATEGORY_LAUNCHER);
                                        mainIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        mainIntent1.putExtra("type_lock_connect", 2);
                                        mainIntent1.putExtra("Lock_Wifi_Status", 0);
                                        context.startActivity(mainIntent1);
                                        break;

                                }
                            }

                        } else {
                            // Reached on the ENABLED broadcast that follows an interception.
                            // Resetting here re-arms the lock for the next time Wi-Fi comes on.
                            processing_wifi = false;
                        }
                        break;
            }
        }
    }

}
