/*
 * Runs the vault backup screens against a local Drive server that is started fresh for each test.
 * The server's root URL reaches DriveServiceHelper through a system property. Each test begins
 * with the app language set and two hidden contacts in the vault. The tests cover sign-in and
 * sign-out, how each record's backup state comes from the Drive and the files folder, pro-only
 * upload and download including a full Drive, and a delete that also removes the Drive copy.
 * Background Drive work is awaited by polling with waitFor, so a condition that never comes true
 * only shows up in the assertion after the wait.
 */
package com.rendatra.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.rendatra.applock.activities.BillingActivity;
import com.rendatra.applock.activities.vault.BackupFileActivity;
import com.rendatra.applock.activities.vault.HiddenFileActivity;
import com.rendatra.applock.activities.vault.ShowContactActivity;
import com.rendatra.applock.base.DriveServiceHelper;
import com.rendatra.applock.base.HiddenFileHelper;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.databases.HiddenFileManager;
import com.rendatra.applock.models.HiddenFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import localdrive.DriveServer;

public class BackupTest extends AppTest {
    /**
     * The running server; startDrive replaces it and stopDrive stops it after each test.
     */
    private DriveServer drive;

    @Before
    public void driveOnThisMachine() throws Exception {
        // A quota of 1L << 30 bytes (1 GiB) leaves room for every upload here; only the full-Drive
        // case restarts the server with a tiny quota.
        startDrive(1L << 30);
        SharedPref.getInstance(app).putAppLanguageCode("en");
        // These two contacts give the backup list exactly two items, which the signed-out test
        // counts.
        HiddenFileHelper.Companion.addHiddenContact(app, "Lan", "0901");
        HiddenFileHelper.Companion.addHiddenContact(app, "Minh", "0902");
    }

    private void startDrive(long quota) throws Exception {
        // Stopping any earlier server first lets a test swap in one with a different quota partway
        // through; each new server gets its own empty temp folder, so it holds nothing uploaded
        // before.
        if (drive != null) drive.stop();
        drive = new DriveServer(0, Files.createTempDirectory("drive").toFile(), quota).start();
        // Must be set after start() so the URL is known, and before any DriveServiceHelper is
        // built.
        System.setProperty(DriveServiceHelper.DRIVE_ROOT_URL_SETTING, drive.rootUrl());
    }

    @After
    public void stopDrive() {
        drive.stop();
        // Clearing the property keeps later tests from pointing at the stopped server.
        System.clearProperty(DriveServiceHelper.DRIVE_ROOT_URL_SETTING);
    }

    private List<HiddenFile> rows() {
        // Reads the records from the database on every call, so assertions see rows written by
        // background work.
        return HiddenFileManager.getInstance(app).getListHiddenFile();
    }

    private File local(HiddenFile file) {
        // Vault files sit in the app's external files folder under their encrypted name; deleting
        // this file simulates a copy that is missing on the device.
        return new File(app.getExternalFilesDir(""), file.getFileEncryptName());
    }

