/*
 * Copies a prebuilt SQLite database from the app assets into the databases directory when the file
 * is absent, then serves reads and inserts on its LockTheme table through one static read-write
 * connection. getInstance builds the helper once and checks the connection on every call,
 * reopening it if it is null or closed. Each query method goes through getInstance and
 * getMyDatabase, so the connection is checked again before each use. Rows map to NewLockTheme by
 * column position: id, drawable name, url, pin button drawable name, ad background drawable name.
 * Failures are logged and swallowed, so callers get an empty list, null, zero or a skipped insert
 * instead of an exception.
 */
package com.rendatra.applock.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.rendatra.applock.base.Constants;
import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.models.NewLockTheme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class UserThemeManager extends SQLiteOpenHelper {
    /**
     * The same name is used for the asset that is copied and for the target file under the
     * databases directory.
     */
    public static String DB_NAME = "lock_theme.db";
    public static int DB_VERSION = 1;
    Context context;
    /**
     * Both are process-wide and shared by every caller of getInstance; the connection is opened
     * directly in open(), not through getReadableDatabase.
     */
    private static UserThemeManager userThemeManager;
    private static SQLiteDatabase myDatabase;

    /**
     * Synchronized so that concurrent first calls build only one helper. The context from the
     * first call is kept, and later contexts are ignored. open() runs on every call, so a
     * connection closed elsewhere is reopened here.
     */
    public static synchronized UserThemeManager getInstance(Context context) {
        if (userThemeManager == null) {
            userThemeManager = new UserThemeManager(context);
        }
        userThemeManager.open();
        return userThemeManager;
    }

    private UserThemeManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        // Only the file's presence is checked, so an existing file is never copied again. If the
        // copy fails, the file is deleted and open() leaves the connection null. Query methods
        // then fail, log the exception and return their empty result.
        boolean dbExist = checkDatabase();

        if (!dbExist) {
            this.createDatabase();
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Affects only connections the helper itself opens, such as the one in createDatabase; the
     * shared connection from open() does not pass through this hook.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        db.disableWriteAheadLogging();
        super.onOpen(db);
    }

    /**
     * getReadableDatabase runs first so the helper creates the databases directory and an empty
     * file. copyDatabase then writes the asset bytes over that file. A failed copy is logged and the
     * file is deleted, so the copy is tried again on the next start.
     */
    private void createDatabase() {
        this.getReadableDatabase();
        // Closes the helper's connection before the asset bytes replace the file, so no handle is
        // left open on the empty file.
        this.close();
        try {
            this.copyDatabase();
        } catch (IOException e) {
            LogUtil.d("exceptionnn",e.getMessage());
            context.deleteDatabase(DB_NAME);
        }
    }

    SQLiteDatabase getMyDatabase() {
        return myDatabase;
    }

    /**
     * Streams the asset in 1024-byte chunks until read signals the end. FileOutputStream truncates
     * the target first, so the file ends up as an exact copy. Try-with-resources closes both
     * streams even when a read or write throws.
     */
    private void copyDatabase() throws IOException {
        String outputFileName = context.getDatabasePath(DB_NAME).getPath();
        try (InputStream myInput = context.getAssets().open(DB_NAME);
             OutputStream myOutput = new FileOutputStream(outputFileName)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        }
    }

    private void open() {
        // Opens only when no usable connection exists and the file is present.
        // NO_LOCALIZED_COLLATORS lets the copied file open without the locale metadata table
        // Android otherwise sets up.
        if ((myDatabase == null || !myDatabase.isOpen()) && checkDatabase()) {
            myDatabase = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            LogUtil.d("dbbbbb","version "+myDatabase.getVersion());

        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // A null connection or any failure while closing ends in the catch and is only logged.
        try {
            myDatabase.close();
            userThemeManager.close();
        } catch (Exception e) {
            LogUtil.d("exceptionnn",e.getMessage());
        }
    }

    private boolean checkDatabase() {
        boolean dbExist = false;
        try {
            String DB_PATH = context.getDatabasePath(DB_NAME).getPath();
            File dbFile = new File(DB_PATH);
            dbExist = dbFile.exists();
        } catch (SQLiteException e) {
            LogUtil.d("exceptionnn",e.getMessage());
        }
        return dbExist;
    }

    /**
     * Lấy danh sách các chủ đề của người dùng
     * */
    public List<NewLockTheme> getListUserTheme(){
        List<NewLockTheme> lockThemes = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Rows with a null url are skipped, and every returned theme gets the USER category
            // whatever its drawable name.
            String sql = "select * from LockTheme where url is not null";
            cursor = UserThemeManager.getInstance(context).getMyDatabase().rawQuery(sql, null);

            while (cursor.moveToNext()) {
                NewLockTheme theme = new NewLockTheme();
                theme.setId(cursor.getInt(0));
                theme.setDrawableName(cursor.getString(1));
                theme.setUrl(cursor.getString(2));
                theme.setPinButtonDrawableName(cursor.getString(3));
                theme.setAdBackgroundDrawableName(cursor.getString(4));
                theme.setCategoryId(Constants.ThemeCategory.USER.getCategoryId());
                lockThemes.add(theme);
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn",e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return lockThemes;
    }

    /**
     * Returns null when no row has this id; if several rows match, the last one read wins.
     */
    public NewLockTheme getUserTheme(int themeId){
        NewLockTheme theme = null;
        Cursor cursor = null;
        try {
            String sql = "select * from LockTheme where id = " + themeId;
            cursor = UserThemeManager.getInstance(context).getMyDatabase().rawQuery(sql, null);

            while (cursor.moveToNext()) {
                theme = new NewLockTheme();
                theme.setId(cursor.getInt(0));
                theme.setDrawableName(cursor.getString(1));
                theme.setUrl(cursor.getString(2));
                theme.setPinButtonDrawableName(cursor.getString(3));
                theme.setAdBackgroundDrawableName(cursor.getString(4));
                // A row with a null drawable name, such as one holding only a url, is tagged USER;
                // any row with a drawable name gets the literal category "deprecated".
                if(theme.getDrawableName() == null){
                    theme.setCategoryId(Constants.ThemeCategory.USER.getCategoryId());
                } else {
                    theme.setCategoryId("deprecated");
                }
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn",e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return theme;
    }

    /**
     * The id is not written, and the row id that insert returns is discarded. insert reports a
     * failed write by returning -1 instead of throwing, so such a failure passes silently here.
     */
    public void addLockTheme(NewLockTheme lockTheme) {
        try {
            ContentValues values = new ContentValues();
            values.put("drawable_name", lockTheme.getDrawableName());
            values.put("url", lockTheme.getUrl());
            values.put("pin_button_drawable_name", lockTheme.getPinButtonDrawableName());
            values.put("ad_background_drawable_name", lockTheme.getAdBackgroundDrawableName());
            UserThemeManager.getInstance(context).getMyDatabase().insert("LockTheme", null, values);
        } catch (Exception e) {
            LogUtil.d("exceptionnn",e.getMessage());
        }
    }

    public NewLockTheme getLockThemeByUrl(String url){
        NewLockTheme theme = null;
        Cursor cursor = null;
        try {
            String sql = "select * from LockTheme where url = ?";
            // String.valueOf turns a null url into the text "null", so a null argument matches
            // only rows storing that text, never SQL NULL. With no match the result is null; with
            // several matches the last one wins.
            cursor = UserThemeManager.getInstance(context).getMyDatabase().rawQuery(sql, new String[]{String.valueOf(url)});

            while (cursor.moveToNext()) {
                theme = new NewLockTheme();
                theme.setId(cursor.getInt(0));
                theme.setDrawableName(cursor.getString(1));
                theme.setUrl(cursor.getString(2));
                theme.setPinButtonDrawableName(cursor.getString(3));
                theme.setAdBackgroundDrawableName(cursor.getString(4));
                theme.setCategoryId(Constants.ThemeCategory.USER.getCategoryId());
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn",e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return theme;
    }

    public int countThemes(){
        int count = 0;
        Cursor cursor = null;
        try {
            // Counts every row with an id, including rows without a url. For example, three rows,
            // one of them lacking a url, give 3 here but only 2 themes from getListUserTheme.
            String sql = "select count(id) from LockTheme";
            cursor = UserThemeManager.getInstance(context).getMyDatabase().rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn",e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }
}
