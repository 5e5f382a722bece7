/*
 * Turns Bluetooth straight back off whenever it is switched on while both the Bluetooth lock and
 * the global app lock are enabled in the "DATA" preferences. It then opens a fake-crash screen or
 * one of two lock screens, as chosen by stored preferences. Every screen gets the connection type
 * 3 and a status extra. A static flag alternates across STATE_ON broadcasts, so one is intercepted
 * and the next is let through.
 */
package com.rendatra.applock.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.rendatra.applock.activity.FakeCrash;
import com.rendatra.applock.lock.FingerAndPartternLockConnect;
import com.rendatra.applock.lock.FingerAndPincodeLockConnect;

/**
 * Receiver to check state bluetooth
 */

public class BluetoothReceiver extends BroadcastReceiver {
    /**
     * Lives for the whole process across broadcasts: it is set when a STATE_ON is intercepted, and
     * the next STATE_ON clears it without locking.
     */
    public static boolean processing = false;
    /**
     * Re-read from preferences on every broadcast, so the static value only mirrors the last
     * stored setting.
     */
    public static boolean islock_bluetooth = false;
    @Override
    public void onReceive(Context context, Intent intent) {
        islock_bluetooth = context.getSharedPreferences("DATA", Context.MODE_PRIVATE).getBoolean("islock_bluetooth", false);
        // A missing extra falls back to ERROR, which matches no case, so such a broadcast does
        // nothing.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The MIN_VALUE default keeps an unset key from ever equalling 1, so nothing is locked
        // before the user enables the app lock.
        int Status_App = context.getSharedPreferences("DATA",Context.MODE_PRIVATE).getInt("Status_all_appLock", Integer.MIN_VALUE);

        if (islock_bluetooth && Status_App == 1) {

            switch (state) {

                case BluetoothAdapter.STATE_ON:
                    if (!processing) {
                        processing = true;
                        // The radio is switched off before any screen opens. The off transition
                        // sends other states, which the switch below ignores.
                        mBluetoothAdapter.disable();
                        SharedPreferences get = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
                        // The default 10 matches neither case, so with no stored TYPE the radio is
                        // still turned off but no screen appears.
                        int ChooseType = get.getInt("TYPE", 10);
                        // The fake-crash setting wins over TYPE. Its default 3 is not 1, so an
                        // unset key falls through to the lock screens.
                        if (get.getInt("fake_crash", 3) == 1) {
                            Intent intent1 = new Intent(context, FakeCrash.class);
                            intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                            // A receiver context has no activity task, so NEW_TASK is needed to
                            // start an activity. CLEAR_TASK drops whatever was already in that
                            // task.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent1.putExtra("Action_connect_fakecrash", true);
                            intent1.putExtra("type_lock_connect", 3);
                            intent1.putExtra("Lock_Bluetooth_Status", 12);
                            intent1.putExtra("name_app_fake_crash", "Bluetooth");
                            context.startActivity(intent1);
                        } else {
                            switch (ChooseType) {
                                case 0:
                                    Intent mainIntent = new Intent(context, FingerAndPartternLockConnect.class);
                                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    mainIntent.putExtra("type_lock_connect", 3);
                                    mainIntent.putExtra("Lock_Bluetooth_Status", 12);
                                    context.startActivity(mainIntent);
                                    break;
                                case 1:
                                    Intent mainIntent1 = new Intent(context, FingerAndPincodeLockConnect.class);
                                    mainIntent1.addCategory(Intent.CATEGORY_LAUNCHER);
                                    mainIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    mainIntent1.putExtra("type_lock_connect", 3);
                                    mainIntent1.putExtra("Lock_Bluetooth_Status", 12);
                                    context.startActivity(mainIntent1);
                                    break;
                            }
                        }
                    } else {
                        // This is the STATE_ON let through after an interception. Clearing the
                        // flag makes the following STATE_ON get intercepted again.
                        processing = false;
                    }
                    break;
            }
        }
    }
}