    private List<com.google.api.services.drive.model.File> onDrive() {
        // Lists what the local server holds, through the same helper the app uses.
        return new DriveServiceHelper(app, null).getDriveFileList();
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 60 rounds of idling plus a 50 ms real sleep, about 3 s of wall time. The real
        // sleep gives the Drive client's threads time to answer. On timeout the loop just ends
        // without failing.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            idle(0.1);
            Thread.sleep(50);
        }
    }

    private BackupFileActivity backupScreen() throws Exception {
        BackupFileActivity screen = start(BackupFileActivity.class);
        // The list fills asynchronously, so the screen is returned once at least one item shows or
        // the wait runs out.
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rv_list_file)).getAdapter().getItemCount() > 0);
        return screen;
    }

    private void await(com.google.android.gms.tasks.Task<?> task) throws InterruptedException {
        // Polls the task instead of blocking, so the idling inside waitFor keeps running between
        // checks.
        waitFor(task::isComplete);
    }

    private void signIn() {
        // Registers an account directly and skips the sign-in UI, for tests that only need a
        // signed-in state.
        GoogleSignIn.rememberLocalAccount(app, "lan@localhost", "Lan");
    }

    @Test
    public void signedOutTheBackupScreenListsTheVaultWithTheLoginRow() throws Exception {
        // Signed out, the contact vault's backup icon opens the backup screen, which lists both
        // contacts, shows the default name and offers the login row.
        HiddenFileActivity contacts = start(HiddenFileActivity.class,
                new Intent(app, HiddenFileActivity.class).putExtra("extraFileCategory", "categoryContact"));
        click(contacts.findViewById(R.id.iv_backup));
        assertEquals(BackupFileActivity.class.getName(), target(next()));
        BackupFileActivity screen = backupScreen();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_list_file)).getAdapter().getItemCount());
        assertEquals(app.getString(R.string.default_name), ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_login).getVisibility());
    }

    @Test
    public void signingInShowsTheAccountAndSigningOutResetsIt() throws Exception {
        BackupFileActivity screen = backupScreen();
        click(screen.findViewById(R.id.cl_login));
        // Login first shows a confirmation dialog; only its OK button starts the sign-in intent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Intent signIn = next();
        assertEquals(SignInHubActivity.class.getName(), target(signIn));
        SignInHubActivity picker = start(SignInHubActivity.class, signIn);
        // The picker's result is handed back to the backup screen by hand, with the intent that
        // requested it.
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle(1);
        // This account comes from the picker, not from signIn(), hence the different address.
        assertEquals("user@localhost", ((TextView) screen.findViewById(R.id.tv_email)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_logout).getVisibility());

        click(screen.findViewById(R.id.cl_logout));
        assertEquals(app.getString(R.string.default_name), ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertNull(GoogleSignIn.getLastSignedInAccount(app));
    }

    @Test
    public void signedInEachItemGetsItsStateFromTheDriveAndTheFilesFolder() throws Exception {
        signIn();
        DriveServiceHelper helper = new DriveServiceHelper(app, null);
        HiddenFile lan = rows().stream().filter(f -> f.getFileTitle().equals("Lan")).findFirst().get();
        HiddenFile minh = rows().stream().filter(f -> f.getFileTitle().equals("Minh")).findFirst().get();
        // Both contacts are uploaded. The second is then removed from disk and from the database,
        // and a third contact is added without an upload.
        await(helper.uploadFile(local(lan), 0, new Listener()));
        await(helper.uploadFile(local(minh), 1, new Listener()));
        assertTrue(local(minh).delete());
        HiddenFileManager.getInstance(app).deleteHiddenFile(minh.getFileEncryptName());
        HiddenFileHelper.Companion.addHiddenContact(app, "Tuan", "0903");

        backupScreen();
        // Opening the screen recreates a record for the file that exists only on the Drive, which
        // brings the vault back from two rows to three.
        waitFor(() -> rows().size() == 3);
        // As these three cases show: 0 means not on the Drive, 2 means on the Drive and on the
        // device, and 1 means on the Drive only.
        assertEquals(0, state("Tuan"));
        assertEquals(2, state("Lan"));
        assertEquals(1, state("Minh"));

        // with the Drive out of reach, the records are kept as they are
        drive.stop();
        // With the server stopped the listing fails, and the existing rows and the Drive-only
        // state are expected to stay as they were.
        backupScreen();
        idle(1);
        assertEquals(3, rows().size());
        assertEquals(1, state("Minh"));
    }

    private int state(String title) {
        // If no record has this title, get() throws NoSuchElementException, so the test fails with
        // that exception rather than an assertion.
        return rows().stream().filter(f -> title.equals(f.getFileTitle())).findFirst().get().getFileBackupState();
    }

    @Test
    public void uploadAndDownloadAreForProUsersAndReportEachItem() throws Exception {
        signIn();
        BackupFileActivity screen = backupScreen();
        // Without pro, upload opens the billing screen instead of uploading.
        click(screen.findViewById(R.id.iv_upload_cloud));
        assertEquals(BillingActivity.class.getName(), target(next()));

        SharedPref.getInstance(app).setProVersion(true); // as a paid user
        click(screen.findViewById(R.id.iv_upload_cloud));
        // Upload asks for confirmation first. After OK, the progress title reads "2 successful, 0
        // unsuccessful" once both contacts are done.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        TextView title = screen.findViewById(R.id.tv_progress_title);
        waitFor(() -> title.getText().toString().startsWith("2 "));
        assertEquals("2 " + app.getString(R.string.successful) + ", 0 " + app.getString(R.string.unsuccessful), title.getText().toString());
        assertEquals(2, onDrive().size());
        // Backup states are written after the uploads finish, so they are awaited separately from
        // the title.
        waitFor(() -> rows().stream().allMatch(f -> f.getFileBackupState() == 2));

        HiddenFile lan = rows().stream().filter(f -> f.getFileTitle().equals("Lan")).findFirst().get();
        byte[] content = Files.readAllBytes(local(lan).toPath());
        assertTrue(local(lan).delete());
        // Reopening the screen works out the states again; with the local file gone, the record
        // turns to 1.
        screen = backupScreen();
        waitFor(() -> state("Lan") == 1);
        click(screen.findViewById(R.id.iv_download_cloud));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> local(lan).length() > 0 && state("Lan") == 2);
        // The download brings back exactly the bytes that were uploaded.
        assertTrue(java.util.Arrays.equals(content, Files.readAllBytes(local(lan).toPath())));

        // A new server with a 4-byte quota holds none of the earlier uploads, so every record
        // drops to 0, and the contact file cannot fit.
        startDrive(4);
        BackupFileActivity full = backupScreen();
        waitFor(() -> rows().stream().allMatch(f -> f.getFileBackupState() == 0));
        ((RecyclerView) full.findViewById(R.id.rv_list_file)).getChildAt(0).findViewById(R.id.iv_cloud).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        RecyclerView progress = full.findViewById(R.id.rv_progress);
        // The error appears in the progress row's description once the server refuses the upload.
        waitFor(() -> progress.getChildCount() > 0 && progress.getChildAt(0).findViewById(R.id.tv_file_description).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.not_enough_free_space),
                ((TextView) progress.getChildAt(0).findViewById(R.id.tv_file_description)).getText().toString());
    }

    @Test
    public void deletingWithDeleteOnCloudRemovesTheDriveCopy() throws Exception {
        signIn();
        HiddenFile lan = rows().stream().filter(f -> f.getFileTitle().equals("Lan")).findFirst().get();
        await(new DriveServiceHelper(app, null).uploadFile(local(lan), 0, new Listener()));
        // A second upload of the same file still leaves one Drive copy.
        await(new DriveServiceHelper(app, null).uploadFile(local(lan), 0, new Listener())); // backed up again
        assertEquals(1, onDrive().size());
        // Both the database row and the copy passed to the screen are marked as backed up (2).
        HiddenFileManager.getInstance(app).updateHiddenFileBackupState(lan.getFileEncryptName(), 2);
        lan.setFileBackupState(2);
        ShowContactActivity show = start(ShowContactActivity.class, new Intent(app, ShowContactActivity.class)
                .putExtra("extraHiddenFile", lan).putExtra("extraSelectedPosition", 0));
        click(show.findViewById(R.id.iv_recycle_bin));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // Ticking the delete-on-cloud option before OK is what makes the delete reach the Drive.
        click(confirm.findViewById(R.id.cl_delete_cloud));
        click(confirm.findViewById(R.id.tv_ok));
        waitFor(() -> onDrive().isEmpty());
        assertTrue(onDrive().isEmpty());
        assertFalse(local(lan).exists());
        // 202 is the result code expected from the contact screen after the delete.
        assertEquals(202, shadowOf(show).getResultCode());
    }

    /**
     * The callbacks are ignored; results are checked through task completion and the Drive
     * listing.
     */
    private static class Listener implements DriveServiceHelper.BackupListener {
        @Override
        public void onSuccessful(String result, int requestCode) {
        }

        @Override
        public void onFailed(int requestCode) {
        }
    }
}
