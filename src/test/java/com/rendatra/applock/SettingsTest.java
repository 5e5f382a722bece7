/*
 * Robolectric tests cover the settings rows, the upgrade screen, theme browsing and applying,
 * photo-based user themes, unlock history and the troubleshooting guides. State is seeded and
 * checked through the SharedPref singleton and the database managers. Each tap is followed by
 * next(), which takes the next started activity intent, and target(), which reads the class that
 * intent is aimed at. ShadowDialog and ShadowToast supply the latest dialog and toast. Results
 * returned from child screens are fed back with receiveResult, which is how the tests check what a
 * screen does when a request comes back.
 */
package com.rendatra.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.applock.activities.BillingActivity;
import com.rendatra.applock.activities.InstructionVideoActivity;
import com.rendatra.applock.activities.MainActivity;
import com.rendatra.applock.activities.SelectLanguageActivity;
import com.rendatra.applock.activities.SetPassActivity;
import com.rendatra.applock.activities.SettingsActivity;
import com.rendatra.applock.activities.TroubleshootingActivity;
import com.rendatra.applock.activities.UnlockHistoryActivity;
import com.rendatra.applock.activities.theme.CropImageActivity;
import com.rendatra.applock.activities.theme.ThemeActivity;
import com.rendatra.applock.activities.theme.ThemePreviewActivity;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.databases.UnlockHistoryManager;
import com.rendatra.applock.databases.UserThemeManager;
import com.rendatra.applock.models.NewLockTheme;
import com.rendatra.applock.models.UnlockHistory;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class SettingsTest extends AppTest {
    private SharedPref pref() {
        return SharedPref.getInstance(app);
    }

    private SettingsActivity settings() {
        // Fixes the app language code to "en" before the settings screen opens, so each test
        // starts from the same language setting.
        pref().putAppLanguageCode("en");
        return start(SettingsActivity.class);
    }

    /** An app on the host that handles this intent (a store, a browser). */
    private void handler(Intent intent) {
        // Registers an activity from a made-up package that resolves the given intent, so the
        // package manager reports a handler for it. The rate test uses this for the store link.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.example.handler";
        info.activityInfo.name = "Handler";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void eachSettingsRowDoesWhatItSays() {
        // A relock time of 120000 ms is 120000 / 60000 = 2 minutes, which the label renders as "2
        // " followed by the minute string.
        pref().setRelockTime(120000);
        SettingsActivity screen = settings();
        // This test sets up no fingerprint hardware, so the fingerprint row stays GONE. Compare
        // fingerprintSwitchShowsWithAnEnrolledFinger.
        assertEquals(View.GONE, screen.findViewById(R.id.cl_use_fingerprint).getVisibility());
        assertEquals("2 " + app.getString(R.string.minute), ((TextView) screen.findViewById(R.id.tv_relock_mode)).getText().toString());

        click(screen.findViewById(R.id.cl_relock));
        // Choosing the after-exit option in the relock dialog rewrites the relock label straight
        // away.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cl_after_exit));
        assertEquals(app.getString(R.string.after_exit), ((TextView) screen.findViewById(R.id.tv_relock_mode)).getText().toString());

        click(screen.findViewById(R.id.tv_change_theme));
        assertEquals(ThemeActivity.class.getName(), target(next()));
        click(screen.findViewById(R.id.iv_arrow_change_unlock_pass));
        Intent pass = next();
        assertEquals(SetPassActivity.class.getName(), target(pass));
        assertTrue(pass.getBooleanExtra("extra_change_unlock_pass", false));
        click(screen.findViewById(R.id.tv_troubleshooting));
        assertEquals(TroubleshootingActivity.class.getName(), target(next()));
        click(screen.findViewById(R.id.tv_change_language));
        Intent language = next();
        assertEquals(SelectLanguageActivity.class.getName(), target(language));
        assertTrue(language.getBooleanExtra("extraChangeLanguage", false));

        // The test reads the flag first, so it passes whatever the starting value is: one click
        // must invert it.
        boolean detect = pref().isDetectNewAppInstalledEnable();
        click(screen.findViewById(R.id.cl_new_app_notification));
        assertEquals(!detect, pref().isDetectNewAppInstalledEnable());

        click(screen.findViewById(R.id.tv_share));
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.rendatra.applock"));
        click(screen.findViewById(R.id.tv_feedback));
        // Feedback starts a chooser. The mail intent sits inside it as EXTRA_INTENT, with the
        // feedback address as the first EXTRA_EMAIL entry.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(app.getString(R.string.feedback_mail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        click(screen.findViewById(R.id.tv_privacy_policy));
        assertEquals(app.getString(R.string.link_privacy_policy), next().getDataString());

        // A non-pro user sees the upgrade row, and it leads to BillingActivity.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_upgrade).getVisibility());
        click(screen.findViewById(R.id.tv_upgrade));
        Intent billing = next();
        assertEquals(BillingActivity.class.getName(), target(billing));
        BillingActivity upgrade = start(BillingActivity.class, billing);
        idle(1);
        // No price rows are added to the price list here, and tapping upgrade still leaves the
        // user without pro status.
        assertEquals(0, ((android.view.ViewGroup) upgrade.findViewById(R.id.ll_price)).getChildCount());
        click(upgrade.findViewById(R.id.bt_upgrade));
        assertFalse(pref().isProVersion());

        // Returns result 101 for the language request, and the settings screen reacts by being
        // destroyed.
        shadowOf(screen).receiveResult(language, 101, null);
        idle(0.5);
        assertTrue(screen.isDestroyed()); // recreated in the new language
    }

    @Test
    public void aProUserSeesThePackageAndItsManageRow() {
        pref().setProVersion(true);
        // "P1Y" is an ISO-8601 one-year period, and the screen shows it with the yearly package
        // label.
        pref().setSubscriptionPeriod("P1Y");
        SettingsActivity screen = settings();
        assertEquals(app.getString(R.string.yearly_package), ((TextView) screen.findViewById(R.id.tv_package_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_manage_subscription).getVisibility());
        // For a pro user the upgrade row is INVISIBLE rather than GONE, and the manage row opens a
        // subscriptions URI for the applock_pro sku.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tv_upgrade).getVisibility());
        click(screen.findViewById(R.id.cl_manage_subscription));
        assertTrue(next().getDataString().contains("subscriptions?sku=applock_pro"));
    }

    @Test
    public void fingerprintSwitchShowsWithAnEnrolledFinger() {
        // Pulls the Robolectric shadow of FingerprintManager so the test can report hardware with
        // one enrolled fingerprint, which makes the fingerprint row visible.
        org.robolectric.shadows.ShadowFingerprintManager fingerprints = org.robolectric.shadow.api.Shadow.extract(
                app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        SettingsActivity screen = settings();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_use_fingerprint).getVisibility());
        // Tapping the row toggles the setting, which leaves fingerprint unlock disabled.
        click(screen.findViewById(R.id.cl_use_fingerprint));
        assertFalse(pref().isFingerprintEnabled());
    }

    @Test
    public void changingTheSecurityQuestionNeedsTheStoredAnswer() {
        pref().setSecurityQuestion(app.getString(R.string.security_question_1));
        pref().setSecurityAnswer("Rex");
        SettingsActivity screen = settings();
        click(screen.findViewById(R.id.tv_security_question));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.confirm_security_question_message),
                ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ((EditText) ask.findViewById(R.id.et_answer)).setText("Max");
        click(ask.findViewById(R.id.tv_continue));
        assertTrue(ask.isShowing());
        ((EditText) ask.findViewById(R.id.et_answer)).setText("Rex");
        click(ask.findViewById(R.id.tv_continue));
        Dialog set = ShadowDialog.getLatestDialog();
        // In this flow the setting dialog's skip button reads as cancel.
        assertEquals(app.getString(R.string.cancel_dialog), ((TextView) set.findViewById(R.id.tv_skip)).getText().toString());
        // Picking question 3 and saving stores both the question text and the new answer.
        click(set.findViewById(R.id.cl_question3));
        ((EditText) set.findViewById(R.id.et_answer)).setText("Pho");
        click(set.findViewById(R.id.tv_save));
        assertEquals(app.getString(R.string.security_question_3), pref().getSecurityQuestion());
        assertEquals("Pho", pref().getSecurityAnswer());
    }

    @Test
    public void rateDialogSendsFiveStarsToTheStoreAndFewerToFeedback() {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.rendatra.applock"));
        handler(store);
        SettingsActivity screen = settings();
        click(screen.findViewById(R.id.tv_rate));
        Dialog rate = ShadowDialog.getLatestDialog();
        // With no stars set, OK only shows the not-rated toast and opens nothing.
        click(rate.findViewById(R.id.tv_ok));
        assertEquals(app.getString(R.string.you_have_not_rated), ShadowToast.getTextOfLatestToast());
        ((ScaleRatingBar) rate.findViewById(R.id.rb_rating)).setRating(5);
        // A five-star rating opens the store link registered through handler above.
        click(rate.findViewById(R.id.tv_ok));
        assertEquals(store.getData(), next().getData());

        click(screen.findViewById(R.id.tv_rate));
        rate = ShadowDialog.getLatestDialog();
        // Clicking child 2 of the rating bar sets a rating below five, which sends the user to the
        // feedback chooser with a toast instead of the store.
        click(((android.view.ViewGroup) rate.findViewById(R.id.rb_rating)).getChildAt(2));
        click(rate.findViewById(R.id.tv_ok));
        assertEquals(app.getString(R.string.please_give_us_some_feedback), ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
    }

    @Test
    public void themesAreListedByCategoryAndAppliedFromThePreview() throws Exception {
        // Theme id 1 in the "simple" category is marked as selected. Position 0 of the list is the
        // category header and position 1 is that theme.
        pref().setLockThemeId(1);
        pref().setLockThemeCategoryId("simple");
        ThemeActivity screen = start(ThemeActivity.class);
        idle(1);
        RecyclerView list = screen.findViewById(R.id.rv_theme);
        int first = list.getAdapter().getItemCount();
        assertTrue(first >= 12);
        assertEquals(app.getString(R.string.category_simple), ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_selected).getVisibility());
        // Tapping the theme at position 2 queues a preview intent whose theme uses drawable
        // "bg_lock2".
        click(list.getChildAt(2).findViewById(R.id.iv_theme));
        Intent preview = next();
        // Scrolling to the last item of the first batch loads more themes, so the item count grows
        // past the first figure of at least 12.
        list.smoothScrollToPosition(first - 1);
        idle(2);
        assertTrue(list.getAdapter().getItemCount() > first);

        NewLockTheme theme = (NewLockTheme) preview.getSerializableExtra("extra_theme");
        assertEquals("bg_lock2", theme.getDrawableName());
        ThemePreviewActivity apply = start(ThemePreviewActivity.class, preview);
        // The preview pager holds two pages.
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) apply.findViewById(R.id.vp_preview)).getAdapter().getItemCount());
        click(apply.findViewById(R.id.tv_apply));
        // After apply and a 2.5 s idle, the chosen id and category are stored, the success toast
        // shows and the preview returns RESULT_OK.
        idle(2.5);
        assertEquals(theme.getId(), pref().getLockThemeId());
        assertEquals("simple", pref().getLockThemeCategoryId());
        assertEquals(app.getString(R.string.applied_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());

        // the lock window now takes the theme's PIN keys
        pref().setUnlockPass("1234");
        // A PIN-mode lock screen must now draw its keys with the applied theme. The fields are
        // private, so reflection goes from lockWindowManager to its lockBinding to reach the PIN
        // view.
        pref().setUsingPatternLock(false);
        com.rendatra.applock.activities.LockHomeActivity lock = start(com.rendatra.applock.activities.LockHomeActivity.class);
        idle(0.5);
        java.lang.reflect.Field manager = lock.getClass().getDeclaredField("lockWindowManager");
        manager.setAccessible(true);
        java.lang.reflect.Field binding = manager.get(lock).getClass().getDeclaredField("lockBinding");
        binding.setAccessible(true);
        View key = findText(((com.rendatra.applock.databinding.ActivityLockNewBinding) binding.get(manager.get(lock))).plvPin, "5");
        // Samples pixel (1, 1) of the "5" key's background bitmap and compares it with the
        // expected key colour.
        Bitmap keyColor = ((android.graphics.drawable.BitmapDrawable) key.getBackground()).getBitmap();
        assertEquals(Color.rgb(0x3F, 0x51, 0xB5), keyColor.getPixel(1, 1));
    }

    @Test
    public void ownPhotoIsCroppedSavedAndAppliedAsAUserTheme() throws Exception {
        // The host's part: the GPU driver's largest texture, which the cropper reads through EGL
        // (Robolectric has no EGL) and keeps in this field.
        java.lang.reflect.Field maxTexture = Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize");
        maxTexture.setAccessible(true);
        // The field is static, so setInt takes null as the target object.
        maxTexture.setInt(null, 4096);
        ThemeActivity screen = start(ThemeActivity.class);
        click(screen.findViewById(R.id.tv_take_photo));
        Intent camera = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent's output URI uses the app's file provider authority.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.rendatra.applock.provider", output.getAuthority());

        click(screen.findViewById(R.id.tv_select_image));
        Intent pick = next();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Writes a 600 x 900 solid-colour PNG to the cache and returns it as the picker's result,
        // which makes the theme screen start the cropper.
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x30, 0x80, 0x40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = next();
        assertEquals(CropImageActivity.class.getName(), target(crop));

        CropImageActivity cropper = start(CropImageActivity.class, crop);
        // Polls for up to 20 rounds of a 0.2 s idle plus a real 100 ms sleep, which lets work that
        // runs outside the main looper finish. Done is tapped in the sixth round, and the loop
        // exits as soon as the cropper is finishing.
        for (int i = 0; i < 20 && !cropper.isFinishing(); i++) {
            idle(0.2);
            Thread.sleep(100);
            if (i == 5) click(cropper.findViewById(R.id.iv_done));
        }
        assertTrue(cropper.isFinishing());
        // The cropper returns a file path to a non-empty image and registers a user theme under
        // that path.
        String path = shadowOf(cropper).getResultIntent().getStringExtra("extra_image_uri");
        assertTrue(new File(path).length() > 0);
        NewLockTheme userTheme = UserThemeManager.getInstance(app).getLockThemeByUrl(path);
        assertNotNull(userTheme);

        // Passing the cropper's result to the theme screen opens a preview flagged as a new user
        // theme. Applying it stores that theme's id under the "user" category.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        idle(0.5);
        Intent preview = next();
        assertTrue(preview.getBooleanExtra("extra_new_user_theme", false));
        ThemePreviewActivity apply = start(ThemePreviewActivity.class, preview);
        click(apply.findViewById(R.id.tv_apply));
        idle(2.5);
        assertEquals(userTheme.getId(), pref().getLockThemeId());
        assertEquals("user", pref().getLockThemeCategoryId());
    }

    @Test
    public void unlockHistoryPagesByFiftyWithDateHeadersAndDeletesAll() {
        long day = 24L * 3600 * 1000;
        // Seeds 60 rows: every third one (i = 0, 3, …, 57, 20 rows) is unsuccessful. Rows 0–29
        // carry one date value and are one day earlier, rows 30–59 carry the other, and the unlock
        // type cycles 0–3.
        for (int i = 0; i < 60; i++) {
            UnlockHistory row = new UnlockHistory();
            row.setPackageName("com.example.bank");
            row.setSuccessful(i % 3 != 0);
            row.setTime(10 * day + i * 60_000L - (i < 30 ? day : 0));
            row.setDate(i < 30 ? 19700110 : 19700111);
            row.setUnlockType(i % 4);
            UnlockHistoryManager.getInstance(app).addUnlockHistory(row);
        }
        UnlockHistoryActivity screen = start(UnlockHistoryActivity.class);
        idle(0.5);
        RecyclerView list = screen.findViewById(R.id.rv_unlock_history);
        // The first page loads 50 rows, which cover both date groups (30 + 20), so two headers are
        // added: 50 + 2.
        assertEquals(50 + 2, list.getAdapter().getItemCount());
        // the second page goes on with the same day: no second header for it
        list.smoothScrollToPosition(51);
        idle(2);
        // The last 10 rows belong to the group the first page already opened, so the count becomes
        // 60 + 2 with no third header.
        assertEquals(60 + 2, list.getAdapter().getItemCount());

        // Confirming delete-all empties the list and the table, and the screen sets result code
        // 102.
        click(screen.findViewById(R.id.iv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        idle(0.5);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(102, shadowOf(screen).getResultCode());
        assertEquals(0, UnlockHistoryManager.getInstance(app).getCountUnlockHistory());

        pref().putAppLanguageCode("en");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.cl_unlock_history));
        Intent open = next();
        // The main screen treats result 102 from the history request as an emptied history and
        // shows its empty layout.
        shadowOf(main).receiveResult(open, 102, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty_list).getVisibility());
    }

    @Test
    public void troubleshootingRowsOpenTheirDialogsAndGuides() {
        // The test keeps the ActivityController so it can pause, stop and destroy the screen
        // itself at the end.
        org.robolectric.android.controller.ActivityController<TroubleshootingActivity> controller =
                org.robolectric.Robolectric.buildActivity(TroubleshootingActivity.class).setup();
        TroubleshootingActivity screen = controller.get();
        click(screen.findViewById(R.id.tv_open_usage_access_setting));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.usage_access), ((TextView) dialog.findViewById(R.id.tv_sub_title1)).getText().toString());
        click(dialog.findViewById(R.id.tv_instruction));
        Intent guide = next();
        assertEquals(InstructionVideoActivity.class.getName(), target(guide));
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, next().getAction());

        click(screen.findViewById(R.id.tv_open_system_overlay_setting));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().getAction());
        // The run-in-background row opens the battery-optimisation request at once, with no dialog
        // first.
        click(screen.findViewById(R.id.tv_open_run_in_background_setting));
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, next().getAction());

        InstructionVideoActivity videos = start(InstructionVideoActivity.class, guide);
        // The two arrays pair up by index: each link view must open the URL string at the same
        // position.
        int[] links = {R.id.tv_open_xiaomi1, R.id.tv_open_xiaomi2, R.id.tv_open_samsung, R.id.tv_open_nokia};
        int[] urls = {R.string.link_instruction_xiaomi_phone1, R.string.link_instruction_xiaomi_phone2,
                R.string.link_instruction_samsung_phone, R.string.link_instruction_nokia_phone};
        for (int i = 0; i < links.length; i++) {
            click(videos.findViewById(links[i]));
            assertEquals(app.getString(urls[i]), next().getDataString());
        }

        // the dialog's switch animation ends with the screen
        click(screen.findViewById(R.id.tv_open_usage_access_setting));
        androidx.appcompat.widget.SwitchCompat demo = ShadowDialog.getLatestDialog().findViewById(R.id.switch_auto_start);
        // Destroys the screen while the dialog is still showing. After 1.5 s the demo switch ends
        // unchecked.
        controller.pause().stop().destroy();
        idle(1.5);
        assertFalse(demo.isChecked());
    }
}
