/*
 * Runs as a foreground service that polls usage events on a worker thread every half second to
 * find the app most recently moved to the foreground. When that app changes, it hides any lock
 * view already showing. It then posts to the main thread either the lock screen, if the app is
 * locked and its relock interval has passed, or a new-app dialog, if the app was flagged as newly
 * installed. onStartCommand must create the LockWindowManager before it starts the thread, because
 * the loop uses it. A receiver registered there records installed packages in the database and
 * deletes removed ones. The static fields are shared with the rest of the process.
 */
package com.rendatra.applock.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.rendatra.applock.R;
import com.rendatra.applock.activities.SplashActivity;
import com.rendatra.applock.base.LockWindowManager;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.base.Utils;
import com.rendatra.applock.base.VnCharUtil;
import com.rendatra.applock.databases.DatabaseManager;
import com.rendatra.applock.models.AppInfo;

public class AppLockService extends Service {

    /**
     * The last foreground package the loop acted on. A package that keeps being reported is
     * skipped so the lock is not shown again on every poll.
     */
    public static String oldPackageName = "";
    /**
     * The loop shows a lock only while this is false, and it resets the flag to false whenever no
     * new app is detected.
     */
    public static boolean isOpen = false;
    /**
     * This class only reads this flag, to decide whether to hide the lock views when another app
     * comes forward.
     */
    public static boolean isShowingLock;

    public static final int FOREGROUND_RC_CODE = 9001;
    public static final int FOREGROUND_PENDING_INTENT_RC_CODE = 9002;

    private LockWindowManager lockWindowManager;
    private Thread workThread;
    private AppListenerBroadcast appListenerBroadcast;

