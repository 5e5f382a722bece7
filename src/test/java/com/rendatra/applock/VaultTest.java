/*
 * Robolectric UI tests of the vault: the main screen's category tiles, notes, links, contacts,
 * images, audio and video. Each test drives activities by clicks and checks the intents they
 * start. It then checks the results through HiddenFileManager's rows and the encrypted files in
 * getExternalFilesDir(""). Two content providers defined here act as the device's media store and
 * phone book. The media provider reads static file lists that each test fills before opening a
 * picker. The @Before method resets those lists and registers the media provider under the "media"
 * authority before every test.
 */
package com.rendatra.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rendatra.applock.activities.MainActivity;
import com.rendatra.applock.activities.vault.AddContactActivity;
import com.rendatra.applock.activities.vault.AddImageVideoActivity;
import com.rendatra.applock.activities.vault.AddLinkActivity;
import com.rendatra.applock.activities.vault.AddNoteActivity;
import com.rendatra.applock.activities.vault.BrowserActivity;
import com.rendatra.applock.activities.vault.HiddenFileActivity;
import com.rendatra.applock.activities.vault.RequestStoragePermissionActivity;
import com.rendatra.applock.activities.vault.ShowImageActivity;
import com.rendatra.applock.activities.vault.ShowLinkActivity;
import com.rendatra.applock.activities.vault.ShowNoteActivity;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.databases.HiddenFileManager;
import com.rendatra.applock.models.HiddenFile;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class VaultTest extends AppTest {
    /** The host's MediaStore: the media files the device knows of, newest first. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * These lists are static because the provider instance is created by Robolectric, not by
         * the test. Tests add files here before a picker queries them.
         */
        static final List<File> images = new ArrayList<>();
        static final List<File> audio = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The list is chosen by the URI path. Paths containing "images" read images, and paths
            // containing "audio" read audio. Any other path, such as a video query, gets an empty
            // list and so an empty cursor.
            List<File> known = uri.getPath().contains("images") ? images : uri.getPath().contains("audio") ? audio : new ArrayList<>();
            {
                for (File file : known) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Columns are filled by name. _data is the full path and _display_name the
                        // file name. bucket_display_name is the parent folder's name. _id is the
                        // 1-based position in the list, so two files get ids 1 and 2, and a file
                        // listed twice gets its first position. Any other column gets the parent
                        // folder name's hashCode, so files in one folder share that value.
                        switch (projection[i]) {
                            case "_data": row[i] = file.getPath(); break;
                            case "_display_name": row[i] = file.getName(); break;
                            case "bucket_display_name": row[i] = file.getParentFile().getName(); break;
                            case "_id": row[i] = known.indexOf(file) + 1; break;
                            default: row[i] = file.getParentFile().getName().hashCode();
                        }
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        /** A delete request asks the user; here the user agrees and the files go. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The bundle carries, under "result", an immutable PendingIntent for the action
            // "delete_request". Nothing here removes files, so the image test deletes its photo
            // itself at the point where the user would agree.
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                    new Intent("delete_request"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        /**
         * getType, insert, delete and update change nothing and report null or zero rows. Only
         * query and call have behavior.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The host's phone book: contact id, name and number of each phone entry. */
    public static class DevicePhoneBook extends DeviceMedia {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The phone book always holds these two entries, whatever the URI or selection.
            String[][] people = {{"1", "An Nguyen", "0901 111 222"}, {"2", "Binh Tran", "0903 333 444"}};
            for (String[] person : people) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // contact_id gets the id and display_name the name. Every other column gets
                    // the number string, spaces included.
                    row[i] = projection[i].equals("contact_id") ? person[0] : projection[i].equals("display_name") ? person[1] : person[2];
                }
                cursor.addRow(row);
            }
            return cursor;
        }
    }

    @Before
    public void device() {
        // The language code is stored before any activity is built, so every test starts from the
        // same stored language.
        SharedPref.getInstance(app).putAppLanguageCode("en");
        // The lists are static, so without clearing them a previous test's files would show up in
        // this test's media queries.
        DeviceMedia.images.clear();
        DeviceMedia.audio.clear();
        // "media" is the authority that MediaStore URIs use, so the app's media queries and call
        // requests reach DeviceMedia. The phone book is registered only in the test that needs it.
        Robolectric.buildContentProvider(DeviceMedia.class).create("media");
    }

    /**
     * Opens the vault list for one category, passed under "extraFileCategory" with values such as
     * "categoryNote".
     */
    private HiddenFileActivity list(String category) {
        return start(HiddenFileActivity.class, new Intent(app, HiddenFileActivity.class).putExtra("extraFileCategory", category));
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Makes up to 40 rounds, each calling idle(0.1) and then sleeping 50 ms of real time so
        // work on other threads can finish. If the condition never holds, it returns quietly and
        // the following assertion reports the failure.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            idle(0.1);
            Thread.sleep(50);
        }
    }

    private int shown(Activity screen) {
        // The count comes from the adapter, not from the attached child views, so it includes rows
        // that are not laid out.
        return ((RecyclerView) screen.findViewById(R.id.rv_list_file)).getAdapter().getItemCount();
    }

    @Test
    public void mediaTilesAskForStorageFirstAndTextTilesOpenAtOnce() {
        MainActivity main = start(MainActivity.class);
        // Media tiles go first to the permission screen, carrying the category. Text tiles such as
        // notes open the list directly.
        click(main.findViewById(R.id.cl_image));
        Intent ask = next();
        assertEquals(RequestStoragePermissionActivity.class.getName(), target(ask));
        assertEquals("categoryImage", ask.getStringExtra("extraFileCategory"));
        click(main.findViewById(R.id.cl_note));
        Intent notes = next();
        assertEquals(HiddenFileActivity.class.getName(), target(notes));
        assertEquals("categoryNote", notes.getStringExtra("extraFileCategory"));

        RequestStoragePermissionActivity permission = start(RequestStoragePermissionActivity.class, ask);
        // The media permissions are granted before the button is tapped, so the screen finds them
        // held. It forwards to the list with the same category and finishes itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        click(permission.findViewById(R.id.bt_enable_permission));
        idle(0.5);
        Intent open = next();
        assertEquals(HiddenFileActivity.class.getName(), target(open));
        assertEquals("categoryImage", open.getStringExtra("extraFileCategory"));
        assertTrue(permission.isFinishing());

        // With the media permissions already granted, the video tile skips the permission screen.
        click(main.findViewById(R.id.cl_video));
        assertEquals(HiddenFileActivity.class.getName(), target(next()));
    }

    @Test
    public void notesAreAddedShownRenamedAndDeleted() throws Exception {
        HiddenFileActivity notes = list("categoryNote");
        // A list with no rows shows its empty layout.
        assertEquals(View.VISIBLE, notes.findViewById(R.id.layout_empty_list).getVisibility());
        click(notes.findViewById(R.id.iv_add));
        Intent add = next();
        assertEquals(AddNoteActivity.class.getName(), target(add));

        AddNoteActivity editor = start(AddNoteActivity.class, add);
        // Tapping done with empty fields only raises a toast; nothing is saved.
        click(editor.findViewById(R.id.iv_done));
        assertEquals(app.getString(R.string.please_enter_notes), ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.et_note_title)).setText("Wifi");
        ((EditText) editor.findViewById(R.id.et_note_content)).setText("hunter2");
        click(editor.findViewById(R.id.iv_done));
        // Saving may finish after the click returns, so the test waits for the editor to finish
        // before reading the stored row.
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        HiddenFile note = HiddenFileManager.getInstance(app).getListHiddenFile("categoryNote").get(0);
        assertEquals("hunter2", note.getFileDescription());
        // The note body is written encrypted to a file named by getFileEncryptName. The file must
        // be non-empty, and its bytes must not contain the typed content in plain form.
        File stored = new File(app.getExternalFilesDir(""), note.getFileEncryptName());
        assertTrue(stored.length() > 0);
        assertFalse(new String(java.nio.file.Files.readAllBytes(stored.toPath())).contains("hunter2"));

        // This hands the list the editor's OK result, as if the editor had returned. The list then
        // shows the new row.
        shadowOf(notes).receiveResult(add, Activity.RESULT_OK, null);
        idle(0.5);
        assertEquals(1, shown(notes));
        click(((RecyclerView) notes.findViewById(R.id.rv_list_file)).getChildAt(0).findViewById(R.id.cl_note));
        Intent open = next();
        assertEquals(ShowNoteActivity.class.getName(), target(open));

        ShowNoteActivity show = start(ShowNoteActivity.class, open);
        assertEquals("hunter2", ((EditText) show.findViewById(R.id.et_note_content)).getText().toString());
        // a title too long for a file name: the edit fails and the note keeps its file
        ((EditText) show.findViewById(R.id.et_note_title)).setText("Wifi".repeat(40));
        click(show.findViewById(R.id.iv_done));
        // A failed edit is reported by a dialog. The test waits for the dialog, then checks that
        // the screen stays open and the old file and row are untouched.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(show.isFinishing());
        assertTrue(stored.exists());
        assertEquals(note.getFileEncryptName(), HiddenFileManager.getInstance(app).getListHiddenFile("categoryNote").get(0).getFileEncryptName());
        // The dialog is dismissed so the next save starts with no error dialog showing.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) show.findViewById(R.id.et_note_title)).setText("Home wifi");
        click(show.findViewById(R.id.iv_done));
        waitFor(show::isFinishing);
        // The finished screen returns the updated record under "extraHiddenFile". Its new encrypt
        // name shows that a rename moves the content to a new file and removes the old one.
        HiddenFile renamed = (HiddenFile) shadowOf(show).getResultIntent().getSerializableExtra("extraHiddenFile");
        assertEquals("Home wifi", renamed.getFileTitle());
        assertFalse(stored.exists());
        assertTrue(new File(app.getExternalFilesDir(""), renamed.getFileEncryptName()).exists());

        // Reopens the note from the renamed record, at list position 0, to delete it.
        ShowNoteActivity again = start(ShowNoteActivity.class, new Intent(app, ShowNoteActivity.class)
                .putExtra("extraHiddenFile", renamed).putExtra("extraSelectedPosition", 0));
        click(again.findViewById(R.id.iv_recycle_bin));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(again::isFinishing);
        // A confirmed delete returns result code 202. The row and the encrypted file are both gone
        // afterwards.
        assertEquals(202, shadowOf(again).getResultCode());
        assertTrue(HiddenFileManager.getInstance(app).getListHiddenFile("categoryNote").isEmpty());
        assertFalse(new File(app.getExternalFilesDir(""), renamed.getFileEncryptName()).exists());
    }

    @Test
    public void aSavedLinkOpensInTheInAppBrowser() throws Exception {
        AddLinkActivity add = start(AddLinkActivity.class);
        ((EditText) add.findViewById(R.id.et_link_content)).setText("example.com/news");
        click(add.findViewById(R.id.iv_done));
        waitFor(add::isFinishing);
        HiddenFile link = HiddenFileManager.getInstance(app).getListHiddenFile("categoryLink").get(0);

        ShowLinkActivity show = start(ShowLinkActivity.class, new Intent(app, ShowLinkActivity.class).putExtra("extraHiddenFile", link));
        click(show.findViewById(R.id.iv_browser));
        Intent browse = next();
        assertEquals(BrowserActivity.class.getName(), target(browse));
        BrowserActivity browser = start(BrowserActivity.class, browse);
        WebView web = browser.findViewById(R.id.wv_browser);
        assertEquals("https://example.com/news", shadowOf(web).getLastLoadedUrl());
        EditText address = browser.findViewById(R.id.et_url);
        address.setText("https://example.org");
        // The GO action on the address field loads the typed address exactly as typed.
        address.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.org", shadowOf(web).getLastLoadedUrl());
        click(browser.findViewById(R.id.iv_back));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void aNewSecretContactNeedsANumber() throws Exception {
        HiddenFileActivity contacts = list("categoryContact");
        click(contacts.findViewById(R.id.iv_add));
        // The add button opens a bottom sheet on the same screen, not a new activity.
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.cl_bottom_sheet).getVisibility());
        click(contacts.findViewById(R.id.iv_new_contact));
        Intent add = next();
        assertEquals(AddContactActivity.class.getName(), target(add));
        AddContactActivity editor = start(AddContactActivity.class, add);
        ((EditText) editor.findViewById(R.id.et_contact_name)).setText("Lan");
        // A name alone is rejected with a toast asking for the number.
        click(editor.findViewById(R.id.iv_done));
        assertEquals(app.getString(R.string.please_enter_contact_number), ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.et_contact_number)).setText("0901234567");
        click(editor.findViewById(R.id.iv_done));
        waitFor(editor::isFinishing);
        HiddenFile contact = HiddenFileManager.getInstance(app).getListHiddenFile("categoryContact").get(0);
        // A contact is stored with its name as the title and its number as the description.
        assertEquals("Lan", contact.getFileTitle());
        assertEquals("0901234567", contact.getFileDescription());
    }

    @Test
    public void anImageIsHiddenShownAndRestored() throws Exception {
        // The picker reads the media store only after these permissions are held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();
        File photo = new File(pictures, "beach.png");
        // A 64 x 48 PNG in one solid color gives the picker a real image to decode.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x20, 0x60, 0xC0));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The original bytes are kept so the restored file can be compared byte for byte.
        byte[] original = java.nio.file.Files.readAllBytes(photo.toPath());
        DeviceMedia.images.add(photo);

        HiddenFileActivity images = list("categoryImage");
        click(images.findViewById(R.id.iv_add));
        Intent add = next();
        AddImageVideoActivity picker = start(AddImageVideoActivity.class, add);
        idle(1);
        // The picker's pager holds the file list. The single image added to DeviceMedia gives
        // exactly one row.
        RecyclerView files = (RecyclerView) picker.findViewById(R.id.vp_image_video).findViewById(R.id.rv_list_file);
        assertEquals(1, files.getAdapter().getItemCount());
        // Select the row, tap hide, then confirm in the dialog.
        click(files.getChildAt(0).findViewById(R.id.cl_file));
        click(picker.findViewById(R.id.tv_hide));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        HiddenFile hidden = HiddenFileManager.getInstance(app).getListHiddenFile("categoryImage").get(0);
        // The title is the file name without its extension. The extension keeps its leading dot,
        // and a thumbnail is stored with the row.
        assertEquals("beach", hidden.getFileTitle());
        assertEquals(".png", hidden.getFileExtension());
        assertNotNull(hidden.getThumbnail());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        File encrypted = new File(app.getExternalFilesDir(""), hidden.getFileEncryptName());
        assertTrue(encrypted.length() > 0);

        assertTrue(photo.delete()); // the user agreed to the delete request
        // The viewer is opened with a list position only.
        ShowImageActivity viewer = start(ShowImageActivity.class,
                new Intent(app, ShowImageActivity.class).putExtra("extraSelectedPosition", 0));
        idle(1);
        click(viewer.findViewById(R.id.iv_restore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(viewer::isFinishing);
        // Restore returns result code 201. It writes the exact original bytes back to the original
        // path, removes the encrypted copy and deletes the row, so getHiddenFile returns null.
        assertEquals(201, shadowOf(viewer).getResultCode());
        assertTrue(java.util.Arrays.equals(original, java.nio.file.Files.readAllBytes(photo.toPath())));
        assertFalse(encrypted.exists());
        assertNull(HiddenFileManager.getInstance(app).getHiddenFile(hidden.getFileEncryptName()));
    }

    @Test
    public void audioIsFoundByAnAccentFreeSearchAndHidden() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        // One name has accented letters and one does not, so the search filter can be checked
        // against both.
        for (String name : new String[]{"Bài hát.mp3", "Rain.mp3"}) {
            File song = new File(music, name);
            java.nio.file.Files.write(song.toPath(), ("ID3 " + name).getBytes());
            DeviceMedia.audio.add(song);
        }
        com.rendatra.applock.activities.vault.AddAudioActivity picker = start(com.rendatra.applock.activities.vault.AddAudioActivity.class,
                new Intent(app, com.rendatra.applock.activities.vault.AddAudioActivity.class).putExtra("extraFileCategory", "categoryAudio"));
        idle(1);
        RecyclerView files = picker.findViewById(R.id.rv_list_file);
        assertEquals(2, files.getAdapter().getItemCount());
        ((EditText) picker.findViewById(R.id.et_search)).setText("bai hat");
        idle(0.5);
        assertEquals(1, files.getAdapter().getItemCount());
        click(files.getChildAt(0).findViewById(R.id.cl_file));
        click(picker.findViewById(R.id.tv_hide));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> !HiddenFileManager.getInstance(app).getListHiddenFile("categoryAudio").isEmpty());
        HiddenFile hidden = HiddenFileManager.getInstance(app).getListHiddenFile("categoryAudio").get(0);
        // The stored title keeps its accents and drops the extension.
        assertEquals("Bài hát", hidden.getFileTitle());
        assertTrue(new File(app.getExternalFilesDir(""), hidden.getFileEncryptName()).length() > 0);
    }

    @Test
    public void aPhoneContactIsPickedAfterTheContactPermission() throws Exception {
        // com.android.contacts is the ContactsContract authority, so the picker's phone book
        // queries reach DevicePhoneBook.
        Robolectric.buildContentProvider(DevicePhoneBook.class).create("com.android.contacts");
        HiddenFileActivity contacts = list("categoryContact");
        click(contacts.findViewById(R.id.iv_add));
        // The contacts button asks for the contact permission first, through its own screen.
        click(contacts.findViewById(R.id.iv_contacts));
        Intent ask = next();
        assertEquals(com.rendatra.applock.activities.vault.RequestContactPermissionActivity.class.getName(), target(ask));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // After the permission is granted, the permission screen's OK result makes the list open
        // the contact picker.
        shadowOf(contacts).receiveResult(ask, Activity.RESULT_OK, null);
        Intent pick = next();
        assertEquals(com.rendatra.applock.activities.vault.SelectContactActivity.class.getName(), target(pick));

        Activity picker = start(com.rendatra.applock.activities.vault.SelectContactActivity.class, pick);
        idle(1);
        RecyclerView people = picker.findViewById(R.id.rv_list_file);
        assertEquals(2, people.getAdapter().getItemCount());
        // The second entry is picked. The assertions below expect its number with the spaces
        // removed.
        click(people.getChildAt(1).findViewById(R.id.cl_contact));
        click(picker.findViewById(R.id.tv_hide));
        waitFor(() -> !HiddenFileManager.getInstance(app).getListHiddenFile("categoryContact").isEmpty());
        HiddenFile hidden = HiddenFileManager.getInstance(app).getListHiddenFile("categoryContact").get(0);
        assertEquals("Binh Tran", hidden.getFileTitle());
        assertEquals("0903333444", hidden.getFileDescription());
    }

    /** A file the vault already holds: encrypted under its name in the files folder, with its row. */
    private void alreadyHidden(String title, String extension, String category, String encryptName, String content) throws Exception {
        HiddenFile file = new HiddenFile();
        file.setFileTitle(title);
        file.setFileExtension(extension);
        file.setFileCategory(category);
        file.setFileDate(System.currentTimeMillis());
        file.setFileEncryptName(encryptName);
        // The content is encrypted with the app's Encoder into the files folder under encryptName.
        // The row is then added, so the screens find both the file and its record.
        com.rendatra.applock.base.Encoder.Companion.encrypt(new java.io.ByteArrayInputStream(content.getBytes()),
                new FileOutputStream(new File(app.getExternalFilesDir(""), encryptName)));
        HiddenFileManager.getInstance(app).addHiddenFile(file);
    }

    @Test
    public void aHiddenVideoIsDecryptedAndPlayed() throws Exception {
        alreadyHidden("clip", ".mp4", "categoryVideo", "video-1", "not really a movie");

        HiddenFileActivity videos = list("categoryVideo");
        // Tapping the first row opens the video viewer, whose intent the next line starts.
        click(((RecyclerView) videos.findViewById(R.id.rv_list_file)).getChildAt(0));
        Activity viewer = start(com.rendatra.applock.activities.vault.ShowVideoActivity.class, next());
        androidx.viewpager2.widget.ViewPager2 pages = viewer.findViewById(R.id.vp_video_thumbnail);
        // Pages are bound after the screen starts, so the test waits until a play button exists.
        waitFor(() -> pages.findViewById(R.id.iv_play) != null);
        View page = pages.findViewById(R.id.cl_thumbnail);
        assertEquals(pages.getWidth(), page.getWidth()); // the video fills its page
        click(page.findViewById(R.id.iv_play));
        Activity player = start(com.rendatra.applock.activities.vault.PlayVideoActivity.class, next());
        com.google.android.exoplayer2.ui.StyledPlayerView view = player.findViewById(R.id.spv_video);
        waitFor(() -> view.getPlayer() != null);
        // Playing decrypts the video into the preview directory under its title plus extension.
        // The player is pointed at that file and set to play when ready.
        File preview = new File(com.rendatra.applock.base.FileUtils.getPreviewDirectory(app), "clip.mp4");
        assertEquals("not really a movie", new String(java.nio.file.Files.readAllBytes(preview.toPath())));
        assertEquals(Uri.fromFile(preview), view.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        assertTrue(view.getPlayer().getPlayWhenReady());
    }

    @Test
    public void aHiddenSongPlaysAndPauses() throws Exception {
        alreadyHidden("song", ".mp3", "categoryAudio", "audio-1", "ID3 song");
        // The preview path is known before the screen starts, so its media info can be registered
        // in advance.
        File preview = new File(com.rendatra.applock.base.FileUtils.getPreviewDirectory(app), "song.mp3");
        // the host's media player knows the decrypted file as a 5 s track
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(preview.getAbsolutePath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));

        Activity player = start(com.rendatra.applock.activities.vault.ShowAudioActivity.class,
                new Intent(app, com.rendatra.applock.activities.vault.ShowAudioActivity.class)
                        .putExtra("extraHiddenFile", HiddenFileManager.getInstance(app).getHiddenFile("audio-1")));
        // Wait until the song is decrypted and the play button exists.
        waitFor(() -> preview.exists() && player.findViewById(R.id.iv_play) != null);
        idle(0.5);
        click(player.findViewById(R.id.iv_play));
        idle(0.5);
        // A 5000 ms track shows as 00:05, because 5000 / 1000 gives 5 seconds.
        assertEquals("/00:05", ((android.widget.TextView) player.findViewById(R.id.tv_duration)).getText().toString());
        // While playing, the pause button shows; pausing brings the play button back.
        assertEquals(View.VISIBLE, player.findViewById(R.id.iv_pause).getVisibility());
        click(player.findViewById(R.id.iv_pause));
        assertEquals(View.VISIBLE, player.findViewById(R.id.iv_play).getVisibility());
    }
}
