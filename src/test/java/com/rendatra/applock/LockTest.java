/*
 * Tests the lock itself. This covers the permission screen, the foreground service that notices a
 * locked app coming to the front and covers it with a lock window, and each way to unlock:
 * pattern, PIN, security question and fingerprint. It also covers relock timing, installed and
 * removed packages, the boot start and the app's own lock screen. Foreground changes are faked
 * through Robolectric's usage-stats shadow and need real time to pass, because the service polls
 * on the real clock. The lock window's bindings are private, so the tests reach them by reflection
 * on field names, and renaming those fields breaks these tests.
 */
package com.rendatra.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.PinLockView;
import com.rendatra.applock.activities.ConfirmLockNewAppActivity;
import com.rendatra.applock.activities.InstructionActivity;
import com.rendatra.applock.activities.LockHomeActivity;
import com.rendatra.applock.activities.MainActivity;
import com.rendatra.applock.activities.RequestPermissionActivity;
import com.rendatra.applock.activities.SplashActivity;
import com.rendatra.applock.activities.TransparentActivity;
import com.rendatra.applock.activities.theme.ThemeActivity;
import com.rendatra.applock.base.LockWindowManager;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.databases.DatabaseManager;
import com.rendatra.applock.databases.UnlockHistoryManager;
import com.rendatra.applock.databinding.ActivityLockNewBinding;
import com.rendatra.applock.databinding.DialogNewAppInstalledBinding;
import com.rendatra.applock.databinding.DialogUnlockWithSecurityQuestionBinding;
import com.rendatra.applock.models.AppInfo;
import com.rendatra.applock.models.UnlockHistory;
import com.rendatra.applock.receivers.BootReceiver;
import com.rendatra.applock.services.AppLockService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.lang.reflect.Field;
import java.util.List;

public class LockTest extends AppTest {
    private SharedPref pref() {
        return SharedPref.getInstance(app);
    }

    /**
     * Installs the app, locks it in preferences and stores it as selected in the database with a
     * fixed selected time of 1.
     */
    private void lockApp(String pkg, String label) {
        installApp(pkg, label);
        pref().setAppLocked(pkg, true);
        DatabaseManager.getInstance(app).addAppInfo(new AppInfo(label, label, pkg, true, 1));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, not its superclasses, and throws
        // NoSuchFieldException when the name is not there.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private AppLockService startService() {
        // Creates the service and sends one start command (flags 0, start id 1), then idles so its
        // startup work runs.
        ServiceController<AppLockService> controller = Robolectric.buildService(AppLockService.class).create().startCommand(0, 1);
        idle(0.5);
        return controller.get();
    }

