/*
 * Serves lock-screen theme records from a prebuilt SQLite file shipped in the app assets. The
 * private constructor copies that asset into the app's databases directory when no file exists
 * there. getInstance then opens the copy into a static handle that the query and insert methods
 * share. Each of those methods goes back through getInstance, so a closed handle is reopened, and
 * maps LockTheme rows to NewLockTheme objects by column position. Failures are logged and end in
 * an empty or partial list, null or false rather than an exception.
 */
package com.rendatra.applock.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.models.NewLockTheme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class LibraryThemeManager extends SQLiteOpenHelper {
    /**
     * Passed only to SQLiteOpenHelper; the handle used by the queries comes from open(), which
     * opens the file directly, so this number drives no upgrade step.
     */
    public static int DB_VERSION = 1;
    /**
     * Serves both as the asset name copied from and as the file name under the app's databases
     * directory.
     */
    private static String DB_NAME = "library_lock_theme.db";
    /**
     * Static handle shared by every query; set by open() and read through getMyDatabase.
     */
    private static SQLiteDatabase myDatabase;
    private static LibraryThemeManager libraryThemeManager;
    private Context context;

    /**
     * Runs once per process, from the first getInstance call; an existing file is never copied
     * over, so only a missing file triggers the asset copy.
     */
    private LibraryThemeManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        if (!checkDatabase()) {
            createDatabase();
        }
    }

    /**
     * Later calls ignore their context because the instance keeps the first one. Every call runs
     * open(), so if the file exists the shared handle is open on return; if it does not, the
     * handle stays null and the query methods fall into their catch blocks.
     */
    public static synchronized LibraryThemeManager getInstance(Context context) {
        if (libraryThemeManager == null) {
            libraryThemeManager = new LibraryThemeManager(context);
        }
        libraryThemeManager.open();
        return libraryThemeManager;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    SQLiteDatabase getMyDatabase() {
        return myDatabase;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Runs only for handles opened through the helper, which here is the getReadableDatabase
        // call in createDatabase; the handle from open() does not pass through this method.
        db.disableWriteAheadLogging();
        super.onOpen(db);
    }

    /**
     * getReadableDatabase creates the databases directory and an empty file, so FileOutputStream
     * can open that path; the copy then overwrites it. On IOException the empty or partial file
     * is deleted, so the copy is tried again on the next start.
     */
    private void createDatabase() {
        this.getReadableDatabase();
        // Releases the helper's handle on the empty file before copyDatabase writes over it.
        this.close();
        try {
            this.copyDatabase();
        } catch (IOException e) {
            LogUtil.d("exceptionnn", e.getMessage());
            context.deleteDatabase(DB_NAME);
        }
    }

    private void copyDatabase() throws IOException {
        String outFileName = context.getDatabasePath(DB_NAME).getPath();

        try (InputStream inputStream = context.getAssets().open(DB_NAME);
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns -1 at the end of the asset; a
            // 2500-byte asset takes writes of 1024, 1024 and 452 bytes.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
        }
    }

    /**
     * Opens a new handle only when there is none or it was closed, and only if the file exists,
     * since the flags omit CREATE_IF_NECESSARY. Without OPEN_READONLY the handle is read-write,
     * which addLibraryTheme needs.
     */
    private void open() {
        if ((myDatabase == null || !myDatabase.isOpen()) && checkDatabase()) {
            myDatabase = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            LogUtil.d("dbbbbb", "version " + myDatabase.getVersion());
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        try {
            myDatabase.close();
            libraryThemeManager.close();
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }

    }

    /**
     * Checks only that a file exists at the database path; it neither opens nor validates it.
     */
    private boolean checkDatabase() {
        boolean check = false;
        try {
            String myPath = context.getDatabasePath(DB_NAME).getPath();
            File dbFile = new File(myPath);
            check = dbFile.exists();
        } catch (SQLiteException e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
        return check;
    }

    /**
     * Columns are read by position, so the table must keep the order id, drawable name, url, pin
     * button drawable, ad background drawable, category. An error mid-scan returns the rows read
     * so far.
     */
    public List<NewLockTheme> getListLibraryTheme() {
        List<NewLockTheme> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            String query = "select * from LockTheme";
            cursor = LibraryThemeManager.getInstance(context).getMyDatabase().rawQuery(query, null);
            while (cursor.moveToNext()) {
                NewLockTheme theme = new NewLockTheme();
                theme.setId(cursor.getInt(0));
                theme.setDrawableName(cursor.getString(1));
                theme.setUrl(cursor.getString(2));
                theme.setPinButtonDrawableName(cursor.getString(3));
                theme.setAdBackgroundDrawableName(cursor.getString(4));
                theme.setCategoryId(cursor.getString(5));
                list.add(theme);
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public List<NewLockTheme> getListThemeInCategory(String categoryId) {
        List<NewLockTheme> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            String query = "select * from LockTheme where category = ?";
            // String.valueOf turns a null categoryId into the text "null", so the query then
            // matches only rows whose category is that string.
            cursor = LibraryThemeManager.getInstance(context).getMyDatabase().rawQuery(query, new String[]{String.valueOf(categoryId)});
            while (cursor.moveToNext()) {
                NewLockTheme theme = new NewLockTheme();
                theme.setId(cursor.getInt(0));
                theme.setDrawableName(cursor.getString(1));
                theme.setUrl(cursor.getString(2));
                theme.setPinButtonDrawableName(cursor.getString(3));
                theme.setAdBackgroundDrawableName(cursor.getString(4));
                theme.setCategoryId(cursor.getString(5));
                list.add(theme);
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * When several rows match, the loop keeps the last one; no match or any error returns null.
     */
    public NewLockTheme getLibraryTheme(int id) {
        NewLockTheme theme = null;
        Cursor cursor = null;
        try {
            String query = "select * from LockTheme where id = " + id;
            cursor = LibraryThemeManager.getInstance(context).getMyDatabase().rawQuery(query, null);
            while (cursor.moveToNext()) {
                theme = new NewLockTheme();
                theme.setId(cursor.getInt(0));
                theme.setDrawableName(cursor.getString(1));
                theme.setUrl(cursor.getString(2));
                theme.setPinButtonDrawableName(cursor.getString(3));
                theme.setAdBackgroundDrawableName(cursor.getString(4));
                theme.setCategoryId(cursor.getString(5));
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return theme;
    }

    /**
     * Same row mapping as the id lookup; the last row with this drawable name wins, and null means
     * no match or an error.
     */
    public NewLockTheme getLibraryTheme(String drawableName) {
        NewLockTheme theme = null;
        Cursor cursor = null;
        try {
            String query = "select * from LockTheme where drawable_name = ?";
            cursor = LibraryThemeManager.getInstance(context).getMyDatabase().rawQuery(query, new String[]{String.valueOf(drawableName)});
            while (cursor.moveToNext()) {
                theme = new NewLockTheme();
                theme.setId(cursor.getInt(0));
                theme.setDrawableName(cursor.getString(1));
                theme.setUrl(cursor.getString(2));
                theme.setPinButtonDrawableName(cursor.getString(3));
                theme.setAdBackgroundDrawableName(cursor.getString(4));
                theme.setCategoryId(cursor.getString(5));
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return theme;
    }

    public List<NewLockTheme> getListAnimeTheme() {
        List<NewLockTheme> list = new ArrayList<>();
        // Names are looked up in this order and missing ones are skipped, so the result keeps this
        // order and holds at most 15 themes, one per entry.
        String[] animeNames = {"lock_screen13", "lock_screen7", "lock_screen", "lock_screen18", "lock_screen6",
                "lock_screen19", "lock_screen16", "lock_screen17", "lock_screen15", "anime1", "anime2", "anime3", "anime4", "anime5", "anime6"};
        for (int i = 0; i < 15; i++) {
            NewLockTheme theme = getLibraryTheme(animeNames[i]);
            if (theme != null) {
                list.add(theme);
            }
        }
        return list;
    }

    public boolean isThemeExist(NewLockTheme theme) {
        int count = 0;
        Cursor cursor = null;
        try {
            // EXISTS yields a single row holding 1 or 0, so count == 1 means at least one row has
            // this drawable name. A null theme throws inside the try and returns false.
            String query = "select exists (select * from LockTheme where drawable_name = ?)";
            cursor = LibraryThemeManager.getInstance(context).getMyDatabase().rawQuery(query, new String[]{String.valueOf(theme.getDrawableName())});
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count == 1;
    }

    /**
     * No id is put, so the new row's id comes from the table itself and the theme's own id is not
     * read. Errors are only logged.
     */
    public void addLibraryTheme(NewLockTheme theme) {
        try {
            ContentValues values = new ContentValues();
            values.put("drawable_name", theme.getDrawableName());
            values.put("url", theme.getUrl());
            values.put("pin_button_drawable_name", theme.getPinButtonDrawableName());
            values.put("ad_background_drawable_name", theme.getAdBackgroundDrawableName());
            values.put("category", theme.getCategoryId());
            LibraryThemeManager.getInstance(context).getMyDatabase().insert("LockTheme", null, values);
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
    }

}
