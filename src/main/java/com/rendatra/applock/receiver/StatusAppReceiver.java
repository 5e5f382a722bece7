package com.rendatra.applock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import unnamed.AppContract;
import unnamed.AppDatabase;
import unnamed.AppInfo;

/**
 * A BroadCastReceiver detect install/delete app
 */

public class StatusAppReceiver extends BroadcastReceiver {

    /**
     * On an install, every launchable app is rescanned, not just the added one. On a removal, the
     * rows for that package are deleted.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        AppDatabase appDatabase = new AppDatabase(context);
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)){
            PackageManager packageManager = context.getPackageManager();
            Intent i = new Intent(Intent.ACTION_MAIN, null);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            // Packages with no launcher activity are never added. A package with several launcher
            // activities appears several times here.
            List<ResolveInfo> ril = packageManager.queryIntentActivities(i, 0);
            for (ResolveInfo ri : ril) {
                try {
                    String packageName1 = ri.activityInfo.packageName;
                    ApplicationInfo app = packageManager.getApplicationInfo(packageName1, PackageManager.GET_META_DATA);
                    String getNameApp = (String) packageManager.getApplicationLabel(app);
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName1, 0);
                    String getVersionName = packageInfo.versionName;

                    // This check keeps repeated entries and earlier rescans from inserting
                    // duplicate rows. New apps start unlocked, with lockType 0 and lockStatus 0.
                    if (!appDatabase.isAppAdded(packageName1)){
                        AppInfo appInfo = new AppInfo();
                        appInfo.lockType = 0;
                        appInfo.lockStatus = 0;
                        appInfo.appName = getNameApp;
                        appInfo.packageName = packageName1;

                        AppDatabase appDatabase1 = new AppDatabase(context);
                        appDatabase1.insertApp(appInfo);
                    }


                } catch (PackageManager.NameNotFoundException e) {
                    // A package removed between the query and this lookup is skipped, and the loop
                    // goes on.
                    e.printStackTrace();
                }
            }
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)){
            // the removed package is carried in the data uri as "package:<name>"
            String packageName = intent.getData() != null
                    ? intent.getData().getSchemeSpecificPart() : intent.getPackage();

            // String.valueOf passes a missing name as the text "null" instead of a null argument.
            appDatabase.open();
            appDatabase.database
                    .delete(AppContract.TABLE_NAME, AppContract.PACKAGE_COLUMN + " = ?",
                            new String[]{String.valueOf(packageName)});
            appDatabase.close();
        }
    }
}
