/*
 * Keeps records of hidden files in an SQLite database that ships as an app asset, copying that
 * asset into the database path the first time the singleton is built. Each public data method goes
 * through getInstance(context), which reopens the shared static handle if it was closed, and then
 * reads or writes the File table on that handle. Title, description and origin path are encrypted
 * with Encoder before writing and decrypted with Decoder when rows are read back, while the other
 * columns are stored as given. Updates and deletes find rows by file_encrypt_name. Every data
 * method catches and logs its own exceptions, so reads fall back to null, an empty list or -1 and
 * writes just do nothing.
 */
package com.rendatra.applock.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.rendatra.applock.base.Decoder;
import com.rendatra.applock.base.Encoder;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.models.HiddenFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class HiddenFileManager extends SQLiteOpenHelper {
    /**
     * The same name is used for the asset to copy and for the database file, so both must match.
     */
    public static String DB_NAME = "hidden_file.db";
    /**
     * The helper compares this version only when it opens the database itself, as createDatabase
     * does; the shared handle from open() skips that check.
     */
    public static int DB_VERSION = 1;
    /**
     * The single instance built by getInstance; the private constructors keep other code from
     * making more.
     */
    private static HiddenFileManager hiddenFileManager;
    /**
     * Static handle shared by every caller; open() replaces it only when it is null or closed.
     */
    private static SQLiteDatabase myDatabase;
    private static String HIDDEN_FILE_TABLE_NAME = "File";
    /**
     * Set from the first getInstance call only, because later calls reuse the instance and ignore
     * the Context they pass.
     */
    Context context;
    private static String COLUMN_CATEGORY = "file_category";

    /**
     * Synchronized so two threads cannot both build an instance. open() runs on every call, not
     * only the first, so a closed handle is reopened before each query; if the file is missing the
     * handle is left as it is.
     */
    public static synchronized HiddenFileManager getInstance(Context c) {
        if (hiddenFileManager == null) {
            hiddenFileManager = new HiddenFileManager(c);
        }
        hiddenFileManager.open();
        return hiddenFileManager;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Turns off write-ahead logging before the helper finishes opening, so connections opened
        // through the helper use a rollback journal.
        db.disableWriteAheadLogging();
        super.onOpen(db);
    }

    /**
     * The asset is copied only when no file exists at the database path, so an existing database
     * with its stored rows is never overwritten here.
     */
    private HiddenFileManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        if (!isDatabaseExist()) {
            this.createDatabase();
        }
    }

    // Copies the bundled database from assets into the app's database path.
    private void createDatabase() {
        // Opening through the helper first creates the databases directory and an empty file, so
        // the FileOutputStream path below can be opened. The copy then overwrites that file. If
        // the copy fails, the file is deleted, so the copy is tried again on the next start.
        this.getReadableDatabase();
        // Closes the helper's connection so no open handle still points at the empty file while
        // the copy replaces its contents.
        this.close();
        try {
            this.copyDatabase();
        } catch (IOException e) {
            LogUtil.d("exceptionnn",e.getMessage());
            context.deleteDatabase(DB_NAME);
        }
    }

    /**
     * May return null when open() never found a database file; callers then throw, and their catch
     * blocks log the error.
     */
    SQLiteDatabase getMyDatabase() {
        return myDatabase;
    }

    /**
     * Streams the asset in 1 KB chunks: a 2500-byte asset is written as 1024, 1024 and 452 bytes,
     * then read returns -1 and the loop ends. Try-with-resources closes both streams even when a
     * read or write fails, and the IOException then reaches createDatabase, which deletes the
     * partial file.
     */
    private void copyDatabase() throws IOException {
        String path = context.getDatabasePath(DB_NAME).getPath();
        try (InputStream myInput = context.getAssets().open(DB_NAME);
             OutputStream myOutput = new FileOutputStream(path)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        }
    }

    /**
     * Left empty because the tables and any starting rows come from the copied asset, not from SQL
     * run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Opens the file directly rather than through the helper. NO_LOCALIZED_COLLATORS means Android
     * does not set up locale collation, so the copied file needs no android_metadata table.
     */
    private void open() {

        if ((myDatabase == null || !myDatabase.isOpen()) && isDatabaseExist()) {
            myDatabase = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        }
    }

    /**
     * Closes the shared handle and then the helper; any exception, including a null handle, is
     * only logged.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        try {
            myDatabase.close();
            hiddenFileManager.close();
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
    }

    /**
     * Checks only that a file exists at the path, so an empty or partly copied file still counts
     * as present.
     */
    private boolean isDatabaseExist() {
        boolean existDatabase = false;
        try {
            String dbPath = context.getDatabasePath(DB_NAME).getPath();
            File dbFile = new File(dbPath);

            existDatabase = dbFile.exists();
        } catch (SQLiteException e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
        return existDatabase;
    }

    private HiddenFileManager(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * When the versions differ, the whole database file is replaced with the asset again, so rows
     * added at run time are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            LogUtil.d("snvkdvksmvns","upgrade");
            createDatabase();
        }
    }

    /**
     * Each file gets its own insert with no transaction around them. If one throws, the loop
     * stops, the earlier rows stay inserted and the later ones are skipped.
     */
    public void addListHiddenFile(List<HiddenFile> hiddenFileList) {
        try {
            for (HiddenFile hiddenFile : hiddenFileList
            ) {
                // Only these three text fields are encrypted; file_encrypt_name stays plain
                // because updates and deletes match on it directly.
                String fileTitle = Encoder.Companion.getEncryptedText(hiddenFile.getFileTitle());
                String fileDescription = Encoder.Companion.getEncryptedText(hiddenFile.getFileDescription());
                String fileOriginPath = Encoder.Companion.getEncryptedText(hiddenFile.getFileOriginPath());
                ContentValues values = new ContentValues();
                values.put("file_title", fileTitle);
                values.put("file_description", fileDescription);
                values.put("file_date", hiddenFile.getFileDate());
                values.put("file_extension", hiddenFile.getFileExtension());
                values.put("file_origin_path", fileOriginPath);
                values.put("file_category", hiddenFile.getFileCategory());
                values.put("file_thumbnail", hiddenFile.getThumbnail());
                values.put("file_duration", hiddenFile.getFileDuration());
                values.put("file_size", hiddenFile.getFileSize());
                values.put("file_encrypt_name", hiddenFile.getFileEncryptName());
                values.put("file_backup_state", hiddenFile.getFileBackupState());
                // getInstance runs once per item, so the handle is checked and reopened if needed
                // before each insert.
                HiddenFileManager.getInstance(context).getMyDatabase().insert(HIDDEN_FILE_TABLE_NAME, null, values);
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
    }

    /**
     * SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing, and that
     * result is ignored here, so such a failure is silent.
     */
    public void addHiddenFile(HiddenFile hiddenFile) {
        try {
            String fileTitle = Encoder.Companion.getEncryptedText(hiddenFile.getFileTitle());
            String fileDescription = Encoder.Companion.getEncryptedText(hiddenFile.getFileDescription());
            String fileOriginPath = Encoder.Companion.getEncryptedText(hiddenFile.getFileOriginPath());
            ContentValues values = new ContentValues();
            values.put("file_title", fileTitle);
            values.put("file_description", fileDescription);
            values.put("file_date", hiddenFile.getFileDate());
            values.put("file_extension", hiddenFile.getFileExtension());
            values.put("file_origin_path", fileOriginPath);
            values.put("file_category", hiddenFile.getFileCategory());
            values.put("file_thumbnail", hiddenFile.getThumbnail());
            values.put("file_duration", hiddenFile.getFileDuration());
            values.put("file_size", hiddenFile.getFileSize());
            values.put("file_encrypt_name", hiddenFile.getFileEncryptName());
            values.put("file_backup_state", hiddenFile.getFileBackupState());
            HiddenFileManager.getInstance(context).getMyDatabase().insert(HIDDEN_FILE_TABLE_NAME, null, values);
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
    }

    /**
     * Walks every matching row and keeps the last one; returns null when no row matches or the
     * query fails.
     */
    public HiddenFile getHiddenFileFromId(int id) {
        HiddenFile hiddenFile = null;
        Cursor cursor = null;
        try {
            cursor = HiddenFileManager.getInstance(context).getMyDatabase().query(HIDDEN_FILE_TABLE_NAME, new String[]{"*"}, "file_id = ?", new String[]{String.valueOf(id)}, null, null, null);
            while (cursor.moveToNext()) {
                hiddenFile = getHiddenFileFromCursor(cursor);
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
        return hiddenFile;
    }

    /**
     * If several rows share the name, the last one the cursor returns wins.
     */
    public HiddenFile getHiddenFile(String fileEncryptName) {
        HiddenFile hiddenFile = null;
        Cursor cursor = null;
        try {
            cursor = HiddenFileManager.getInstance(context).getMyDatabase().query(HIDDEN_FILE_TABLE_NAME, new String[]{"*"}, "file_encrypt_name = ?", new String[]{fileEncryptName}, null, null, null);
            while (cursor.moveToNext()) {
                hiddenFile = getHiddenFileFromCursor(cursor);
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
        return hiddenFile;
    }

    public List<HiddenFile> getListHiddenFile() {
        List<HiddenFile> hiddenFileList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // All rows whatever their backup state, newest file_date first.
            cursor = HiddenFileManager.getInstance(context).getMyDatabase().query(HIDDEN_FILE_TABLE_NAME, new String[]{"*"}, null, null, null, null, "file_date desc");
            while (cursor.moveToNext()) {
                HiddenFile hiddenFile = getHiddenFileFromCursor(cursor);
                hiddenFileList.add(hiddenFile);
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
        return hiddenFileList;
    }

    /**
     * Same ordering as the full list, limited to rows whose file_backup_state equals the given
     * value.
     */
    public List<HiddenFile> getListHiddenFile(int stateBackup) {
        List<HiddenFile> hiddenFileList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = HiddenFileManager.getInstance(context).getMyDatabase().query(HIDDEN_FILE_TABLE_NAME, new String[]{"*"}, "file_backup_state = ?", new String[]{String.valueOf(stateBackup)}, null, null, "file_date desc");
            while (cursor.moveToNext()) {
                HiddenFile hiddenFile = getHiddenFileFromCursor(cursor);
                hiddenFileList.add(hiddenFile);
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
        return hiddenFileList;
    }

    /**
     * Starts at -1 so a failed query stays distinct from a real count of 0; count(*) always gives
     * one row, so moveToFirst has a row to land on.
     */
    public int getHiddenFileCount(int stateBackup) {
        Cursor cursor = null;
        int count = -1;
        try {
            cursor = HiddenFileManager.getInstance(context).getMyDatabase().query(HIDDEN_FILE_TABLE_NAME, new String[]{"count(*)"}, "file_backup_state = ?", new String[]{String.valueOf(stateBackup)}, null, null, null);
            cursor.moveToFirst();
            count = cursor.getInt(0);
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
        return count;
    }

    /**
     * Counts every row, whatever its backup state, with -1 again meaning the query failed.
     */
    public int getHiddenFileCount() {
        Cursor cursor = null;
        int count = -1;
        try {
            cursor = HiddenFileManager.getInstance(context).getMyDatabase().query(HIDDEN_FILE_TABLE_NAME, new String[]{"count(*)"}, null, null, null, null, null);
            cursor.moveToFirst();
            count = cursor.getInt(0);
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
        return count;
    }

    /**
     * Rows in the category whose backup state is anything but 1; a row updated to state 1 drops
     * out of this list, and state 0 or 2 keeps it in.
     */
    public List<HiddenFile> getListHiddenFile(String category) {
        List<HiddenFile> hiddenFileList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = HiddenFileManager.getInstance(context).getMyDatabase().query(HIDDEN_FILE_TABLE_NAME, new String[]{"*"}, "file_category = ? AND file_backup_state != ?", new String[]{category, String.valueOf(1)}, null, null, "file_date desc");
            while (cursor.moveToNext()) {
                HiddenFile hiddenFile = getHiddenFileFromCursor(cursor);
                hiddenFileList.add(hiddenFile);

            }
            LogUtil.d("afafaf",""+hiddenFileList.size());
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
        return hiddenFileList;
    }

    /**
     * Reads columns by position 0 to 11, so it depends on SELECT * returning the asset table's
     * columns in this order; reordering them in the schema would shift values into the wrong
     * fields.
     */
    private HiddenFile getHiddenFileFromCursor(Cursor cursor) {
        HiddenFile hiddenFile = new HiddenFile();
        hiddenFile.setFileId(cursor.getInt(0));
        // Title, description and origin path are decrypted here to undo the encryption done on
        // insert and update.
        hiddenFile.setFileTitle(Decoder.Companion.getDecryptedText(cursor.getString(1)));
        hiddenFile.setFileDescription(Decoder.Companion.getDecryptedText(cursor.getString(2)));
        hiddenFile.setFileDate(cursor.getLong(3));
        hiddenFile.setFileExtension(cursor.getString(4));
        hiddenFile.setFileOriginPath(Decoder.Companion.getDecryptedText(cursor.getString(5)));
        hiddenFile.setFileCategory(cursor.getString(6));
        hiddenFile.setThumbnail(cursor.getBlob(7));
        hiddenFile.setFileDuration(cursor.getLong(8));
        hiddenFile.setFileSize(cursor.getLong(9));
        hiddenFile.setFileEncryptName(cursor.getString(10));
        hiddenFile.setFileBackupState(cursor.getInt(11));
        return hiddenFile;
    }

    /**
     * Finds the row by the old file's encrypt name and may write a new one, so this is the only
     * update that can change the key. Backup state is reset to 0, which puts the row back into the
     * category list even if it was 1.
     */
    public void updateHiddenFile(HiddenFile oldHiddenFile, String fileTitle, String fileDescription, String fileEncryptName) {
        try {
            String fileTitlEncoder = Encoder.Companion.getEncryptedText(fileTitle);
            String fileDescriptionEncoder = Encoder.Companion.getEncryptedText(fileDescription);
            ContentValues values = new ContentValues();
            values.put("file_title", fileTitlEncoder);
            values.put("file_description", fileDescriptionEncoder);
            values.put("file_encrypt_name", fileEncryptName);
            values.put("file_backup_state", 0);
            // Rows whose encrypt name differs from the old file's are untouched; if none matches,
            // nothing changes.
            HiddenFileManager.getInstance(context).getMyDatabase().update(HIDDEN_FILE_TABLE_NAME, values, "file_encrypt_name = ?", new String[]{oldHiddenFile.getFileEncryptName()});
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
    }

    /**
     * Overwrites every stored column, but matches on the object's current encrypt name, so it
     * cannot rename a row; an object whose name is not in the table updates nothing.
     */
    public void updateHiddenFile(HiddenFile hiddenFile) {
        try {
            String fileTitle = Encoder.Companion.getEncryptedText(hiddenFile.getFileTitle());
            String fileDescription = Encoder.Companion.getEncryptedText(hiddenFile.getFileDescription());
            String fileOriginPath = Encoder.Companion.getEncryptedText(hiddenFile.getFileOriginPath());
            ContentValues values = new ContentValues();
            values.put("file_title", fileTitle);
            values.put("file_description", fileDescription);
            values.put("file_date", hiddenFile.getFileDate());
            values.put("file_extension", hiddenFile.getFileExtension());
            values.put("file_origin_path", fileOriginPath);
            values.put("file_category", hiddenFile.getFileCategory());
            values.put("file_thumbnail", hiddenFile.getThumbnail());
            values.put("file_duration", hiddenFile.getFileDuration());
            values.put("file_size", hiddenFile.getFileSize());
            values.put("file_encrypt_name", hiddenFile.getFileEncryptName());
            values.put("file_backup_state", hiddenFile.getFileBackupState());
            HiddenFileManager.getInstance(context).getMyDatabase().update(HIDDEN_FILE_TABLE_NAME, values, "file_encrypt_name = ?", new String[]{hiddenFile.getFileEncryptName()});
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
    }

    /**
     * Changes only file_backup_state; setting 1 removes the row from the category list, and other
     * columns keep their values.
     */
    public void updateHiddenFileBackupState(String fileEncryptName, int backupState) {
        try {
            ContentValues values = new ContentValues();
            values.put("file_backup_state", backupState);
            HiddenFileManager.getInstance(context).getMyDatabase().update(HIDDEN_FILE_TABLE_NAME, values, "file_encrypt_name = ?", new String[]{fileEncryptName});
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
    }

    /**
     * Deletes every row with this name; a name with no match deletes nothing and raises no error.
     */
    public void deleteHiddenFile(String fileEncryptName) {
        try {
            HiddenFileManager.getInstance(context).getMyDatabase().delete(HIDDEN_FILE_TABLE_NAME, "file_encrypt_name = ?", new String[]{fileEncryptName});
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
    }

    /**
     * Removes every row but keeps the table, so later inserts still work.
     */
    public void deleteAllHiddenFile() {
        try {
            HiddenFileManager.getInstance(context).getMyDatabase().delete(HIDDEN_FILE_TABLE_NAME, null, null);
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
    }


}
