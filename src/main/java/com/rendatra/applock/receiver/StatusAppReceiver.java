package com.rendatra.applock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import com.rendatra.applock.base.VnCharUtil;
import com.rendatra.applock.databases.DatabaseManager;
import com.rendatra.applock.models.AppInfo;

/**
 * A BroadCastReceiver detect install/delete app
 */

public class StatusAppReceiver extends BroadcastReceiver {

    /**
     * On an install, every launchable app is rescanned, not just the added one. On a removal, the
     * rows for that package are deleted, unless the removal is part of an update.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        DatabaseManager appDatabase = DatabaseManager.getInstance(context);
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
                    // duplicate rows. New apps start unlocked.
                    if (appDatabase.getAppInfo(packageName1) == null){
                        AppInfo appInfo = new AppInfo(getNameApp, VnCharUtil.removeAccent(getNameApp), packageName1, false, 0);
                        appDatabase.addAppInfo(appInfo);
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

            if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                appDatabase.deleteAppInfo(packageName);
            }
        }
    }
}