    /** The device reports that this app came to the front now. */
    private void bringToFront(String pkg) {
        UsageStatsManager usage = app.getSystemService(UsageStatsManager.class);
        // A MOVE_TO_FOREGROUND event stamped with the current wall-clock time, which the service
        // reads from usage stats.
        shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg)
                .setTimeStamp(System.currentTimeMillis()).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
        // Twelve 100 ms real sleeps give about 1.2 s, enough for at least two 500 ms polls; the
        // idles let the resulting UI work run.
        for (int i = 0; i < 12; i++) {
            idle(0.1);
            try {
                Thread.sleep(100); // the service polls every 500 ms of real time
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle lets the lock window and any launched activity settle.
        idle(1);
    }

    private List<UnlockHistory> history() {
        // History writes may still be queued, so the test idles before reading.
        idle(0.5);
        return UnlockHistoryManager.getInstance(app).getRecentUnlockHistory();
    }

    @Test
    public void permissionScreenOpensEachSystemScreenAndTicksWhatIsGranted() {
        RequestPermissionActivity screen = start(RequestPermissionActivity.class);
        TextView button = screen.findViewById(R.id.bt_enable_permission);
        // The button counts the permission steps, three in all.
        assertEquals(app.getString(R.string.enable_permission) + " 1/3", button.getText().toString());

        button.performClick();
        Intent usage = next();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, usage.getAction());
        // After the usage settings screen opens, an instruction screen follows 0.6 simulated
        // seconds later.
        idle(0.6);
        assertEquals(InstructionActivity.class.getName(), target(next()));

        // Granting usage access through AppOps and then delivering the result moves the counter to
        // 2/3.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        shadowOf(screen).receiveResult(usage, Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.enable_permission) + " 2/3", button.getText().toString());
        button.performClick();
        Intent overlay = next();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        grantLockPermissions();
        // With every permission granted the counter reads 3/3 and the lock service is started.
        shadowOf(screen).receiveResult(overlay, Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.enable_permission) + " 3/3", button.getText().toString());
        assertEquals(AppLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        click(screen.findViewById(R.id.tv_skip));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void serviceLocksTheAppInFrontAndThePatternUnlocksIt() throws Exception {
        grantLockPermissions();
        pref().setUnlockPass("0125");
        lockApp("com.example.bank", "Bank");
        AppLockService service = startService();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The service runs in the foreground on this channel, and its notification opens the
        // splash screen.
        assertEquals("app_lock_chanel_1", notification.getChannelId());
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        bringToFront("com.example.bank");
        assertTrue(AppLockService.isShowingLock);
        // Showing the lock also launches TransparentActivity.
        assertEquals(TransparentActivity.class.getName(), target(next()));
        ActivityLockNewBinding lock = (ActivityLockNewBinding) field(field(service, "lockWindowManager"), "lockBinding");
        assertEquals(View.VISIBLE, lock.patternLockView.getVisibility());
        // The fingerprint icon stays hidden because this test sets up no fingerprint hardware.
        assertEquals(View.GONE, lock.ivFingerprint.getVisibility());

        drawPattern(lock.patternLockView, 0, 1, 2);
        assertEquals(app.getString(R.string.incorrect_pattern), lock.tvStatus.getText().toString());
        drawPattern(lock.patternLockView, 0, 1, 2, 5);
        assertFalse(AppLockService.isShowingLock);
        assertTrue(pref().getLastUnlockTime("com.example.bank") > 0);
        List<UnlockHistory> rows = history();
        // Two rows, one for the wrong pattern and one for the right one; the check accepts either
        // order.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).isSuccessful() || rows.get(1).isSuccessful());
        // Both attempts were pattern entries, so row 0 has unlock type 0 whichever attempt it
        // holds.
        assertEquals(0, rows.get(0).getUnlockType());
    }

    @Test
    public void fiveWrongPinsOpenTheSecurityQuestionWhoseAnswerUnlocks() throws Exception {
        grantLockPermissions();
        pref().setUnlockPass("1234");
        // PIN mode, with a question and answer stored so the question can be offered.
        pref().setUsingPatternLock(false);
        pref().setSecurityQuestion("Pet?");
        pref().setSecurityAnswer("Rex");
        lockApp("com.example.bank", "Bank");
        AppLockService service = startService();
        bringToFront("com.example.bank");
        LockWindowManager manager = (LockWindowManager) field(service, "lockWindowManager");
        ActivityLockNewBinding lock = (ActivityLockNewBinding) field(manager, "lockBinding");
        assertEquals(View.VISIBLE, lock.clPin.getVisibility());
        View key = findText(lock.plvPin, "9");
        // Checks that the PIN keys are laid out with a real size, not just present.
        assertTrue(key.getWidth() > 0 && key.getHeight() > 0); // keys a user can see and tap
        for (int i = 0; i < 5; i++) {
            typePin(lock.plvPin, "9999");
        }
        // Five wrong PINs switch the lock to the security question.
        assertTrue((Boolean) field(manager, "isShowingSecurityQuestion"));
        DialogUnlockWithSecurityQuestionBinding question = (DialogUnlockWithSecurityQuestionBinding) field(manager, "questionBinding");
        assertEquals("Pet?", question.tvQuestion.getText().toString());
        // The answer check is case-sensitive, so "rex" leaves the lock showing.
        question.etAnswer.setText("rex");
        click(question.tvContinue);
        assertTrue(AppLockService.isShowingLock);
        question.etAnswer.setText("Rex");
        click(question.tvContinue);
        assertFalse(AppLockService.isShowingLock);
        List<UnlockHistory> rows = history();
        // Seven rows: five wrong PINs, the wrong answer and the right answer. Only the last one
        // succeeds, with unlock type 3.
        assertEquals(7, rows.size());
        assertEquals(1, rows.stream().filter(UnlockHistory::isSuccessful).count());
        assertEquals(3, rows.stream().filter(UnlockHistory::isSuccessful).findFirst().get().getUnlockType());
    }

    @Test
    public void relockTimeKeepsARecentlyUnlockedAppOpen() {
        grantLockPermissions();
        pref().setUnlockPass("1234");
        pref().setRelockTime(60000);
        lockApp("com.example.bank", "Bank");
        // Unlocked just now with a 60 s relock time, so bringing the app to the front within that
        // window shows no lock.
        pref().setLastUnlockTime("com.example.bank", System.currentTimeMillis());
        startService();
        bringToFront("com.example.bank");
        assertFalse(AppLockService.isShowingLock);
    }

    @Test
    public void aNewAppIsOfferedForLockingAndARemovedOneIsForgotten() throws Exception {
        grantLockPermissions();
        pref().setUnlockPass("1234");
        AppLockService service = startService();
        installApp("com.example.chat", "Chat");
        // PACKAGE_ADDED stores the app and marks it as newly installed.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.chat")));
        idle(0.5);
        assertNotNull(DatabaseManager.getInstance(app).getAppInfo("com.example.chat"));
        assertTrue(pref().isAppNewInstalled("com.example.chat"));

        // When the new app first comes to the front, the offer dialog shows and the new-install
        // flag is cleared.
        bringToFront("com.example.chat");
        LockWindowManager manager = (LockWindowManager) field(service, "lockWindowManager");
        DialogNewAppInstalledBinding offer = (DialogNewAppInstalledBinding) field(manager, "newAppDialogBinding");
        assertTrue(offer.getRoot().isAttachedToWindow());
        assertEquals("Chat", offer.tvNewAppName.getText().toString());
        assertFalse(pref().isAppNewInstalled("com.example.chat"));
        click(offer.clLock);
        // Choosing lock starts the splash and carries the package name in the extra.
        Intent splash = next();
        assertEquals(SplashActivity.class.getName(), target(splash));
        assertEquals("com.example.chat", splash.getStringExtra("extra_new_app_package_name"));

        ConfirmLockNewAppActivity confirm = start(ConfirmLockNewAppActivity.class,
                new Intent(app, ConfirmLockNewAppActivity.class).putExtra("extra_new_app_package_name", "com.example.chat"));
        // Confirming locks the app in both preferences and the database, then goes to
        // MainActivity.
        click(confirm.findViewById(R.id.cl_lock));
        idle(0.5);
        assertTrue(pref().isAppLocked("com.example.chat"));
        assertTrue(DatabaseManager.getInstance(app).getAppInfo("com.example.chat").isSelected());
        assertEquals(MainActivity.class.getName(), target(next()));

        // an update removes the old version first: the app stays locked
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.chat"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        idle(0.5);
        assertTrue(DatabaseManager.getInstance(app).getAppInfo("com.example.chat").isSelected());

        // A removal without EXTRA_REPLACING deletes the record.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.chat")));
        idle(0.5);
        assertNull(DatabaseManager.getInstance(app).getAppInfo("com.example.chat"));
    }

    @Test
    public void bootStartsTheServiceOnlyWithBothPermissions() {
        // Called directly with no permissions granted, the receiver starts nothing.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());
        grantLockPermissions();
        // With both permissions granted, the boot broadcast starts AppLockService.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle(0.2);
        assertEquals(AppLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theAppsOwnLockOpensHomeOrWhatTheSplashAsked() throws Exception {
        grantLockPermissions();
        pref().setUnlockPass("1234");
        pref().setUsingPatternLock(false);
        LockHomeActivity home = start(LockHomeActivity.class);
        // The app's own lock uses the same lock window, reached through its lockWindowManager
        // field.
        ActivityLockNewBinding lock = (ActivityLockNewBinding) field(field(home, "lockWindowManager"), "lockBinding");
        assertTrue(lock.getRoot().isAttachedToWindow());
        // The theme shortcut is hidden on this lock.
        assertEquals(View.GONE, lock.ivTheme.getVisibility());
        // the fingerprint setting is on, but this device has no reader: the PIN is asked for
        assertEquals(app.getString(R.string.draw_pin), lock.tvStatus.getText().toString());
        typePin(lock.plvPin, "1234");
        // The right PIN opens MainActivity and finishes the lock screen.
        assertEquals(MainActivity.class.getName(), target(next()));
        assertTrue(home.isFinishing());

        // With extra_change_theme, a correct PIN goes on to ThemeActivity instead.
        home = start(LockHomeActivity.class, new Intent(app, LockHomeActivity.class).putExtra("extra_change_theme", true));
        lock = (ActivityLockNewBinding) field(field(home, "lockWindowManager"), "lockBinding");
        typePin(lock.plvPin, "1234");
        assertEquals(ThemeActivity.class.getName(), target(next()));

        // With extra_new_app_package_name, a correct PIN goes to the confirm screen and passes the
        // package along.
        home = start(LockHomeActivity.class, new Intent(app, LockHomeActivity.class).putExtra("extra_new_app_package_name", "com.example.chat"));
        lock = (ActivityLockNewBinding) field(field(home, "lockWindowManager"), "lockBinding");
        typePin(lock.plvPin, "1234");
        Intent confirm = next();
        assertEquals(ConfirmLockNewAppActivity.class.getName(), target(confirm));
        assertEquals("com.example.chat", confirm.getStringExtra("extra_new_app_package_name"));
    }

    @Test
    public void anEnrolledFingerUnlocksTheAppsOwnLock() throws Exception {
        org.robolectric.shadows.ShadowFingerprintManager fingerprints =
                org.robolectric.shadow.api.Shadow.extract(app.getSystemService(FingerprintManager.class));
        // Hardware present with one enrolled fingerprint makes the lock offer fingerprint entry.
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        grantLockPermissions();
        pref().setUnlockPass("1234");
        LockHomeActivity home = start(LockHomeActivity.class);
        ActivityLockNewBinding lock = (ActivityLockNewBinding) field(field(home, "lockWindowManager"), "lockBinding");
        assertEquals(View.VISIBLE, lock.ivFingerprint.getVisibility());
        // A failed read shows the not-recognized message and keeps the lock up.
        fingerprints.authenticationFails();
        idle(0.5);
        assertEquals(app.getString(R.string.can_not_recognize_fingerprint), lock.tvStatus.getText().toString());
        fingerprints.authenticationSucceeds();
        idle(0.5);
        // A success removes the lock window, opens home and records unlock type 2.
        assertFalse(lock.getRoot().isAttachedToWindow());
        assertEquals(MainActivity.class.getName(), target(next()));
        assertEquals(2, history().get(0).getUnlockType());
    }

    /**
     * The real sleeps in bringToFront and the fingerprint callbacks make this test slow; the
     * timeout bounds a hang.
     */
    @Test(timeout = 60000)
    public void aFingerOnTheInvisibleScreenUnlocksTheServicesWindow() throws Exception {
        org.robolectric.shadows.ShadowFingerprintManager fingerprints =
                org.robolectric.shadow.api.Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        grantLockPermissions();
        pref().setUnlockPass("1234");
        lockApp("com.example.bank", "Bank");
        startService();
        bringToFront("com.example.bank");
        // The service shows its lock and launches TransparentActivity on top.
        Intent transparent = next();
        assertEquals(TransparentActivity.class.getName(), target(transparent));

        org.robolectric.android.controller.ActivityController<TransparentActivity> controller =
                Robolectric.buildActivity(TransparentActivity.class, transparent);
        // The transparent activity is taken to resumed. A fingerprint success then clears the
        // service's lock, finishes this activity and records type 2.
        controller.create().start().resume();
        fingerprints.authenticationSucceeds();
        idle(0.5);
        assertFalse(AppLockService.isShowingLock);
        assertTrue(controller.get().isFinishing());
        assertEquals(2, history().get(0).getUnlockType());
    }
}
