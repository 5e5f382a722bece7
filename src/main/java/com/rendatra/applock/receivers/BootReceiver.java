/*
 * Starts AppLockService after a broadcast, but only when both usage access and overlay drawing are
 * granted. It starts nothing otherwise.
 */
package com.rendatra.applock.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.PermissionUtils;
import com.rendatra.applock.services.AppLockService;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (PermissionUtils.INSTANCE.checkPackageUsageAccess(context)
                && PermissionUtils.INSTANCE.checkDrawOverlays(context)) {
            LogUtil.d("aaaaaaaaa", "start service reboot");
            // From Android 8.0 on, a service started from the background must use
            // startForegroundService. AppLockService meets that by calling startForeground in its
            // onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, AppLockService.class));
            } else {
                context.startService(new Intent(context, AppLockService.class));
            }
        }
    }
}
