/*
 * Records and lists app unlock attempts in a SQLite file copied from the app assets on first use.
 * The private constructor copies the asset when the file is absent, and getInstance opens a static
 * handle that is reopened if closed. Every insert, query and delete method reaches that handle
 * through getInstance. Rows map to UnlockHistory by column position in getUnlockHistoryFromCursor,
 * and both list queries return the newest rows first by the time column. Errors are logged and
 * leave an empty list, zero or no change.
 */
package com.rendatra.applock.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.models.UnlockHistory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class UnlockHistoryManager extends SQLiteOpenHelper {
    /**
     * Used both as the asset name to copy from and as the file name in the app's databases
     * directory.
     */
    public static String DB_NAME = "unlock_history.db";
    public static int DB_VERSION = 1;
    private static UnlockHistoryManager unlockHistoryManager;
    /**
     * Static handle shared by every query; set by open() and read through getMyDatabase.
     */
    private static SQLiteDatabase myDatabase;
    Context context;

    private UnlockHistoryManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        if (!checkDatabase()) {
            createDatabase();
        }
    }

    /**
     * Creates the singleton on first use and keeps its first context; each call runs open() so the
     * shared handle is open whenever the file exists.
     */
    public static synchronized UnlockHistoryManager getInstance(Context context) {
        if (unlockHistoryManager == null) {
            unlockHistoryManager = new UnlockHistoryManager(context);
        }
        unlockHistoryManager.open();
        return unlockHistoryManager;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * getReadableDatabase first creates the directory and an empty file for the copy to overwrite.
     * A failed copy deletes that file, so the copy is tried again on the next launch.
     */
    private void createDatabase() {
        this.getReadableDatabase();
        this.close();
        try {
            this.copyDatabase();
        } catch (IOException e) {
            LogUtil.d("exceptionnn", e.getMessage());
            context.deleteDatabase(DB_NAME);
        }
    }

    SQLiteDatabase getMyDatabase() {
        return myDatabase;
    }

    private void copyDatabase() throws IOException {
        String outFileName = context.getDatabasePath(DB_NAME).getPath();

        try (InputStream inputStream = context.getAssets().open(DB_NAME);
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
        }
    }

    /**
     * Opens only when the handle is missing or closed and the file exists; the flags omit
     * OPEN_READONLY, so inserts and deletes can write.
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
            unlockHistoryManager.close();
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }

    }

    /**
     * Checks only that a file exists at the database path, without opening it.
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

    public void addUnlockHistory(UnlockHistory unlockHistory) {
        try {
            ContentValues values = new ContentValues();
            values.put("package_name", unlockHistory.getPackageName());
            // Stored as 1 or 0; getUnlockHistoryFromCursor maps only 1 back to true.
            values.put("is_successful", unlockHistory.isSuccessful() ? 1 : 0);
            values.put("time", unlockHistory.getTime());
            values.put("date", unlockHistory.getDate());
            values.put("unlock_type", unlockHistory.getUnlockType());
            getInstance(context).getMyDatabase().insert("UnlockHistory", null, values);
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
    }

    public List<UnlockHistory> getRecentUnlockHistory() {
        List<UnlockHistory> unlockHistories = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Returns at most the ten rows with the largest time; rows with equal time come in no
            // fixed order.
            String query = "select * from UnlockHistory order by time desc limit 10";
            cursor = getInstance(context).getMyDatabase().rawQuery(query, null);

            while (cursor.moveToNext()) {
                unlockHistories.add(getUnlockHistoryFromCursor(cursor));
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return unlockHistories;
    }

    public List<UnlockHistory> getUnLockHistory(long endTimeOfList) {
        List<UnlockHistory> unlockHistories = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Pages backward from endTimeOfList: only rows with a strictly smaller time are
            // returned, up to 50 of them. Passing the time of the last row shown fetches the next
            // page, and Long.MAX_VALUE fetches the newest 50.
            String query = "select * from UnlockHistory where time < " + endTimeOfList + " order by time desc limit 50";
            cursor = getInstance(context).getMyDatabase().rawQuery(query, null);

            while (cursor.moveToNext()) {
                unlockHistories.add(getUnlockHistoryFromCursor(cursor));
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return unlockHistories;
    }

    public long getCountUnlockHistory() {
        long count = 0;
        Cursor cursor = null;
        try {
            // count(id) counts rows with a non-null id; an error leaves the result at 0.
            String query = "select count(id) from UnlockHistory";
            cursor = getInstance(context).getMyDatabase().rawQuery(query, null);
            if (cursor.moveToFirst()) {
                count = cursor.getLong(0);
                LogUtil.d("aaaaaaaaaaaaa", "count " + count);
            }
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * The cursor must already sit on a row. Columns are read by position: id, package name,
     * success flag, time as long, date as int, unlock type.
     */
    private UnlockHistory getUnlockHistoryFromCursor(Cursor cursor) {
        UnlockHistory unlockHistory = new UnlockHistory();
        unlockHistory.setId(cursor.getInt(0));
        unlockHistory.setPackageName(cursor.getString(1));
        unlockHistory.setSuccessful(cursor.getInt(2) == 1);
        unlockHistory.setTime(cursor.getLong(3));
        unlockHistory.setDate(cursor.getInt(4));
        unlockHistory.setUnlockType(cursor.getInt(5));
        return unlockHistory;
    }

    public void deleteAllUnlockHistory() {
        try {
            // Removes every row but keeps the table, so later inserts still work.
            String query = "delete from UnlockHistory";
            getInstance(context).getMyDatabase().execSQL(query);
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
    }
}
