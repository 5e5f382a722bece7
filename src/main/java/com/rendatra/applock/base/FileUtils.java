/*
 * Static helpers that query the platform MediaStore and Contacts providers for images, videos,
 * audio files, albums and phone numbers, turn file paths into ItemFile records, build encoded file
 * names, and delete files either directly or through a MediaStore delete request. The list
 * builders share one pattern: they query sorted by DATE_MODIFIED descending, skip rows whose path
 * no longer exists on disk, apply the SharedPref hidden-file setting, and wrap each remaining path
 * with getItemFileFromFilePath. The album builders run the matching per-album query once for each
 * distinct bucket name, so album counts and thumbnails follow the same filters as the file lists.
 * Each list builder closes its cursor in a finally block and catches every exception, returning
 * whatever was collected before the failure.
 */
package com.rendatra.applock.base;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.widget.Toast;

import com.rendatra.applock.R;
import com.rendatra.applock.models.Album;
import com.rendatra.applock.models.Contact;
import com.rendatra.applock.models.ItemFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class FileUtils {

    /**
     * Lowercase, dot-prefixed suffixes that isFileFromCategory matches against a lowercased path;
     * a name counts only if it ends with one of these, so "IMG.JPG" matches ".jpg" after
     * lowercasing, but a ".tiff" file is not treated as an image.
     */
    public static final String[] arrImageExtension = new String[]{".jpg", ".gif", ".png", ".jpeg", ".webp", ".bmp"};
    public static final String[] arrVideoExtension = new String[]{".mp4"};
    public static final String[] arrAudioExtension = new String[]{".wav", ".flac", ".mp3", ".ogg", ".m3u", ".aac", ".wma", ".midi", ".aif", ".m4a", ".mpa", ".pls"};

    /**
     * Returns a subdirectory of the app cache directory and creates it, with any parents, on first
     * use; the mkdirs result is ignored, so callers get the File back even if creation failed.
     */
    public static File getPreviewDirectory(Context context) {
        File mLockDirectory = new File(context.getCacheDir(), "app_lock_vault_preview");

        if (!mLockDirectory.exists()) {
            //noinspection ResultOfMethodCallIgnored
            mLockDirectory.mkdirs();
        }

        return mLockDirectory;
    }

    /**
     * Reads the file line by line and rejoins the lines with '\n', so every line, including the
     * last, ends with '\n' and any "\r\n" endings come back as "\n"; a file holding the lines "a"
     * and "b" gives "a\nb\n".
     */
    public static String getFileContent(File file) {
        StringBuilder text = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;

            try {
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
            } finally {
                // Closing in finally releases the reader even when readLine throws; that
                // IOException is then caught below, and the text read so far is returned, or an
                // empty string if the file could not be opened.
                br.close();
            }
        } catch (IOException e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }

        return text.toString();
    }

    /**
     * On Android 11 (API 30, R) and later, a MediaStore delete request replaces the direct
     * File.delete. The file's content URI is looked up, and the system confirmation screen is
     * launched from the activity with Constants.REQUEST_DELETE_FILE_PERMISSION as the request
     * code, so the outcome arrives in that activity's result callback and not here.
     */
    public static void deleteFile(Context context, Activity activity, ItemFile itemFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                List<Uri> arrUriDelete = new ArrayList<>();
                arrUriDelete.add(getUriFromItemFile(context, itemFile));

                PendingIntent pendingIntent = MediaStore.createDeleteRequest(context.getContentResolver(), arrUriDelete);
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), Constants.REQUEST_DELETE_FILE_PERMISSION, null, 0, 0, 0);

                // The warning toast appears as soon as the request is launched, before the user
                // answers the confirmation.
                Toast.makeText(context, context.getString(R.string.delete_warning_message), Toast.LENGTH_LONG).show();
            } catch (IntentSender.SendIntentException e) {
                LogUtil.d("exceptionnn", e.getMessage());
            }
        } else {
            // Below R the file is deleted directly; the boolean result of delete is ignored, so a
            // deletion that fails without throwing shows no warning.
            try {
                //noinspection ResultOfMethodCallIgnored
                itemFile.getFile().delete();
            } catch (Exception e) {
                LogUtil.d("exceptionnn", e.getMessage());
                Toast.makeText(context, context.getString(R.string.delete_warning_message), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Resolves the MediaStore row for itemFile by matching its path against the DATA column. The
     * collection is chosen by category, and any other category falls back to the generic external
     * Files collection.
     */
    public static Uri getUriFromItemFile(Context context, ItemFile itemFile) {
        ContentResolver contentResolver = context.getContentResolver();

        Uri contentUri = MediaStore.Files.getContentUri("external");

        if (itemFile.getCategory().equals("categoryImage")) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (itemFile.getCategory().equals("categoryVideo")) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (itemFile.getCategory().equals("categoryAudio")) {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }

        String selection = MediaStore.MediaColumns.DATA + "=?";
        String[] selectionArgs = new String[] {itemFile.getPath()};
        String[] projection = new String[] {MediaStore.MediaColumns._ID};

        // Query the _ID of the media at the given external storage uri
        Cursor fileCursor = contentResolver.query(contentUri, projection, selection, selectionArgs,null );

        // If no row matches, id stays 0 and the returned URI ends in /0; if several rows match,
        // the last one read wins. For example, a match with _ID 42 in the images collection yields
        // the images content URI with 42 appended.
        long id = 0;

        if (fileCursor != null) {
            while (fileCursor.moveToNext()) {
                int columnIndex = fileCursor.getColumnIndex(MediaStore.MediaColumns._ID);
                id = Long.parseLong(fileCursor.getString(columnIndex));
            }

            fileCursor.close();
        }

        return ContentUris.withAppendedId(contentUri, id);
    }

    public static void scanFile(Context context, File selectedFile) {
        MediaScannerConnection.scanFile(context, new String[]{
                        selectedFile.getPath()}, new String[]{
                        "*/*"},
                new MediaScannerConnection.MediaScannerConnectionClient() {
                    public void onMediaScannerConnected() {
                    }

                    public void onScanCompleted(String path, Uri uri) {
                        LogUtil.d("ccccccccc", selectedFile.getPath());
                        LogUtil.d("ccccccccc", path);
                    }
                });
    }

    public static String getFileEncryptedName(ItemFile itemFile) {
        String fileName = itemFile.getName();
        String fileExtension = "null";

        if (fileName.contains(".")) {
            fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1);
            fileName = fileName.substring(0, fileName.lastIndexOf("."));
        }

        return Encoder.Companion.getEncryptedText(fileName + "*#@" + itemFile.getCategory() + "*#@" + fileExtension + "*#@" + System.currentTimeMillis())
                .replace("/", "@#*");
    }

    public static String getFileEncryptedName(String fileName, String fileCategory) {
        String dataWillEncrypt;

        if (!fileName.isEmpty()) {
            dataWillEncrypt = fileName + "*#@" + fileCategory + "*#@null*#@" + System.currentTimeMillis();
        } else {
            dataWillEncrypt = "null*#@" + fileCategory + "*#@null*#@" + System.currentTimeMillis();
        }

        return Encoder.Companion.getEncryptedText(dataWillEncrypt)
                .replace("/", "@#*");
    }

    /**
     * Cuts at the last dot only: "a.tar.gz" gives "a.tar", and a name with no dot is returned
     * unchanged.
     */
    public static String getFileNameWithoutExtension(String fileName) {
        if (fileName.contains(".")) {
            return fileName.substring(0, fileName.lastIndexOf("."));
        }

        return fileName;
    }

    /**
     * Returns the suffix from the last dot with the dot included, so "a.tar.gz" gives ".gz",
     * whereas getFileEncryptedName drops the dot; a name with no dot gives an empty string.
     */
    public static String getFileExtension(String fileName) {
        if (fileName.contains(".")) {
            return fileName.substring(fileName.lastIndexOf("."));
        }

        return "";
    }

    /**
     * Counts direct children only, not recursively. With the show-hidden setting on, every child
     * counts; otherwise hidden entries and entries of length 0 are skipped. When the path is not a
     * listable directory, listFiles returns null and the count is 0.
     */
    public static long getChildFilesCount(Context context, File file) {
        long count = 0;

        File[] listFiles = file.listFiles();

        if (listFiles != null) {
            for (File child : listFiles) {
                if (SharedPref.getInstance(context).showHiddenFile()) {
                    count++;
                } else if (!child.isHidden() && child.length() > 0) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Delegates to the platform formatter, which picks the units and the locale formatting from
     * the context.
     */
    public static String getFormattedFileSize(Context context, long fileSize) {
        return Formatter.formatFileSize(context, fileSize);
    }

    /**
     * Returns the file's duration metadata in milliseconds, or 0 when the file is missing, the
     * metadata is absent (parseLong of null throws) or the retriever fails.
     */
    public static long getVideoDurationFromFile(Context context, File file) {
        MediaMetadataRetriever retriever = null;

        long duration = 0L;

        if (file.exists()) {
            try {
                retriever = new MediaMetadataRetriever();
                Uri uri = Uri.fromFile(file);
                retriever.setDataSource(context, uri);
                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = Long.parseLong(time);
            } catch (Exception e) {
                duration = 0L;
            } finally {
                // The retriever is released on every path once it has been created; release
                // declares IOException, which Java requires to be caught here.
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        return duration;
    }

    /**
     * Lists every video known to MediaStore, newest modification first, and copies the DURATION
     * column (milliseconds) onto each ItemFile. Rows whose file is gone from disk are always
     * dropped; when hidden files are not shown, hidden, empty and zero-duration videos are dropped
     * too. A failure partway through ends the scan, and the videos collected so far are still
     * returned.
     */
    public static ArrayList<ItemFile> getListVideo(Context context) {
        ArrayList<ItemFile> arrVideo = new ArrayList<>();

        Cursor videoCursor = null;

        try {
            final String[] columns = {
                    MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.BUCKET_ID};

            videoCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
            if (videoCursor != null) {
                while (videoCursor.moveToNext()) {
                    // Indexes 0, 1 and 2 are positions in the columns array above, so reordering
                    // that array changes what is read.
                    String videoPath = videoCursor.getString(0);
                    String videoName = videoCursor.getString(1);
                    long duration = videoCursor.getLong(2);
                    File file = new File(videoPath);

                    if (file.exists()) {
                        ItemFile itemFile = getItemFileFromFilePath(videoPath, "categoryVideo");
                        itemFile.setDuration(duration);

                        if (!SharedPref.getInstance(context).showHiddenFile()) {
                            if (!file.isHidden() && file.length() > 0 && duration > 0) {
                                arrVideo.add(itemFile);
                            }
                        } else {
                            arrVideo.add(itemFile);
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        } finally {
            if (videoCursor != null)
                videoCursor.close();
        }


        return arrVideo;
    }

    /**
     * Builds one Album per distinct bucket name, in the order each bucket first appears in the
     * newest-first scan, so albums are ordered by their most recently modified video. Each new
     * bucket triggers a getListVideoFromAlbum query, so the child count and the thumbnail (the
     * first, most recently modified, video that passes the filters) follow the same existence and
     * hidden-file rules. A bucket whose videos are all filtered out still appears, with count 0
     * and a null thumbnail.
     */
    public static ArrayList<Album> getListVideoAlbum(Context context) {
        ArrayList<Album> arrAlbum = new ArrayList<>();
        ArrayList<String> arrVideoAlbum = new ArrayList<>();

        Cursor cursor = null;

        try {
            String[] projection = {
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_TAKEN
            };

            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " DESC";
            cursor = context.getContentResolver().query(videoUri, projection, null, null, sortOrder);

            if (cursor != null && cursor.moveToFirst()) {
                // name and date live outside the loop, so a row whose read fails keeps values from
                // the previous row. Because name is assigned before the date is parsed, a null
                // DATE_TAKEN leaves this row's name paired with the previous row's date, or 0 on
                // the first row.
                String name = "Unknown";
                long date = 0L;

                int bucketNameIndex = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                int dateIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);


                do {
                    try {
                        name = cursor.getString(bucketNameIndex);
                        date = Long.parseLong(cursor.getString(dateIndex));
                    } catch (Exception e) {
                        LogUtil.d("exceptionnn", e.getMessage());
                    }

                    // Only the first row of each bucket is used, so that row sets the album's date
                    // taken; ArrayList.contains makes each check linear in the number of albums
                    // found so far.
                    if (!arrVideoAlbum.contains(name)) {
                        arrVideoAlbum.add(name);
                        ArrayList<ItemFile> arrChildFiles = getListVideoFromAlbum(context, name);

                        Album album = new Album();
                        album.setName(name);
                        album.setDateTaken(date);
                        album.setChildCount(arrChildFiles.size());

                        if (arrChildFiles.size() > 0) {
                            album.setThumbnailPath(arrChildFiles.get(0).getPath());
                        } else {
                            album.setThumbnailPath(null);
                        }

                        album.setCategory("categoryVideo");

                        LogUtil.d("cnsdkdncs", "child " + arrChildFiles.size());

                        arrAlbum.add(album);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return arrAlbum;
    }

    /**
     * Applies the same filtering as getListVideo, limited to rows whose BUCKET_DISPLAY_NAME equals
     * albumName exactly; the name is passed as a bound argument, so its characters are not parsed
     * as SQL.
     */
    public static ArrayList<ItemFile> getListVideoFromAlbum(Context context, String albumName) {
        ArrayList<ItemFile> arrVideo = new ArrayList<>();

        Cursor videoCursor = null;

        try {
            final String[] columns = {
                    MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.BUCKET_ID};

            String selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?";
            String[] selectionArgs = new String[] { albumName };

            videoCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, selection, selectionArgs, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
            if (videoCursor != null) {
                while (videoCursor.moveToNext()) {
                    String videoPath = videoCursor.getString(0);
                    String videoName = videoCursor.getString(1);
                    long duration = videoCursor.getLong(2);
                    File file = new File(videoPath);

                    if (file.exists()) {
                        ItemFile itemFile = getItemFileFromFilePath(videoPath, "categoryVideo");
                        itemFile.setDuration(duration);

                        if (!SharedPref.getInstance(context).showHiddenFile()) {
                            if (!file.isHidden() && file.length() > 0 && duration > 0) {
                                arrVideo.add(itemFile);
                            }
                        } else {
                            arrVideo.add(itemFile);
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        } finally {
            if (videoCursor != null)
                videoCursor.close();
        }

        return arrVideo;
    }

    /**
     * Image counterpart of getListVideoAlbum, with the same ordering, deduplication and carry-over
     * of name and date; the child lists come from getListImageFromAlbum, which has no duration
     * filter.
     */
    public static ArrayList<Album> getListImageAlbum(Context context) {
        ArrayList<Album> arrAlbum = new ArrayList<>();
        ArrayList<String> arrImageAlbum = new ArrayList<>();

        Cursor cursor = null;

        try {
            String[] projection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN
            };

            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
            cursor = context.getContentResolver().query(imageUri, projection, null, null, sortOrder);

            if (cursor != null && cursor.moveToFirst()) {
                String name = "Unknown";
                long date = 0L;

                int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int dateIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);


                do {
                    try {
                        name = cursor.getString(bucketNameIndex);
                        date = Long.parseLong(cursor.getString(dateIndex));
                    } catch (Exception e) {
                        LogUtil.d("exceptionnn", e.getMessage());
                    }

                    if (!arrImageAlbum.contains(name)) {
                        arrImageAlbum.add(name);
                        ArrayList<ItemFile> arrChildFiles = getListImageFromAlbum(context, name);

                        Album album = new Album();
                        album.setName(name);
                        album.setDateTaken(date);
                        album.setChildCount(arrChildFiles.size());

                        if (arrChildFiles.size() > 0) {
                            album.setThumbnailPath(arrChildFiles.get(0).getPath());
                        } else {
                            album.setThumbnailPath(null);
                        }

                        album.setCategory("categoryImage");

                        LogUtil.d("cnsdkdncs", "child " + arrChildFiles.size());

                        arrAlbum.add(album);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return arrAlbum;
    }

    /**
     * Returns the images in the bucket named albumName, newest modification first; missing files
     * are always dropped, and hidden or empty files are dropped unless hidden files are shown.
     */
    public static ArrayList<ItemFile> getListImageFromAlbum(Context context, String albumName) {
        ArrayList<ItemFile> arrAlbum = new ArrayList<>();

        Cursor imageCursor = null;

        try {
            final String[] columns = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID};

            String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
            String[] selectionArgs = new String[] { albumName };

            imageCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection, selectionArgs, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (imageCursor != null) {
                while (imageCursor.moveToNext()) {
                    String imagePath = imageCursor.getString(0);
                    File file = new File(imagePath);

                    if (file.exists()) {
                        if (!SharedPref.getInstance(context).showHiddenFile()) {
                            if (!file.isHidden() && file.length() > 0) {
                                arrAlbum.add(getItemFileFromFilePath(imagePath, "categoryImage"));
                            }
                        } else {
                            arrAlbum.add(getItemFileFromFilePath(imagePath, "categoryImage"));
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        } finally {
            if (imageCursor != null)
                imageCursor.close();
        }

        return arrAlbum;
    }

    /**
     * Applies the same rules as getListImageFromAlbum without the bucket filter, so it covers
     * every image in external MediaStore.
     */
    public static ArrayList<ItemFile> getListImage(Context context) {
        ArrayList<ItemFile> arrAlbum = new ArrayList<>();

        Cursor imageCursor = null;

        try {
            final String[] columns = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID};

            imageCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (imageCursor != null) {
                while (imageCursor.moveToNext()) {
                    String imagePath = imageCursor.getString(0);
                    File file = new File(imagePath);

                    if (file.exists()) {
                        if (!SharedPref.getInstance(context).showHiddenFile()) {
                            if (!file.isHidden() && file.length() > 0) {
                                arrAlbum.add(getItemFileFromFilePath(imagePath, "categoryImage"));
                            }
                        } else {
                            arrAlbum.add(getItemFileFromFilePath(imagePath, "categoryImage"));
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        } finally {
            if (imageCursor != null)
                imageCursor.close();
        }

        return arrAlbum;
    }

    /**
     * Audio rows only need the path; the same existence and hidden-file filters apply, and each
     * result is tagged categoryAudio.
     */
    public static ArrayList<ItemFile> getListAudioFile(Context context) {
        ArrayList<ItemFile> arrAudio = new ArrayList<>();

        Cursor audioCursor = null;

        try {
            final String[] columns = {
                    MediaStore.Audio.Media.DATA};

            audioCursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Audio.Media.DATE_MODIFIED + " DESC");
            if (audioCursor != null) {
                while (audioCursor.moveToNext()) {
                    String imagePath = audioCursor.getString(0);
                    File file = new File(imagePath);

                    if (file.exists()) {
                        if (!SharedPref.getInstance(context).showHiddenFile()) {
                            if (!file.isHidden() && file.length() > 0) {
                                arrAudio.add(getItemFileFromFilePath(imagePath, "categoryAudio"));
                            }
                        } else {
                            arrAudio.add(getItemFileFromFilePath(imagePath, "categoryAudio"));
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        } finally {
            if (audioCursor != null)
                audioCursor.close();
        }

        return arrAudio;
    }

    /**
     * Reads every phone row from the Contacts provider sorted by display name and keeps one
     * Contact per phone number, comparing numbers after removing spaces: "+1 555 0100" and
     * "+15550100" count as the same, and the first one in name order wins. Each Contact is built
     * from the contact id, the display name and the space-free number, in that order.
     */
    public static ArrayList<Contact> getListContact(Context context)
    {
        ArrayList<Contact> arrContact = new ArrayList<>();

        Cursor cursor = null;

        try {
            String[] PROJECTION = new String[] {
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
            };

            String SORT_ORDER = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC";

            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, SORT_ORDER);

            if (cursor != null) {
                HashSet<String> normalizedNumbersAlreadyFound = new HashSet<>();
                // This index is for the CONTACT_ID column and idIndexOfnumber is for DISPLAY_NAME;
                // the value read through the first becomes the Contact's first constructor
                // argument.
                int indexOfNormalizedNumber = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                int idIndexOfnumber = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

                int indexOfDisplayNumber = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                while (cursor.moveToNext()) {

                    String normalizedNumber = cursor.getString(indexOfNormalizedNumber);

                    String nAME = cursor.getString(idIndexOfnumber);

                    String displayNumber = cursor.getString(indexOfDisplayNumber);

                    // Only spaces are removed, so numbers that differ in dashes or parentheses are
                    // still kept separately. A null NUMBER throws here, which ends the scan and
                    // returns the contacts found so far.
                    String dipl = displayNumber.replace(" ", "");

                    if (!normalizedNumbersAlreadyFound.contains(dipl)) {
                        Contact contact = new Contact(normalizedNumber, nAME, dipl);
                        arrContact.add(contact);
                        normalizedNumbersAlreadyFound.add(dipl);
                    }
                }
            }
        } catch (Exception ignored) {

        } finally {
            if (cursor != null)
                cursor.close();
        }

        return arrContact;
    }

    /**
     * Lowercases the path and checks its ending against the extension list for category; any
     * unrecognized category uses the image list. For example, "Clip.MP4" with categoryVideo
     * returns true, while "clip.mkv" returns false.
     */
    public static boolean isFileFromCategory(String filePath, String category) {
        filePath = filePath.toLowerCase();

        String []arrExtension;

        switch (category) {
            case "categoryVideo":
                arrExtension = arrVideoExtension;
                break;
            case "categoryAudio":
                arrExtension = arrAudioExtension;
                break;
            case "categoryImage":
            default:
                arrExtension = arrImageExtension;
                break;
        }

        for (String extension : arrExtension) {
            if (filePath.endsWith(extension)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Works depth-first: children are removed before their directory, because File.delete fails on
     * a non-empty directory. Failed deletions are ignored and the walk continues; an exception is
     * logged and ends only the call in which it was thrown.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isDirectory()) {
                File[] childFiles = fileOrDirectory.listFiles();

                if (childFiles != null) {
                    for (File child : childFiles) {
                        deleteRecursive(child);
                    }
                }
            }

            //noinspection ResultOfMethodCallIgnored
            fileOrDirectory.delete();
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
    }

    /**
     * Empties the directory but keeps the directory itself; each child, whether a file or a
     * subdirectory, goes through deleteRecursive.
     */
    public static void deleteAllChildFiles(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            File[] childFiles = fileOrDirectory.listFiles();
            if (childFiles != null) {
                for (File child : childFiles) {
                    deleteRecursive(child);
                }
            }
        }
    }

    /**
     * Captures the file's name, size, modification time and directory flag at call time; for a
     * path that does not exist, File reports length 0, lastModified 0 and not a directory, so no
     * exception is raised.
     */
    public static ItemFile getItemFileFromFilePath(String filePath, String category) {
        File file = new File(filePath);

        ItemFile itemFile = new ItemFile();
        itemFile.setName(file.getName());
        itemFile.setPath(filePath);
        itemFile.setSize(file.length());
        itemFile.setCategory(category);
        itemFile.setLastModified(file.lastModified());
        itemFile.setDirectory(file.isDirectory());

        return itemFile;
    }
}
