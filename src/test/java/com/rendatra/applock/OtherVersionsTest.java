/*
 * Robolectric tests drive the PIN and pattern setup and change screens, the PIN lock screen and
 * two broadcast receivers, then check what they left in the "DATA" shared preferences and the app
 * database. Each test opens a screen with the inherited start helper and feeds it input through
 * typePin, click or the local draw helper. It then asserts on the latest toast, on which frame is
 * visible and on stored keys such as "Pincode", "pinLength", "Parttern" and the per-package
 * "lock_state_" entries.
 */
package com.rendatra.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.pinlockview.PinLockView;
import com.rendatra.applock.databases.DatabaseManager;
import com.rendatra.applock.lock.FingerAndPincodeLockActivity;
import com.rendatra.applock.lock.LockParttermChangeActivity;
import com.rendatra.applock.lock.LockParttermFirstInstall;
import com.rendatra.applock.lock.LockPincodeChangeActivity;
import com.rendatra.applock.lock.LockPincodeFirstInstall;
import com.rendatra.applock.models.AppInfo;
import com.rendatra.applock.receiver.NeverKillService;
import com.rendatra.applock.receiver.StatusAppReceiver;
import com.rendatra.applock.services.AppLockService;
import com.rendatra.applock.utils.Lock9View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.PatternCell;

public class OtherVersionsTest extends AppTest {
    /**
     * Opens the same named preferences file that the asserts read the screens' saved PIN, pattern
     * and lock state from.
     */
    private SharedPreferences data() {
        return app.getSharedPreferences("DATA", Context.MODE_PRIVATE);
    }

