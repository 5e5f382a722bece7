/*
 * Sets up process-wide services once, when the application object is created before any activity
 * or service runs. It keeps the application context in a static field for code that has no Context
 * of its own, registers the notification channel, starts OneSignal and starts an asynchronous
 * Firebase Remote Config fetch.
 */
package com.rendatra.applock.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.rendatra.applock.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.onesignal.OneSignal;

public class App extends Application {
    public static final String CHANNEL_1_ID = "app_lock_chanel_1";
    /**
     * Holds the application context rather than an activity, so keeping it in a static field keeps
     * no screen alive; it is null until onCreate runs.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();

        //Create notification chanel
        createNotificationChanel();

        // Lib Onesignal
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID);

        // Firebase Remote Config
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(172800)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // These XML defaults are what the config returns until a fetched set has been activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.default_values);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        boolean updated = false;
                        if (task.isSuccessful()) {
                            updated = task.getResult();
                        }
                    }
                });
    }

    public static Context getAppContext() {
        return App.context;
    }


    private void createNotificationChanel() {
        // Notification channels exist only from Android 8.0 (API 26); on earlier versions
        // registration is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_1_ID,
                    "AppLock",
                    NotificationManager.IMPORTANCE_LOW);

            notificationChannel.setDescription("Help AppLock service always running");
            notificationChannel.setShowBadge(false);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Registering on every launch is harmless, because a channel whose id already exists
            // is not created a second time.
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }


    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
}
