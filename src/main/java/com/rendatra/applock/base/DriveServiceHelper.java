/*
 * Backs up local files into the Drive app-data space of the signed-in Google account, and restores
 * or deletes them there. Sign-in runs from openLoginDialog to signIn, whose launcher result the
 * caller passes to handleSignInData; that method builds the Drive client and reports through
 * LoginListener. The constructor builds the client at once when an account is already signed in.
 * Upload, download and delete work runs on one shared single-thread executor, so at most one runs
 * at a time, in submission order. Device files and Drive files are matched by name alone, using
 * the listing from getDriveFileList.
 */
package com.rendatra.applock.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.rendatra.applock.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.FileContent;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.About;
import com.google.api.services.drive.model.FileList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DriveServiceHelper {

    /**
     * Drive's alias for the hidden per-app folder, reachable with the DRIVE_APPDATA scope; used as
     * the parent of every upload.
     */
    private static final String DRIVE_BACKUP_FOLDER = "appDataFolder";

    /**
     * Status strings that the returned Tasks resolve with; callers compare results against these
     * constants.
     */
    public static final String FAILED = "fails";
    public static final String FAILED_NOT_ENOUGH_SPACE = "fails_not_enough_space";
    public static final String SUCCESSFUL = "successful";
    public static final String DRIVE_ROOT_URL_SETTING = "applock.drive.rootUrl";

    /**
     * One thread for all Drive work, so a download can never overlap an upload or delete, and the
     * about field is written from this thread alone.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private LoginListener loginListener;
    /**
     * Stays null until an account is known, either from the constructor or from handleSignInData.
     */
    private Drive drive;
    private Activity activity;
    private Context context;
    private About about;

    public DriveServiceHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        // Returns null when nobody has signed in; the client is then left unset, and Drive calls
        // fail until handleSignInData succeeds.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) {
            // The credential asks for the same DRIVE_APPDATA scope that signIn requests, so its
            // tokens cover what the user granted.
            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(
                    context, Collections.singleton(DriveScopes.DRIVE_APPDATA));
            credential.setSelectedAccount(account.getAccount());
            setDrive(newDrive(credential));
        }
    }

    /**
     * The Drive client. The system property DRIVE_ROOT_URL_SETTING, when set, points it at another
     * server (a Drive replacement on this machine); unset, the client keeps its own address.
     */
    private static Drive newDrive(GoogleAccountCredential credential) {
        Drive.Builder builder = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential);
        String rootUrl = System.getProperty(DRIVE_ROOT_URL_SETTING);
        // An empty value counts the same as an unset one.
        if (rootUrl != null && !rootUrl.isEmpty()) {
            builder.setRootUrl(rootUrl);
        }
        return builder.build();
    }

    /**
     * Replaces the client used by every later Drive call.
     */
    public void setDrive(Drive drive) {
        this.drive = drive;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * Reports only whether an account is remembered from an earlier sign-in; it does not check
     * whether a Drive client has been built here.
     */
    public boolean isSignedIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        return account != null;
    }

    public void openLoginDialog(ActivityResultLauncher<Intent> activityResultLauncher) {

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        if (dialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own background define the
            // dialog's shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        tvTitle.setText(activity.getResources().getString(R.string.app_name));
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        TextView tvOk = dialogView.findViewById(R.id.tv_ok);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);

        tvContent.setText(context.getString(R.string.login_confirm));

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        tvOk.setOnClickListener(v -> {
            // The dialog is dismissed before the sign-in screen launches, so it does not remain
            // open behind it.
            dialog.dismiss();
            signIn(activityResultLauncher);
        });

        dialog.setView(dialogView);
        dialog.show();

        DialogHelper.setDialogWidth(activity, dialog, 0.9f);
    }

    /**
     * The completion listener fires whether sign-out succeeded or failed, and it calls
     * loginListener without a null check, so setLoginListener must be called first.
     */
    public void logout() {
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder( GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(activity, signInOptions);
        mGoogleSignInClient.signOut().addOnCompleteListener( task -> loginListener.onLogoutComplete());
    }

    /**
     * Asks for DRIVE_APPDATA on top of the basic profile and email. The result returns through the
     * caller's launcher, whose callback must hand the data to handleSignInData.
     */
    private void signIn(ActivityResultLauncher<Intent> activityResultLauncher) {
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestScopes(new Scope(DriveScopes.DRIVE_APPDATA))
                        .build();

        Intent intent = GoogleSignIn.getClient(activity, signInOptions).getSignInIntent();
        activityResultLauncher.launch(intent);
    }

    public void handleSignInData(Intent intent) {

        // Called before any null check, so a listener must already be set; the later checks guard
        // only the result callbacks.
        loginListener.onStartLogin();

        // Parses the sign-in result; a cancelled or refused sign-in yields a failed task and
        // reaches the failure listener.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);

        task.addOnSuccessListener(account -> {
            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(
                    context, Collections.singleton(DriveScopes.DRIVE_APPDATA));
            credential.setSelectedAccount(account.getAccount());
            // A fresh client replaces any earlier one, so later uploads and downloads use the
            // newly signed-in account.
            setDrive(newDrive(credential));
            LogUtil.d("ncksncsknc", "login success");
            if (loginListener != null) {

                loginListener.onLoginSuccessful(account);
            }
        }).addOnFailureListener(e -> {
            if (loginListener != null) {
                LogUtil.d("ncksncsknc", e.getMessage());
                loginListener.onLoginFailed(e);
            }
        });
    }

    public Task<String> uploadFile(File localFile, int progressThumb, BackupListener backupListener) {

        // Tasks.call runs the block on the shared executor and resolves the Task with the string
        // it returns. Because the block catches Exception, failures also arrive as FAILED or
        // FAILED_NOT_ENOUGH_SPACE through onSuccessful, and onFailed fires only if the Task itself
        // fails. progressThumb is handed back unchanged, so the caller can match each callback to
        // its request.
        return Tasks.call(executor, () -> {
            try {
                about = drive.about().get().setFields("storageQuota").execute();
                // For example, a limit of 15,000,000,000 bytes and usage of 14,900,000,000 leave
                // 100,000,000 free; a 150,000,000-byte file then returns FAILED_NOT_ENOUGH_SPACE
                // before any listing is made.
                long freeSpace = about.getStorageQuota().getLimit() - about.getStorageQuota().getUsage();
                LogUtil.d("backupppp", "fail not enough sapce");
                if (localFile.length() > freeSpace) {
                    return FAILED_NOT_ENOUGH_SPACE;
                }
                // Drive permits duplicate names, so create would add a second copy. A file of the
                // same name is already this item's backup (the name carries the time of hiding),
                // so it is kept and nothing is uploaded.
                List<com.google.api.services.drive.model.File> fileList = getDriveFileList();
                // A null listing means the listing request failed, which is kept apart from an
                // empty list that simply has no match.
                if (fileList == null) return FAILED;
                for (com.google.api.services.drive.model.File googleDriveFile : fileList) {
                    if (googleDriveFile.getName().equals(localFile.getName())) return SUCCESSFUL;
                }
                com.google.api.services.drive.model.File fileMetaData = getFileInDriveFolder(localFile.getName());
                FileContent mediaContent = getFileContent(localFile.getAbsolutePath());
                drive.files().create(fileMetaData, mediaContent).execute();
                LogUtil.d("ncvksnvnsv","success");
            }
            catch (Exception e) {
                LogUtil.d("backupppp", e.getMessage());
                LogUtil.d("ncvksnvnsv","fail");
                return FAILED;
            }
            return SUCCESSFUL;
        }).addOnSuccessListener( result ->
                backupListener.onSuccessful(result, progressThumb)
        ).addOnFailureListener(
                e -> backupListener.onFailed(progressThumb)
        );
    }

    public Task<String> downloadFile(File localFile, int progressThumb, BackupListener backupListener) {

        return Tasks.call(executor, () -> {

            try {

                // The listing runs before the local file is touched, so a failed listing leaves it
                // as it was. If no Drive file has the same name, it stays empty and SUCCESSFUL is
                // returned.
                List<com.google.api.services.drive.model.File> fileList = getDriveFileList();
                if (fileList == null) return FAILED;

                // From here the old local content is gone; a download that fails part-way returns
                // FAILED with the file empty or partly written.
                if (localFile.exists()) localFile.delete();

                // try-with-resources closes the stream on every exit, including the early FAILED
                // return.
                try (FileOutputStream fileOutputStream = new FileOutputStream(localFile)) {
                    if (!fileList.isEmpty()) {
                        for (com.google.api.services.drive.model.File googleDriveFile : fileList) {
                            String name = googleDriveFile.getName();
                            if (name.equals(localFile.getName())) {
                                try {
                                    // Streams the media bytes straight into the open file; the
                                    // break below stops after the first file with a matching name.
                                    drive.files().get(googleDriveFile.getId()).executeMediaAndDownloadTo(fileOutputStream);
                                }
                                catch (Exception e) {
                                    LogUtil.d("backuppp", "error " + name + " size " +  googleDriveFile.getSize() + e.getMessage());
                                    return FAILED;
                                }
                                break;
                            }
                        }
                    }
                }
            }
            catch (Exception e) {
                LogUtil.d("backuppp", "error " + e.getMessage());
                return FAILED;
            }
            return SUCCESSFUL;
        }).addOnSuccessListener( result ->
                backupListener.onSuccessful(result, progressThumb)
        ).addOnFailureListener(
                e -> backupListener.onFailed(progressThumb)
        );
    }

    private void getDriveFreeSpace() {
        try {
            about = drive.about().get().setFields("storageQuota").execute();
            long limit = about.getStorageQuota().getLimit();
            long usage = about.getStorageQuota().getUsage();
        }
        catch (Exception e) {
            LogUtil.d("backupppp", "error " + e.getMessage());
        }
    }

    /**
     * Deletes every file the listing returns, one request each, in list order. If one delete
     * throws, the loop stops, files already deleted stay deleted and FAILED is returned. No
     * listener is attached here, so the caller reads the result from the returned Task.
     */
    public Task<String> deleteAllDriveFile() {
        return Tasks.call(executor, () -> {
            try {
                List<com.google.api.services.drive.model.File> fileList = getDriveFileList();
                if (fileList == null) return FAILED;
                if (!fileList.isEmpty()) {
                    for (com.google.api.services.drive.model.File googleDriveFile : fileList) {
                        drive.files().delete(googleDriveFile.getId()).execute();
                    }
                }
            }
            catch (Exception e) {
                LogUtil.d("ncksncsknc", "delete fail ");
                return FAILED;
            }
            return SUCCESSFUL;
        });
    }

    public Task<String> deleteFile(File localFile) {
        return Tasks.call(executor, () -> {
            String id = "";
            List<com.google.api.services.drive.model.File> fileList = getDriveFileList();
            if (fileList != null && !fileList.isEmpty()) {
                for (com.google.api.services.drive.model.File googleDriveFile : fileList) {
                    String name = googleDriveFile.getName();
                    // The first Drive file with the local file's name is taken, and the loop stops
                    // there.
                    if (name.equals(localFile.getName())) {
                        id = googleDriveFile.getId();
                        break;
                    }
                }
            }

            // Only IOException is caught here, so any other exception fails the returned Task
            // instead of resolving it with FAILED.
            try {
                drive.files().delete(id).execute();
                LogUtil.d("backupp", "delete success " + localFile.getName());
                return SUCCESSFUL;
            } catch (IOException e) {
                LogUtil.d("backupp", "delete error " + e);
                return FAILED;
            }
        });
    }

    private FileContent getFileContent(String filePath) {
        java.io.File actualFileOfContent = new java.io.File(filePath);
        // Every upload is typed text/plain whatever it holds, and getDriveFileList filters on that
        // same type; changing one without the other would hide uploaded files from the listing.
        String mimeTypeForContent = "text/plain";
        FileContent mediaContent = new FileContent(mimeTypeForContent, actualFileOfContent);
        return mediaContent;
    }

    private com.google.api.services.drive.model.File getFileInDriveFolder(String fileName) {
        com.google.api.services.drive.model.File fileMetaData = new com.google.api.services.drive.model.File();
        fileMetaData.setName(fileName);
        // Placing the file under the app-data alias keeps it in the hidden space that the listing
        // searches.
        fileMetaData.setParents(Collections.singletonList(DRIVE_BACKUP_FOLDER));
        return fileMetaData;
    }

    /**
     * Collects every text/plain file in the app-data space across all result pages.
     */
    public List<com.google.api.services.drive.model.File> getDriveFileList()
    {
        List<com.google.api.services.drive.model.File> files = new ArrayList<>();
        FileList result;
        String pageToken = null;
        try {
            do {
                // Only id and name are requested, so other properties, such as size, come back
                // null on these entries.
                result = drive.files().list()
                        .setQ("mimeType='text/plain'")
                        .setSpaces("appDataFolder")
                        .setFields("nextPageToken, files(id, name)")
                        .setPageToken(pageToken)
                        .execute();
                files.addAll(result.getFiles());
                LogUtil.d("decypttt", "list drive " + files.size());
                // The loop runs until a page carries no token; if the server returns pages of 100,
                // 100 and 50 files, three requests are made and the third ends the loop.
                pageToken = result.getNextPageToken();
            }
            while (pageToken != null);
        }
        catch (Exception e) {
            LogUtil.d("decypttt", e.getMessage());
            // Any failure returns null, discarding pages already fetched, so callers never act on
            // a partial list.
            return null;
        }
        return files;
    }

    /**
     * handleSignInData calls onStartLogin and then, once the sign-in task completes,
     * onLoginSuccessful or onLoginFailed; logout calls onLogoutComplete.
     */
    public interface LoginListener {
        void onStartLogin();

        void onLoginSuccessful(GoogleSignInAccount account);

        void onLoginFailed(Exception e);

        void onLogoutComplete();

        void onUploadProgressSuccessful();

        void onDownloadProgressSuccessful();
    }

    public interface BackupListener {
        /**
         * requestCode receives the progressThumb given to uploadFile or downloadFile; result is
         * one of the status strings.
         */
        void onSuccessful(String result, int requestCode);

        void onFailed(int requestCode);
    }
}