    /** Draws through the numbered cells (1..9) of a Lock9View. */
    private void draw(Lock9View grid, int... cells) {
        // Cell numbers are 1-based and map to child cells[i] - 1, so cell 1 is child 0 and cell 9
        // is child 8. The first event is ACTION_DOWN at that cell's centre and every later one is
        // ACTION_MOVE, so the path runs through the cells in the given order.
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            PatternCell cell = (PatternCell) grid.getChildAt(cells[i] - 1);
            grid.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    cell.getCenterX(), cell.getCenterY(), 0));
        }
        // ACTION_UP ends the gesture, and its coordinates play no part. The short idle then lets
        // the grid's queued work run before the caller asserts.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(0.2);
    }

    @Test
    public void firstInstallSetsAPinOfAtLeastFourDigits() {
        LockPincodeFirstInstall screen = start(LockPincodeFirstInstall.class);
        // Three digits are below the four-digit minimum, so Next raises the length toast instead
        // of moving on.
        typePin(screen.findViewById(R.id.pin_lock_view), "123");
        click(screen.findViewById(R.id.button_next));
        assertEquals(app.getString(R.string.pin_length_4_character), ShadowToast.getTextOfLatestToast());
        // The pad keeps the earlier "123", so typing "45" makes "12345". That is why the confirm
        // step below expects five digits and pinLength becomes 5.
        typePin(screen.findViewById(R.id.pin_lock_view), "45");
        click(screen.findViewById(R.id.button_next));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.confirm_pin_frame).getVisibility());
        // The confirm pad accepts the PIN once all five digits are typed, with no Next press, and
        // the screen then finishes.
        typePin(screen.findViewById(R.id.confirm_pin_lock_view), "12345");
        assertEquals("12345", data().getString("Pincode", ""));
        assertEquals(5, data().getInt("pinLength", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changingThePinStartsOverOnAMismatch() {
        LockPincodeChangeActivity screen = start(LockPincodeChangeActivity.class);
        typePin(screen.findViewById(R.id.pin_lock_view), "1111");
        click(screen.findViewById(R.id.button_next));
        // "2222" does not match "1111", so the screen shows the incorrect_pin toast and returns to
        // the first pad.
        typePin(screen.findViewById(R.id.confirm_pin_lock_view), "2222");
        assertEquals(app.getString(R.string.incorrect_pin), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pin_frame).getVisibility());
        typePin(screen.findViewById(R.id.pin_lock_view), "3333");
        click(screen.findViewById(R.id.button_next));
        typePin(screen.findViewById(R.id.confirm_pin_lock_view), "3333");
        assertEquals("3333", data().getString("Pincode", ""));
    }

    @Test
    public void firstInstallSetsAPatternDrawnTwice() {
        LockParttermFirstInstall screen = start(LockParttermFirstInstall.class);
        // Path 1-2-3-6 runs along the top row and then down to the middle-right cell, and it is
        // saved as the digit string "1236".
        draw(screen.findViewById(R.id.lock_parent_view), 1, 2, 3, 6);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lock_confirm_frame).getVisibility());
        draw(screen.findViewById(R.id.lock_parent_view2), 1, 2, 3, 6);
        assertEquals("1236", data().getString("Parttern", ""));
        assertEquals(0, data().getInt("TYPE", -1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changingThePatternStartsOverOnAMismatch() {
        LockParttermChangeActivity screen = start(LockParttermChangeActivity.class);
        // 7-8-9 against 7-5-3 is a mismatch, which sends the screen back to lock_frame with
        // nothing saved. The second round, 7-5-3 twice, then stores "753".
        draw(screen.findViewById(R.id.lock_parent_view), 7, 8, 9);
        draw(screen.findViewById(R.id.lock_parent_view2), 7, 5, 3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lock_frame).getVisibility());
        assertEquals("", data().getString("Parttern", ""));
        draw(screen.findViewById(R.id.lock_parent_view), 7, 5, 3);
        draw(screen.findViewById(R.id.lock_parent_view2), 7, 5, 3);
        assertEquals("753", data().getString("Parttern", ""));
    }

    @Test
    public void theOldLockScreenUnlocksWithTheSavedPinAndOffersForgotAfterThreeMisses() {
        // Seeds a four-digit PIN and two locked apps, so the test can see that unlocking changes
        // only the package named in the intent.
        data().edit().putString("Pincode", "2468").putInt("pinLength", 4).apply();
        installApp("com.example.bank", "Bank");
        installApp("com.example.mail", "Mail");
        DatabaseManager.getInstance(app).addAppInfo(new AppInfo("Bank", "Bank", "com.example.bank", true, 1));
        DatabaseManager.getInstance(app).addAppInfo(new AppInfo("Mail", "Mail", "com.example.mail", true, 2));
        FingerAndPincodeLockActivity screen = start(FingerAndPincodeLockActivity.class,
                new Intent(app, FingerAndPincodeLockActivity.class).putExtra("package_name", "com.example.bank"));
        PinLockView pad = screen.findViewById(R.id.pin_lock_view);
        // Three wrong entries of "1357" bring up the wrong_passcode toast and make the forgot_pass
        // view visible.
        for (int i = 0; i < 3; i++) {
            typePin(pad, "1357");
        }
        assertEquals(app.getString(R.string.wrong_passcode), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.forgot_pass).getVisibility());
        // The correct PIN finishes the screen and sets lock_state for the bank package to 0. The
        // mail package keeps its 1.
        typePin(pad, "2468");
        assertTrue(screen.isFinishing());
        assertEquals(0, data().getInt("lock_state_com.example.bank", -1));
        assertEquals(1, data().getInt("lock_state_com.example.mail", -1));
    }

    @Test
    public void joinedReceiversKeepTheAppListAndRestartTheService() {
        installApp("com.example.chat", "Chat");
        // A package-added broadcast inserts a database row for the new package.
        new StatusAppReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.chat")));
        assertNotNull(DatabaseManager.getInstance(app).getAppInfo("com.example.chat"));
        // A removal flagged EXTRA_REPLACING keeps the row, while a plain removal afterwards
        // deletes it.
        new StatusAppReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.chat"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        assertNotNull(DatabaseManager.getInstance(app).getAppInfo("com.example.chat"));
        new StatusAppReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.chat")));
        assertNull(DatabaseManager.getInstance(app).getAppInfo("com.example.chat"));

        // With "Status_all_appLock" unset this broadcast starts no service. Once it is set to 1,
        // the same broadcast starts AppLockService.
        new NeverKillService().onReceive(app, new Intent("YouWillNeverKillMe"));
        assertNull(shadowOf(app).getNextStartedService());
        data().edit().putInt("Status_all_appLock", 1).apply();
        new NeverKillService().onReceive(app, new Intent("YouWillNeverKillMe"));
        assertEquals(AppLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
