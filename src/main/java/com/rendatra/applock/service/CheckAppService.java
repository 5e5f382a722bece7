/*
 * Keeps an app-checking task running in the background and works to keep itself alive. On creation
 * it sets a repeating alarm that re-sends a start command to the service every second. Each start
 * command launches a new thread running AppCheckTask. When destroyed it restarts itself if the
 * global app lock is on, and when its task is swiped away it schedules a restart 30 seconds later.
 */
package com.rendatra.applock.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import java.util.Calendar;

import unnamed.AppCheckTask;

/**
 * A service check app opening
 */

public class CheckAppService extends Service {
    public boolean isRunning = false;
    /**
     * Holds only the most recently started worker thread; earlier ones keep running unreferenced.
     */
    Thread thread;

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service cannot be bound; it is only ever started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            isRunning = true;
            isRunning = false;
            // Called for every start, including each alarm delivery, so a new AppCheckTask thread
            // is created each time.
            thread = new Thread(new AppCheckTask(this));
            thread.start();
        } catch (Exception ignored) {
        }

        // START_STICKY asks the system to recreate the service after it is killed for memory.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Intent checkAppIntent = new Intent(this, CheckAppService.class);
        PendingIntent checkAppPendingIntent = PendingIntent.getService(this, 0, checkAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Cancelling the matching PendingIntent first means a recreated service replaces the alarm
        // instead of stacking a second schedule.
        alarmManager.cancel(checkAppPendingIntent);
        // Fires immediately and then every 1000 ms, waking the device; each firing calls
        // onStartCommand.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, checkAppPendingIntent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Default 3 is not 1, so the service only restarts itself when the app lock is explicitly
        // on.
        int Get_App_Status = getSharedPreferences("DATA",Context.MODE_PRIVATE).getInt("Status_all_appLock", 3);
        if (Get_App_Status == 1){
            Intent startServiceIntent = new Intent(this, CheckAppService.class);
            startService(startServiceIntent);
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Intent restart = new Intent(getApplicationContext(), CheckAppService.class);
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0, restart, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Service.ALARM_SERVICE);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Example: removal at 10:00:00 schedules the restart for 10:00:30.
        cal.add(Calendar.SECOND, 30);

        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23+ the exact alarm may fire in Doze. RTC, unlike RTC_WAKEUP, does not wake a
            // sleeping device on its own.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, cal.getTimeInMillis(), pendingIntent);
        } else if (Build.VERSION.SDK_INT >= 21) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC, cal.getTimeInMillis(), pendingIntent);
        }
    }

}
