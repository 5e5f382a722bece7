package com.rendatra.applock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.rendatra.applock.services.AppLockService;

/**
 *
 * A class never close service when user close it
 */
public class NeverKillService extends BroadcastReceiver {

    /**
     * Restarts AppLockService on the custom "YouWillNeverKillMe" action or on screen-on, only
     * while Status_all_appLock is 1. The default 4 means an unset key never restarts it.
     */
    @Override
    public void onReceive (Context context, Intent intent){
        int Type_lock_app = context.getSharedPreferences("DATA",Context.MODE_PRIVATE).getInt("Status_all_appLock", 4);

                if (intent.getAction().equals("YouWillNeverKillMe") && Type_lock_app == 1) {
                    ContextCompat.startForegroundService(context, new Intent(context, AppLockService.class));
                }

                if (intent.getAction().equals(Intent.ACTION_SCREEN_ON) && Type_lock_app == 1) {
                    ContextCompat.startForegroundService(context, new Intent(context, AppLockService.class));
                }

    }
}
