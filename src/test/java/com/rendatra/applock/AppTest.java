package com.rendatra.applock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** Shared steps of the app's tests: the host's part (installed apps, permissions) and the clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    /**
     * As on a new device: the app is installed signed (the vault's key comes from the signing
     * certificate), and usage access is not granted until the user grants it.
     */
    @org.junit.Before
    public void freshDevice() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("3082010a0282010100c0ffee0127")};
        android.app.AppOpsManager appOps = app.getSystemService(android.app.AppOpsManager.class);
        shadowOf(appOps).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                app.getPackageName(), android.app.AppOpsManager.MODE_DEFAULT);
    }

    /**
     * Robolectric keeps static fields from one test to the next, while each test gets a new app
     * with new files: the app's singletons are dropped so that each test starts as a fresh install.
     */
    @org.junit.After
    public void dropSingletons() throws Exception {
        // the app's polling loops (the service's, the own lock's) outlive their test: end them first
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread != Thread.currentThread() && java.util.Arrays.stream(thread.getStackTrace())
                    .anyMatch(frame -> frame.getClassName().startsWith("com.rendatra.applock."))) {
                thread.stop();
            }
        }
        com.rendatra.applock.services.AppLockService.oldPackageName = "";
        com.rendatra.applock.services.AppLockService.isOpen = false;
        com.rendatra.applock.services.AppLockService.isShowingLock = false;
        com.rendatra.applock.activities.TransparentActivity.life = false;
        com.rendatra.applock.activities.TransparentActivity.transparentActivity = null;
        com.rendatra.applock.base.FingerObserver.fingerObserverSingleton = null;
        Class<?>[] singletons = {com.rendatra.applock.base.SharedPref.class,
                com.rendatra.applock.databases.DatabaseManager.class,
                com.rendatra.applock.databases.UnlockHistoryManager.class,
                com.rendatra.applock.databases.LibraryThemeManager.class,
                com.rendatra.applock.databases.UserThemeManager.class,
                com.rendatra.applock.databases.HiddenFileManager.class,
                com.rendatra.applock.ads.NativeAdsHelper.class};
        for (Class<?> type : singletons) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (java.lang.reflect.Modifier.isStatic(modifiers) && !java.lang.reflect.Modifier.isFinal(modifiers)
                        && (field.getType() == type || field.getType() == android.database.sqlite.SQLiteDatabase.class)) {
                    field.setAccessible(true);
                    Object value = field.get(null);
                    if (value instanceof android.database.sqlite.SQLiteDatabase) {
                        ((android.database.sqlite.SQLiteDatabase) value).close();
                    }
                    field.set(null, null);
                }
            }
        }
    }

    /** Lets the main thread run its posted work for the given time, and background threads catch up. */
    protected void idle(double seconds) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000 / 20)));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle(0.5);
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app, screen));
    }

    /** The next activity that the app asked Android to start, or null. */
    protected Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String target(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    protected void click(View view) {
        view.performClick();
        idle(0.5);
    }

    /** Draws a pattern with a finger: down on the first dot, across the others, up on the last. */
    protected void drawPattern(com.andrognito.patternlockview.PatternLockView view, int... dots) {
        long time = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = view.getCenterX(dots[i] % 3), y = view.getCenterY(dots[i] / 3);
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i, action, x, y, 0));
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i, android.view.MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle(0.5);
    }

    /** Types digits on a PIN pad, key by key. */
    protected void typePin(com.andrognito.pinlockview.PinLockView pad, String digits) {
        for (char digit : digits.toCharArray()) {
            click(findText(pad, String.valueOf(digit)));
        }
    }

    /** The first view under root whose text is the given text. */
    protected static View findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Installs a launcher app on the host. */
    protected void installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo activity = shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        activity.nonLocalizedLabel = label;
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** Grants drawing over other apps and usage access, as the user would in the system screens. */
    protected void grantLockPermissions() {
        ShadowSettings.setCanDrawOverlays(true);
        android.app.AppOpsManager appOps = app.getSystemService(android.app.AppOpsManager.class);
        shadowOf(appOps).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
    }
}
