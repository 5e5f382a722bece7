package com.rendatra.applock.lock;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** The app's own PIN lock of an earlier version; its screens ask whether another app is now in front. */
public class MyAppLockPincode {
    public static boolean isOtherAppInFront(Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        return !tasks.isEmpty() && tasks.get(0).topActivity != null
                && !tasks.get(0).topActivity.getPackageName().equals(activity.getPackageName());
    }
}
