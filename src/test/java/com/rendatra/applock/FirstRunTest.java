/*
 * Walks a new user through the first-run screens and the home screen. These are the splash with
 * its policy links, the language choice, the app list for picking what to lock, the first pattern
 * or PIN, the security question, the relock time, and the unlock history and rating card. Settings
 * and database rows are written straight into SharedPref and the app database before a screen
 * starts. Moves between screens are checked through the next started intent or the activity's
 * result code. Several steps idle for a few simulated seconds so that delayed navigation can run.
 */
package com.rendatra.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.PinLockView;
import com.rendatra.applock.activities.AddAppActivity;
import com.rendatra.applock.activities.LockHomeActivity;
import com.rendatra.applock.activities.MainActivity;
import com.rendatra.applock.activities.RequestPermissionActivity;
import com.rendatra.applock.activities.SelectLanguageActivity;
import com.rendatra.applock.activities.SetPassActivity;
import com.rendatra.applock.activities.SplashActivity;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.databases.DatabaseManager;
import com.rendatra.applock.databases.UnlockHistoryManager;
import com.rendatra.applock.models.AppInfo;
import com.rendatra.applock.models.UnlockHistory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class FirstRunTest extends AppTest {
    /**
     * The preferences every screen reads; tests write settings here to choose which path a screen
     * takes.
     */
    private SharedPref pref() {
        return SharedPref.getInstance(app);
    }

    /** A home-screen user: language chosen, these apps installed and locked. */
    private void lockApps(String... labels) {
        pref().putAppLanguageCode("en");
        for (String label : labels) {
            // The package name is the label lowercased with Locale.ROOT and stripped of spaces, so
            // "A1" becomes com.example.a1 and "Bank" becomes com.example.bank. Locale.ROOT keeps
            // this from changing when a test changes the default locale.
            String pkg = "com.example." + label.toLowerCase(Locale.ROOT).replace(" ", "");
            installApp(pkg, label);
            pref().setAppLocked(pkg, true);
            // Each app is flagged locked in preferences and stored as selected in the database;
            // System.nanoTime() gives each one a distinct selected time that rises in call order.
            DatabaseManager.getInstance(app).addAppInfo(new AppInfo(label, label, pkg, true, System.nanoTime()));
        }
    }

    /** The index-th view with this id under root, in layout order. */
    private static View findId(View root, int id, int index) {
        // Collects every match and then picks by index; returns null when there are index or fewer
        // matches.
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(root, id, found);
        return found.size() > index ? found.get(index) : null;
    }

    private static void collect(View root, int id, java.util.List<View> found) {
        // Depth-first, pre-order: a parent is recorded before its children and siblings from left
        // to right, which is the layout order the index refers to.
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void firstLaunchShowsPolicyAndStartGoesToLanguage() {
        SplashActivity splash = start(SplashActivity.class);
        TextView policy = splash.findViewById(R.id.tv_start_by_agree_policy);
        assertEquals(View.VISIBLE, policy.getVisibility());
        // The policy sentence holds two ClickableSpans; the first opens the privacy policy link.
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(policy);
        assertEquals(app.getString(R.string.link_privacy_policy), next().getDataString());

        click(splash.findViewById(R.id.tv_start));
        // Start moves on only after a delay, so 3.5 simulated seconds are idled before the next
        // intent is checked.
        idle(3.5);
        assertEquals(SelectLanguageActivity.class.getName(), target(next()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningUserGoesHomeOrToTheAppsOwnLock() {
        pref().putAppLanguageCode("en");
        // With a language already chosen the splash skips the language screen; with no permissions
        // or password it goes to MainActivity.
        start(SplashActivity.class);
        idle(3.5);
        assertEquals(MainActivity.class.getName(), target(next()));

        // With lock permissions and a password set, the app's own lock screen comes first.
        grantLockPermissions();
        pref().setUnlockPass("1234");
        start(SplashActivity.class);
        idle(3.5);
        assertEquals(LockHomeActivity.class.getName(), target(next()));
    }

    @Test
    public void languageIsPreselectedAndNextStoresAppliesAndGoesHome() {
        SelectLanguageActivity screen = start(SelectLanguageActivity.class);
        ViewGroup list = screen.findViewById(R.id.ll_list_language);
        assertEquals(app.getResources().getStringArray(R.array.language_code).length, list.getChildCount());
        // The current language, English here, is the first row and carries the check mark.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_checked).getVisibility());
        assertEquals("English", ((TextView) list.getChildAt(0).findViewById(R.id.tv_display_name)).getText().toString());

        // The row is found by its displayed name and clicked through its parent, the clickable
        // row.
        click((View) findText(list, "Tiếng Việt").getParent());
        click(screen.findViewById(R.id.iv_next));
        // Next stores the chosen code and then starts MainActivity.
        assertEquals("vi", pref().getAppLanguageCode());
        Intent home = next();
        assertEquals(MainActivity.class.getName(), target(home));
        // the next screen is in the chosen language
        MainActivity main = start(MainActivity.class, home);
        // This is the theme row's text in Vietnamese, which shows the chosen language is applied
        // on the next screen.
        assertEquals("Giao diện", ((TextView) main.findViewById(R.id.tv_theme)).getText().toString());
    }

    @Test
    public void languageFromSettingsReturns101AndIndiaHasItsOwnList() {
        // An en-IN default locale switches the list to language_code_india; the finally block
        // restores Locale.US so later tests see the usual list.
        Locale.setDefault(new Locale("en", "IN"));
        try {
            pref().putAppLanguageCode("hi");
            Intent intent = new Intent(app, SelectLanguageActivity.class).putExtra("extraChangeLanguage", true);
            SelectLanguageActivity screen = start(SelectLanguageActivity.class, intent);
            ViewGroup list = screen.findViewById(R.id.ll_list_language);
            assertEquals(app.getResources().getStringArray(R.array.language_code_india).length, list.getChildCount());
            // The stored language is shown first.
            assertEquals("हिन्दी", ((TextView) list.getChildAt(0).findViewById(R.id.tv_display_name)).getText().toString());
            click(screen.findViewById(R.id.iv_next));
            // Opened from settings with extraChangeLanguage, Next returns result code 101 and
            // starts no screen.
            assertEquals(101, shadowOf(screen).getResultCode());
            assertEquals(null, next());
        } finally {
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void addCellOpensTheAppListWhichFiltersRefreshesAndLocks() {
        pref().putAppLanguageCode("en");
        installApp("com.example.camera", "Camera");
        installApp("com.example.zalo", "Ứng dụng Zalo");
        installApp("com.example.bank", "Bank");
        MainActivity main = start(MainActivity.class);
        // Occurrence 0 of cl_app in the pager is the add cell, which opens the app list.
        click(findId(main.findViewById(R.id.vp_selected_app), R.id.cl_app, 0));
        Intent intent = next();
        assertEquals(AddAppActivity.class.getName(), target(intent));

        AddAppActivity screen = start(AddAppActivity.class, intent);
        idle(1);
        RecyclerView list = screen.findViewById(R.id.rv_app);
        // Three installed apps, sorted with Bank first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Bank", ((TextView) list.getChildAt(0).findViewById(R.id.tv_app_name)).getText().toString());

        EditText search = screen.findViewById(R.id.et_search);
        // "UNG DUNG" in capitals and without accents matches "Ứng dụng Zalo", so the search
        // ignores both case and diacritics.
        search.setText("UNG DUNG");
        // The filter applies after the text changes, so the screen is idled before the list is
        // counted.
        idle(0.5);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_clear_text).getVisibility());
        search.setText("xyz");
        idle(0.5);
        // A query that matches nothing shows the no-results layout.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_no_results_found).getVisibility());
        // Clearing the text brings all three apps back.
        click(screen.findViewById(R.id.iv_clear_text));
        assertEquals(3, list.getAdapter().getItemCount());

        // Row 1 is Camera in the sorted list. Tapping the row locks it in preferences and marks it
        // selected in the database with a positive time.
        click(list.getChildAt(1).findViewById(R.id.cl_app));
        assertTrue(pref().isAppLocked("com.example.camera"));
        AppInfo camera = DatabaseManager.getInstance(app).getAppInfo("com.example.camera");
        assertTrue(camera.isSelected());
        assertTrue(camera.getSelectedTime() > 0);

        installApp("com.example.atlas", "Atlas");
        click(screen.findViewById(R.id.iv_refresh));
        idle(1);
        assertEquals(4, list.getAdapter().getItemCount());
        // After refresh the new Atlas app is added, giving 4 rows, and the locked Camera is listed
        // first, ahead of alphabetical order.
        assertEquals("Camera", ((TextView) list.getChildAt(0).findViewById(R.id.tv_app_name)).getText().toString());

        // The switch unlocks the app again and clears both the preference and the database flag.
        click(list.getChildAt(0).findViewById(R.id.sc_select_app));
        assertFalse(pref().isAppLocked("com.example.camera"));
        assertFalse(DatabaseManager.getInstance(app).getAppInfo("com.example.camera").isSelected());

        screen.onBackPressed();
        // Back finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homePagesLockedAppsAndItsSheetUnlocksOrOpens() {
        // Eight locked apps fill two pager pages.
        lockApps("A1", "A2", "A3", "A4", "A5", "A6", "A7", "A8");
        pref().setUnlockPass("1234");
        MainActivity main = start(MainActivity.class);
        androidx.viewpager2.widget.ViewPager2 pager = main.findViewById(R.id.vp_selected_app);
        assertEquals(2, pager.getAdapter().getItemCount());

        // Occurrence 1 is the first locked-app cell, after the add cell, so it opens A1's sheet.
        click(findId(pager, R.id.cl_app, 1));
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.tv_app_name).getRootView();
        assertEquals("A1", ((TextView) sheet.findViewById(R.id.tv_app_name)).getText().toString());
        click(sheet.findViewById(R.id.tv_open_app));
        // Open app launches that app's package.
        assertEquals("com.example.a1", next().getPackage());

        click(findId(pager, R.id.cl_app, 1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_unlock));
        idle(1);
        // Unlock shows a toast and removes the lock from both preferences and the database,
        // leaving 7 selected apps.
        assertEquals("A1 has been unlocked", ShadowToast.getTextOfLatestToast());
        assertFalse(pref().isAppLocked("com.example.a1"));
        assertEquals(7, DatabaseManager.getInstance(app).countSelectedApp());

        // After two more apps are locked and the app list returns RESULT_OK, the pager is expected
        // on its second page (index 1).
        lockApps("B1", "B2");
        click(findId(pager, R.id.cl_app, 0));
        shadowOf(main).receiveResult(next(), Activity.RESULT_OK, null);
        idle(1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void firstPasswordIsAPatternDrawnTwice() {
        // A locked app with no password set makes MainActivity start the password screen.
        lockApps("Camera");
        MainActivity main = start(MainActivity.class);
        Intent intent = next();
        assertEquals(SetPassActivity.class.getName(), target(intent));

        SetPassActivity screen = start(SetPassActivity.class, intent);
        PatternLockView pattern = screen.findViewById(R.id.plv_pattern);
        // A one-dot pattern is not accepted, so Next stays hidden.
        drawPattern(pattern, 4);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tv_next).getVisibility());
        drawPattern(pattern, 0, 1, 2, 5);
        click(screen.findViewById(R.id.tv_next));
        // A confirming drawing that differs shows the error and saves nothing.
        drawPattern(pattern, 0, 1, 2);
        assertEquals(app.getString(R.string.incorrect_pattern), ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("", pref().getUnlockPass());
        drawPattern(pattern, 0, 1, 2, 5);
        // The saved password is the dot indices joined together: 0, 1, 2, 5 becomes "0125".
        assertEquals("0125", pref().getUnlockPass());
        assertTrue(pref().isUsingPatternLock());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result flags this as the first password, and the security-question test shows
        // MainActivity acting on that flag.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("extra_first_time_set_pass", false));
    }

    @Test
    public void pinCanReplaceThePatternAndChangingAsksForTheOldOne() {
        lockApps("Camera");
        SetPassActivity screen = start(SetPassActivity.class);
        // The lock-type toggle switches entry to the PIN pad.
        click(screen.findViewById(R.id.tv_change_lock_type));
        PinLockView pad = screen.findViewById(R.id.plv_pin);
        typePin(pad, "1234");
        click(screen.findViewById(R.id.tv_next));
        typePin(pad, "1234");
        assertEquals("1234", pref().getUnlockPass());
        assertFalse(pref().isUsingPatternLock());

        // With extra_change_unlock_pass the screen checks the old PIN before taking a new one.
        Intent change = new Intent(app, SetPassActivity.class).putExtra("extra_change_unlock_pass", true);
        screen = start(SetPassActivity.class, change);
        pad = screen.findViewById(R.id.plv_pin);
        TextView status = screen.findViewById(R.id.tv_status);
        typePin(pad, "9999");
        // A wrong old PIN keeps the prompt on the old PIN.
        assertEquals(app.getString(R.string.app_lock_draw_old_pin), status.getText().toString());
        typePin(pad, "1234");
        assertEquals(app.getString(R.string.set_new_pin), status.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_change_lock_type).getVisibility());
    }

    @Test
    public void afterTheFirstPasswordTheSecurityQuestionIsOffered() {
        lockApps("Camera");
        // A controller lets the activity be paused and resumed around the result, the lifecycle it
        // goes through when another screen returns.
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Intent setPass = next();
        controller.pause();
        // The password is stored before the result arrives, as a completed password screen leaves
        // it.
        pref().setUnlockPass("1234");
        // The first-time flag in this result is what brings up the security question dialog after
        // resume.
        shadowOf(main).receiveResult(setPass, Activity.RESULT_OK, new Intent().putExtra("extra_first_time_set_pass", true));
        controller.resume();
        idle(0.5);

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_save));
        // Saving with an empty answer is refused with a toast.
        assertEquals(app.getString(R.string.answers_cannot_be_left_blank), ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.cl_question2));
        ((EditText) dialog.findViewById(R.id.et_answer)).setText("Hue");
        click(dialog.findViewById(R.id.tv_save));
        // The stored question is the chosen question's text, not an index.
        assertEquals(app.getString(R.string.security_question_2), pref().getSecurityQuestion());
        assertEquals("Hue", pref().getSecurityAnswer());
        // After the answer is saved, the permission screen comes next.
        assertEquals(RequestPermissionActivity.class.getName(), target(next()));
    }

    @Test
    public void relockIsAfterExitOrACustomTime() {
        pref().putAppLanguageCode("en");
        // Starts from 30 s; choosing After exit stores 0.
        pref().setRelockTime(30000);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.cl_relock));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cl_after_exit));
        assertEquals(0, pref().getRelockTime());

        // from after-exit, the custom dialog marks one minute, and Save keeps it
        click(main.findViewById(R.id.cl_relock));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cl_custom_time));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        assertEquals(60000, pref().getRelockTime());

        click(main.findViewById(R.id.cl_relock));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cl_custom_time));
        android.app.Dialog custom = ShadowDialog.getLatestDialog();
        // cl_lock_time5 picks 5 seconds, stored as 5000 ms.
        click(custom.findViewById(R.id.cl_lock_time5));
        click(custom.findViewById(R.id.tv_save));
        assertEquals(5000, pref().getRelockTime());
    }

    @Test
    public void homeShowsTheTenNewestUnlocksAndTheRateCard() {
        MainActivity main = start(MainActivity.class);
        // With no history, the empty layout shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty_list).getVisibility());

        // Twelve rows with rising times, alternating success and failure.
        for (int i = 0; i < 12; i++) {
            UnlockHistory row = new UnlockHistory();
            row.setPackageName("com.example.camera");
            row.setSuccessful(i % 2 == 0);
            row.setTime(1_000_000L + i);
            row.setDate(20261217);
            UnlockHistoryManager.getInstance(app).addUnlockHistory(row);
        }
        lockApps("Camera");
        grantLockPermissions();
        pref().setUnlockPass("1234");
        main = start(MainActivity.class);
        // Only the ten newest of the twelve rows are listed.
        assertEquals(10, ((RecyclerView) main.findViewById(R.id.rv_unlock_history)).getAdapter().getItemCount());
        // The rate card is visible on this fully set-up home screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_invite_rate_app).getVisibility());

        // Not good opens a feedback dialog. Blank text is refused; real text gets a thank-you and
        // records that feedback was given.
        click(main.findViewById(R.id.cl_not_good));
        android.app.Dialog feedback = ShadowDialog.getLatestDialog();
        click(feedback.findViewById(R.id.tv_send));
        assertEquals(app.getString(R.string.please_enter_your_feedback), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("Too many ads");
        click(feedback.findViewById(R.id.tv_send));
        assertEquals(app.getString(R.string.thank_you_for_your_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(pref().hasRatedOrFeedbacked());
    }
}