    @Override
    public void onCreate() {
        super.onCreate();

        Intent startSplashIntent = new Intent(this, SplashActivity.class);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. Tapping the
        // notification opens SplashActivity.
        PendingIntent startPendingIntent = PendingIntent.getActivity(this, FOREGROUND_PENDING_INTENT_RC_CODE, startSplashIntent, PendingIntent.FLAG_IMMUTABLE);

        // From Android 8.0 on, the notification needs an existing channel with this id, and this
        // class does not create one.
        String channelId = "app_lock_chanel_1";
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_small_icon)
                .setColor(ResourcesCompat.getColor(getResources(), R.color.colorMain, null))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_content))
                .setContentIntent(startPendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setVibrate(null)
                .build();
        // This assignment replaces every flag the builder set instead of OR-ing into them, so only
        // FLAG_ONGOING_EVENT remains.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // Calling this in onCreate meets the startForegroundService deadline when the service was
        // started from BootReceiver.
        startForeground(FOREGROUND_RC_CODE, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Created once and then reused across repeated start commands.
        if (lockWindowManager == null) {
            lockWindowManager = new LockWindowManager(getApplicationContext(), null);
        }
        // Restarts the poller only when there is none or it has died. Because the loop exits on an
        // exception, a later start command brings it back.
        if (workThread == null || !workThread.isAlive()) {
            workThread = new Thread(work);
            workThread.start();
        }

        IntentFilter appListenerFilter = new IntentFilter();
        appListenerFilter.addAction("android.intent.action.PACKAGE_ADDED");
        appListenerFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        appListenerFilter.addDataScheme("package");
        // The guard keeps repeated start commands from registering a second receiver. The filter
        // is rebuilt on every call but used only the first time. It is exported so that system
        // package broadcasts reach it.
        if (appListenerBroadcast == null) {
            appListenerBroadcast = new AppListenerBroadcast();
            ContextCompat.registerReceiver(this, appListenerBroadcast, appListenerFilter, ContextCompat.RECEIVER_EXPORTED);
        }

        // START_STICKY asks the system to recreate the service after killing it, and the intent
        // may then be null. The intent is not used here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Polls usage events to detect the app that moved to the foreground
    Runnable work = () -> {
        while (true) {
            try {

                String packageName = "";
                UsageStatsManager mUsageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
                long time = System.currentTimeMillis();
                UsageEvents.Event event = new UsageEvents.Event();
                // Queries a 10-second window ending now: 1000 * 10 = 10000 ms before the current
                // time.
                UsageEvents usageEvents = mUsageStatsManager.queryEvents(time - 1000 * 10, time);

                // Later events overwrite earlier ones, so packageName ends up as the latest app
                // moved to the foreground, or stays empty if there was none.
                while (usageEvents.hasNextEvent()) {
                    usageEvents.getNextEvent(event);
                    if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        packageName = event.getPackageName();
                        LogUtil.d("aaaaaaaaa", "foreground " + packageName);
                    }
                }

                // Skips the poll when nothing came forward, when this app itself is in front, or
                // when the app matches the last one handled. For example, once app A is handled,
                // the next polls still see A and do nothing.
                if (packageName.isEmpty() || getPackageName().equals(packageName) || oldPackageName.equals(packageName)) {
                    isOpen = false;
                } else {
                    // Recorded before the checks below, so each change of app is handled once.
                    oldPackageName = packageName;
                    LogUtil.d("aaaaaaaaa", packageName);
                    if (isShowingLock) {
                        // hide the lock view when another app comes to the foreground
                        LogUtil.d("cccccc", "hide lock service");
                        lockWindowManager.hideLockView();
                        lockWindowManager.hideSecurityQuestionView();
                    }

                    // Both times are treated as milliseconds. With a relock time of 60000, an app
                    // unlocked 30000 ms ago stays open, while one unlocked 61000 ms ago is locked
                    // again.
                    if (SharedPref.getInstance(getApplicationContext()).isAppLocked(packageName) && !isOpen) {
                        long lastTimeUnlock = SharedPref.getInstance(this).getLastUnlockTime(packageName);
                        long relockTime = SharedPref.getInstance(this).getRelockTime();
                        if ((System.currentTimeMillis() - lastTimeUnlock) > relockTime) {
                            // packageName is reassigned on every pass, so the lambda needs this
                            // fixed copy.
                            String lockedPackageName = packageName;
                            // Window changes are posted to the main looper rather than made on
                            // this worker thread.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                lockWindowManager.showLock(lockedPackageName);
                            });
                        }
                    }

                    //Show newly installed apps
                    if (SharedPref.getInstance(getApplicationContext()).isDetectNewAppInstalledEnable()
                            && SharedPref.getInstance(getApplicationContext()).isAppNewInstalled(packageName)
                            && !SharedPref.getInstance(getApplicationContext()).isAppLocked(packageName)) {
                        // The condition excludes locked apps, so a single change of app never
                        // posts both the lock and this dialog.
                        String newPackageName = packageName;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            lockWindowManager.showNewAppInstalledDialog(newPackageName);
                        }, 500);

                        LogUtil.d("adadadad", "new app");
                    }
                }

                try {
                    // An interruption is only logged, and polling carries on.
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    LogUtil.d("aaaaaaaaa", e.getMessage());
                }
            } catch (Exception e) {
                // Any other exception ends the loop and the thread, until the next onStartCommand
                // starts a new one.
                LogUtil.d("aaaaaaaaa", e.getMessage());
                break;
            }
        }
    };

    private class AppListenerBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Uri uri = intent.getData();
            // A package data URI such as "package:com.example" has "com.example" as its
            // scheme-specific part.
            String packageName = uri != null ? uri.getSchemeSpecificPart() : null;
            if (packageName != null) {
                String action = intent.getAction();
                if (action.equals("android.intent.action.PACKAGE_ADDED")) {
                    com.rendatra.applock.models.AppInfo applicationApplockInfo = DatabaseManager.getInstance(getApplicationContext()).getAppInfo(packageName);
                    // Adds a row only when the package is not yet stored, so a repeated ADDED
                    // broadcast creates no duplicate row. The new-install flag lets the poller
                    // offer the dialog when the app is first opened.
                    if (applicationApplockInfo == null) {
                        com.rendatra.applock.models.AppInfo appInfo = new AppInfo();
                        String appName = Utils.getAppNameFromPackageName(getApplicationContext(), packageName);
                        appInfo.setAppName(appName);
                        // The sort name is the app name with its accents removed.
                        appInfo.setSortName(VnCharUtil.removeAccent(appName));
                        appInfo.setPackageName(packageName);
                        appInfo.setSelected(false);

                        DatabaseManager.getInstance(getApplicationContext()).addAppInfo(appInfo);

                        SharedPref.getInstance(context).setAppNewInstalled(packageName, true);
                    }
                } else if (action.equals("android.intent.action.PACKAGE_REMOVED")
                        && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    LogUtil.d("exceptionnn", "remove app");
                    DatabaseManager.getInstance(getApplicationContext()).deleteAppInfo(packageName);
                }
            }
        }
    }
}
