package unnamed;

import android.content.Context;

import com.rendatra.applock.databases.DatabaseManager;
import com.rendatra.applock.models.AppInfo;

import java.util.ArrayList;
import java.util.List;

/** The locked apps (the app list's selected rows) with a lock state each, 0 meaning just unlocked (prefs "DATA"). */
public class LockedAppDatabase {
    private final Context context;

    public LockedAppDatabase(Context context) {
        this.context = context;
    }

    public List<LockedApp> getAllApps() {
        List<LockedApp> apps = new ArrayList<>();
        for (AppInfo app : DatabaseManager.getInstance(context).getListSelectedApp()) {
            apps.add(new LockedApp(app.getPackageName()));
        }
        return apps;
    }

    public void setLockState(String packageName, int state) {
        context.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit().putInt("lock_state_" + packageName, state).apply();
    }
}
