/*
 * Keeps the list of installed apps and their lock selection in an SQLite file copied from the
 * app's assets on first use rather than built by SQL. One shared instance comes from getInstance,
 * which also reopens a separate static handle to that file when needed; every query and update
 * goes through that handle. Read and write failures are logged and swallowed, so callers get null,
 * an empty list or 0 instead of an exception. Returned AppInfo objects take their selected flag
 * from SharedPref, while the count and selected-list queries filter on the table's is_selected
 * column.
 */
package com.rendatra.applock.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.rendatra.applock.base.LogUtil;
import com.rendatra.applock.base.SharedPref;
import com.rendatra.applock.models.AppInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseManager extends SQLiteOpenHelper {
  private static DatabaseManager databaseManager;
  public static String DB_NAME_NEW = "list_app_new.db";
  public static int DB_VERSION = 1;
  Context context;
  private static SQLiteDatabase myDatabase;

  /**
   * The first caller's Context is kept for the singleton's lifetime. Creating the instance copies
   * the asset when the file is missing, and open() runs on every call, so each data method that
   * comes through here reopens a closed handle.
   */
  public static synchronized DatabaseManager getInstance(Context context) {
    if (databaseManager == null) {
      databaseManager = new DatabaseManager(context);
    }
    databaseManager.open();
    return databaseManager;
  }


  @Override
  public void onConfigure(SQLiteDatabase db) {
    super.onConfigure(db);
  }

  @Override
  public void onOpen(SQLiteDatabase db) {
    // Affects only connections opened through the helper; the static handle from open() is opened
    // separately with its own flags.
    db.disableWriteAheadLogging();
    super.onOpen(db);
  }

  private DatabaseManager(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
    super(context, name, factory, version);
  }

  private DatabaseManager(Context context) {
    super(context, DB_NAME_NEW, null, DB_VERSION);
    this.context = context;
    if (!checkDatabase()) {
      this.createDatabase();
    }
  }

  /**
   * getReadableDatabase makes the helper create the file and its directory, and close releases it
   * so copyDatabase can overwrite it. On a failed copy the partial file is deleted, so
   * checkDatabase reports it missing and the next instance creation retries.
   */
  private void createDatabase() {
    this.getReadableDatabase();
    this.close();
    try {
      this.copyDatabase();
    } catch (IOException e) {
      LogUtil.d("exceptionnn", e.getMessage());
      context.deleteDatabase(DB_NAME_NEW);
    }
  }

  SQLiteDatabase getMyDatabase() {
    return myDatabase;
  }


  /**
   * Streams the asset of the same name over the database path in 1 KB chunks. read returns -1 at
   * end of stream, which ends the loop.
   */
  private void copyDatabase() throws IOException {
    String outputFileName = context.getDatabasePath(DB_NAME_NEW).getPath();
    try (InputStream myInputDatabase = context.getAssets().open(DB_NAME_NEW);
         OutputStream databaseOutputStream = new FileOutputStream(outputFileName)) {
      byte[] buff = new byte[1024];
      int length;
      while ((length = myInputDatabase.read(buff)) > 0) {
        databaseOutputStream.write(buff, 0, length);
      }
      databaseOutputStream.flush();
    }
  }

  /**
   * Opens only when the handle is missing or closed and the file exists. Otherwise myDatabase
   * stays as it was, and the data methods fail inside their catch blocks.
   */
  private void open() {
    if ((myDatabase == null || !myDatabase.isOpen()) && checkDatabase()) {
      myDatabase = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME_NEW).getPath(),
              null,SQLiteDatabase.NO_LOCALIZED_COLLATORS);
      LogUtil.d("dbbbbb","version "+myDatabase.getVersion());
    }
  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    try {
      myDatabase.close();
      databaseManager.close();
    } catch (Exception e) {
      LogUtil.d("exceptionnn", e.getMessage());
    }

  }

  /**
   * Checks only that the file exists, not that it holds a valid database.
   */
  private boolean checkDatabase() {
    boolean checkDb = false;
    try {
      String myPath = context.getDatabasePath(DB_NAME_NEW).getPath();
      File file = new File(myPath);
      checkDb = file.exists();
    } catch (SQLiteException sqle) {
      LogUtil.d("exceptionnn", sqle.getMessage());
    }
    return checkDb;
  }

  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabase) {
    LogUtil.d("snvkdvksmvns", "oncreate " + sqLiteDatabase.getVersion());
  }

  /**
   * Re-copies the asset over the file, replacing any rows written since the last copy.
   */
  @Override
  public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    LogUtil.d("snvkdvksmvns", "upgrade version " + oldVersion + "-" + newVersion);
    if (oldVersion != newVersion) {
      LogUtil.d("snvkdvksmvns", "upgrade");
      createDatabase();
    }
  }

  /**
   * Each insert handles its own failure, so one bad entry does not stop the rest; a null or empty
   * list does nothing.
   */
  public void addListAppInfo(List<AppInfo> listAppInfo) {
    if (listAppInfo != null && listAppInfo.size() > 0) {
      for (AppInfo appInfo : listAppInfo) {
        addAppInfo(appInfo);
      }
    }
  }

  /**
   * SQLiteDatabase.insert returns -1 rather than throwing on a constraint conflict, so such a row
   * is dropped without a log.
   */
  public void addAppInfo(AppInfo appInfo) {
    try {
      ContentValues values = new ContentValues();
      values.put("app_name", appInfo.getAppName());
      values.put("sort_name", appInfo.getSortName());
      values.put("package_name", appInfo.getPackageName());
      values.put("is_selected", appInfo.isSelected() ? 1 : 0);
      values.put("selected_time", appInfo.getSelectedTime());

      DatabaseManager.getInstance(context).getMyDatabase().insert("AppInfo", null, values);
    } catch (Exception e) {
      LogUtil.d("exceptionnn", e.getMessage());
    }
  }

  /**
   * If several rows share the package name, the loop keeps the last one. Null means no row or an
   * error.
   */
  public AppInfo getAppInfo(String packageName) {
    Cursor cursor = null;
    AppInfo appInfo = null;
    try {
      String query = "select * from AppInfo where package_name = ?";
      cursor = DatabaseManager.getInstance(context).getMyDatabase().rawQuery(query, new String[]{packageName});
      while (cursor.moveToNext()) {
        appInfo = getAppInfoFromCursor(cursor);
      }
    } catch (Exception e) {
      LogUtil.d("exceptionnn", e.getMessage());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return appInfo;
  }

  public List<AppInfo> getListApp() {
    List<AppInfo> listApp = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = DatabaseManager.getInstance(context).getMyDatabase().rawQuery("select * from AppInfo", null);
      while (cursor.moveToNext()) {
        AppInfo appInfo = getAppInfoFromCursor(cursor);
        listApp.add(appInfo);
      }
    } catch (Exception e) {
      LogUtil.d("exceptionnn", e.getMessage());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return listApp;
  }

  /**
   * Filters on the column and orders oldest selection first, though each returned item's flag
   * still comes from SharedPref.
   */
  public List<AppInfo> getListSelectedApp() {
    List<AppInfo> listApp = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = DatabaseManager.getInstance(context).getMyDatabase().rawQuery("select * from AppInfo where is_selected = 1 order by selected_time asc", null);
      while (cursor.moveToNext()) {
        AppInfo appInfo = getAppInfoFromCursor(cursor);
        listApp.add(appInfo);
      }
    } catch (Exception e) {
      LogUtil.d("exceptionnn", e.getMessage());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return listApp;
  }

  /**
   * Counts rows by the is_selected column, so it follows setAppSelected rather than SharedPref.
   */
  public int countSelectedApp() {
    int result = 0;
    Cursor cursor = null;
    try {
      cursor = DatabaseManager.getInstance(context).getMyDatabase().rawQuery("select count(package_name) from AppInfo where is_selected = 1", null);
      if (cursor.moveToFirst()) {
        result = cursor.getInt(0);
      }
    } catch (Exception e) {
      LogUtil.d("exceptionnn", e.getMessage());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Reads by position, relying on select * returning app_name, sort_name, package_name,
   * is_selected and selected_time in that order. The flag read from column 3 is then overwritten
   * by SharedPref.isAppLocked for the package.
   */
  private AppInfo getAppInfoFromCursor(Cursor cursor) {
    AppInfo appInfo = new AppInfo();
    appInfo.setAppName(cursor.getString(0));
    appInfo.setSortName(cursor.getString(1));
    String pkg = cursor.getString(2);
    appInfo.setPackageName(pkg);
    appInfo.setSelected(cursor.getInt(3) == 1);
    appInfo.setSelectedTime(cursor.getLong(4));
    appInfo.setSelected(SharedPref.getInstance(context).isAppLocked(pkg));
    return appInfo;
  }

  /**
   * The 1 or 0 is written into the SQL text while the package name is bound as a parameter. A
   * package with no row changes nothing.
   */
  public void setAppSelected(String packageName, boolean isSelected) {
    try {
      String query = "update AppInfo set " +
              "is_selected =" + (isSelected ? 1 : 0) +
              " where package_name = ?";
      DatabaseManager.getInstance(context).getMyDatabase().execSQL(query, new Object[]{packageName});
    } catch (Exception e) {
      LogUtil.d("exceptionnn", e.getMessage());
    }
  }

  /**
   * The time is appended as a decimal literal; getListSelectedApp sorts on this column.
   */
  public void setAppSelectedTime(String packageName, long time) {
    try {
      String query = "update AppInfo set " +
              "selected_time =" + time +
              " where package_name = ?";
      DatabaseManager.getInstance(context).getMyDatabase().execSQL(query, new Object[]{packageName});
    } catch (Exception e) {
      LogUtil.d("exceptionnn", e.getMessage());
    }
  }

  public void deleteAppInfo(String packageName) {
    try {
      DatabaseManager.getInstance(context).getMyDatabase().execSQL("delete from AppInfo where package_name = ?", new Object[]{packageName});
    } catch (Exception e) {
      LogUtil.d("exceptionnn", e.getMessage());
    }
  }

  /**
   * A null where clause removes every row but keeps the table.
   */
  public void deleteAllAppInfo() {
    try {
      DatabaseManager.getInstance(context).getMyDatabase().delete("AppInfo", null, null);
    } catch (Exception e) {
      LogUtil.d("exceptionnn", e.getMessage());
    }

  }
}
