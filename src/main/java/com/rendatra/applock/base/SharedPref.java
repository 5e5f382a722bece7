/*
 * Wraps the app's default SharedPreferences in one lazily created object that other code uses for
 * stored settings such as pro and subscription flags, policy and rating state, lock theme,
 * security question, unlock password, per-package lock state and file-manager dialog toggles.
 * Named getters and setters delegate to a small set of typed get and put helpers, which call the
 * underlying SharedPreferences directly. Lists are flattened into one string joined with a fixed
 * separator, and objects are stored as Gson JSON. Per-app entries share a key prefix with the
 * package name appended. Writes mostly go through apply, while booleans and clearAll use commit.
 */
package com.rendatra.applock.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.rendatra.applock.R;
import com.rendatra.applock.models.LockTheme;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Singleton class used to handle everything related to SharedPreferences
 */
public class SharedPref {

    /**
     * Shared instance, built on the first getInstance call; it keeps only the SharedPreferences
     * handle obtained from that call's context.
     */
    @SuppressLint("StaticFieldLeak")
    private static SharedPref instance;
    /**
     * Default preferences file of the package; every typed get and put helper below reads or
     * writes through this one handle.
     */
    private SharedPreferences preferences;
    /**
     * Used as a prefix with the package name appended, so locking "com.example.app" stores its
     * flag under "is_lock_com.example.app".
     */
    private static final String KEY_IS_APP_LOCKED = "is_lock_";
    /**
     * Also a prefix: get/setLastUnlockTime append the package name, giving each app its own
     * timestamp entry.
     */
    private static final String KEY_LAST_UNLOCK_TIME = "last_unlock_";
    private static final String KEY_RELOCK_TIME = "relock_time";
    private static final String KEY_NEED_CHANGE_WAY_TO_SAVE_THEME = "need_change_way_to_save_theme";
    /**
     * Each of these three flags reads as true until its setter stores false, so a fresh install
     * reports every update step as still needed.
     */
    private static final String KEY_UPDATE_THEME_3_13 = "update_theme_version_3_13";
    private static final String KEY_UPDATE_THEME_3_22 = "update_theme_version_3_22";
    private static final String KEY_UPDATE_THEME_3_23 = "update_theme_version_3_23";
    /**
     * Prefix for the per-package new-install flag, combined the same way as the lock flag.
     */
    private static final String KEY_IS_APP_NEW_INSTALLED = "is_new_installed_";
    private static final String KEY_APP_LOCK_COUNT = "app_lock_count";
    private static final String KEY_IS_FINGERPRINT_ENABLED = "is_fingerprint_enabled";
    private static final String KEY_SHOW_NEW_APP_INSTALLED_DIALOG = "show_new_app_installed_dialog";

    /**
     * Private, so instances come only from getInstance.
     */
    private SharedPref(final Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Double-checked creation: the unsynchronized null test skips the lock after the first call,
     * and the second test inside the lock stops two threads that both saw null from each building
     * an instance. Only the first caller's context is used; later context arguments are ignored.
     */
    public static SharedPref getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPref.class) {
                if (instance == null) {
                    instance = new SharedPref(context);
                }
            }
        }
        return instance;
    }

    // User
    public static final String KEY_IS_PRO = "isProVersion";
    public boolean isProVersion() {
        return getBoolean(KEY_IS_PRO, false);
    }

    public void setProVersion(boolean isProVersion) {
        putBoolean(KEY_IS_PRO, isProVersion);
    }

    public static final String KEY_OFFER_PERIOD = "offerPeriod";
    public String getSubscriptionPeriod() {
        return getString(KEY_OFFER_PERIOD, "");
    }

    public void setSubscriptionPeriod(String period) {
        putString(KEY_OFFER_PERIOD, period);
    }

    public static final String KEY_IS_AUTO_RENEWING_PRO_VERSION = "isAutoRenewingProVersion";
    public boolean isAutoRenewingProVersion() {
        // Defaults to true, so with nothing stored the subscription is treated as renewing.
        return getBoolean(KEY_IS_AUTO_RENEWING_PRO_VERSION, true);
    }

    public void setAutoRenewingProVersion(boolean isAutoRenewing) {
        putBoolean(KEY_IS_AUTO_RENEWING_PRO_VERSION, isAutoRenewing);
    }

    /**
     * Erases every stored key with commit, which finishes writing before returning; clear()
     * further down does the same through apply, which returns at once and writes in the
     * background. The boolean result of commit is not checked.
     */
    public void clearAll() {
        this.preferences.edit().clear().commit();
    }

    // Application
    private static final String KEY_APP_LANGUAGE_CODE = "appLanguageCode";

    public void putAppLanguageCode(String code) {
        putString(KEY_APP_LANGUAGE_CODE, code);
    }

    public String getAppLanguageCode() {
        // Uses the one-argument getString, so an unset code comes back as an empty string rather
        // than null.
        return getString(KEY_APP_LANGUAGE_CODE);
    }

    private static final String KEY_ACCEPT_POLICY = "accept_policy";
    public boolean hasAcceptedPolicy () {
        return getBoolean(KEY_ACCEPT_POLICY, false);
    }

    public void setHasAcceptPolicy(boolean hasAccepted) {
        putBoolean(KEY_ACCEPT_POLICY, hasAccepted);
    }

    /**
     * Reads as true until setNeedChangeWayToSaveTheme(false) is stored.
     */
    public boolean needChangeWayToSaveTheme() {
        return getBoolean(KEY_NEED_CHANGE_WAY_TO_SAVE_THEME, true);
    }

    public void setNeedChangeWayToSaveTheme(boolean needChangeTheme) {
        putBoolean(KEY_NEED_CHANGE_WAY_TO_SAVE_THEME, needChangeTheme);
    }

    public boolean needUpdateTheme3_13() {
        return getBoolean(KEY_UPDATE_THEME_3_13, true);
    }

    public void setNeedUpdateTheme3_13(boolean needUpdate) {
        putBoolean(KEY_UPDATE_THEME_3_13, needUpdate);
    }

    public boolean needUpdateTheme3_22() {
        return getBoolean(KEY_UPDATE_THEME_3_22, true);
    }

    public void setNeedUpdateTheme3_22(boolean needUpdate) {
        putBoolean(KEY_UPDATE_THEME_3_22, needUpdate);
    }

    public boolean needUpdateTheme3_23() {
        return getBoolean(KEY_UPDATE_THEME_3_23, true);
    }

    public void setNeedUpdateTheme3_23(boolean needUpdate) {
        putBoolean(KEY_UPDATE_THEME_3_23, needUpdate);
    }

    private static final String KEY_LOCK_THEME_ID = "lockThemeId";
    public int getLockThemeId() {
        // With no stored id the theme id is 1.
        return getInt(KEY_LOCK_THEME_ID, 1);
    }

    public void setLockThemeId(int lockThemeId) {
        putInt(KEY_LOCK_THEME_ID, lockThemeId);
    }

    private static final String KEY_LOCK_THEME_CATEGORY = "lockThemeCategory";
    public String getLockThemeCategoryId() { return getString(KEY_LOCK_THEME_CATEGORY); }

    public void setLockThemeCategoryId(String lockThemeId) {
        putString(KEY_LOCK_THEME_CATEGORY, lockThemeId);
    }

    private static final String KEY_LOCK_THEME = "lockTheme";
    /**
     * An empty stored value makes Gson return null, which selects the built-in default theme made
     * from three drawable resources; any other stored JSON is decoded into a LockTheme.
     */
    public LockTheme getSavedLockTheme() {
        String savedThemeJson = getString(KEY_LOCK_THEME);
        LockTheme savedTheme = new Gson().fromJson(savedThemeJson, LockTheme.class);
        return savedTheme == null ? new LockTheme(R.drawable.bg_lock1,
                R.drawable.bg_pin_button_default,R.drawable.bg_ad_banner_transparent) : savedTheme;
    }

    /**
     * Serialized with a fresh Gson instance and written as a string, the same form
     * getSavedLockTheme decodes.
     */
    public void saveLockTheme(LockTheme savedTheme) {
        checkForNullKey(KEY_LOCK_THEME);
        String savedThemeJson = new Gson().toJson(savedTheme);
        putString(KEY_LOCK_THEME, savedThemeJson);
    }

    private static final String KEY_SECURITY_QUESTION = "securityQuestion";
    public String getSecurityQuestion() {
        // An unset question, like the answer below it, reads as an empty string.
        return getString(KEY_SECURITY_QUESTION, "");
    }

    public void setSecurityQuestion(String question) {
        putString(KEY_SECURITY_QUESTION, question);
    }

    private static final String KEY_SECURITY_ANSWER = "securityAnswer";
    public String getSecurityAnswer() {
        return getString(KEY_SECURITY_ANSWER, "");
    }

    public void setSecurityAnswer(String answer) {
        putString(KEY_SECURITY_ANSWER, answer);
    }

    private static final String KEY_HAS_RATED_OR_FEEDBACKED = "hasRatedOrFeedbacked";
    public boolean hasRatedOrFeedbacked() {
        return getBoolean(KEY_HAS_RATED_OR_FEEDBACKED, false);
    }

    public void setHasRatedOrFeedbacked(boolean hasRatedOrFeedbacked) {
        putBoolean(KEY_HAS_RATED_OR_FEEDBACKED, hasRatedOrFeedbacked);
    }

    private static final String KEY_NEED_SHOW_INVITE_RATE_DIALOG = "needShowInviteRateDialog";
    public boolean needShowInviteRateDialog() {
        // Call counter under this key: each call increments it and returns true only when it
        // reaches 5, resetting it to 0. Trace: stored 0 gives 1 and false; stored 4 gives 5,
        // stores 0 and returns true, so every fifth call returns true while the stored count stays
        // between 0 and 4.
        int count = getInt(KEY_NEED_SHOW_INVITE_RATE_DIALOG, 0);
        // A stored value above 5, such as the 10 written by setRated, makes every later call
        // return false without touching the counter.
        if (count > 5) {
            return false;
        }
        count++;
        LogUtil.d("setUpInterstitialAd", "countBackToMainScreen " + count);
        if (count == 5) {
            putInt(KEY_NEED_SHOW_INVITE_RATE_DIALOG , 0);
            return true;
        } else {
            putInt(KEY_NEED_SHOW_INVITE_RATE_DIALOG , count);
            return false;
        }
    }

    /**
     * 10 is above the limit of 5 checked in needShowInviteRateDialog, so from now on that method
     * always returns false.
     */
    public void setRated() {
        putInt(KEY_NEED_SHOW_INVITE_RATE_DIALOG, 10);
    }

    private static final String KEY_FIRST_TIME_OPEN_APP = "first_time_open_app";
    /**
     * Reads as true until setFirstTimeOpenApp(false) is stored.
     */
    public boolean isFirstTimeOpenApp() {
        return getBoolean(KEY_FIRST_TIME_OPEN_APP,true);
    }

    public void setFirstTimeOpenApp(boolean firstTimeOpenApp) {
        putBoolean(KEY_FIRST_TIME_OPEN_APP, firstTimeOpenApp);
    }

    // Locker
    public boolean isAppLocked(String packageName) {
        return getBoolean(KEY_IS_APP_LOCKED + packageName, false);
    }

    public void setAppLocked(String packageName, boolean locked) {
        putBoolean(KEY_IS_APP_LOCKED + packageName, locked);
    }

    public long getLastUnlockTime(String packageName) {
        // Zero when no unlock time was ever recorded for this package.
        return getLong(KEY_LAST_UNLOCK_TIME + packageName, 0);
    }

    public void setLastUnlockTime(String packageName, long lastUnlockTime) {
        putLong(KEY_LAST_UNLOCK_TIME + packageName, lastUnlockTime);
    }

    public long getRelockTime() {
        // Zero when no relock time was stored.
        return getLong(KEY_RELOCK_TIME, 0);
    }

    public void setRelockTime(long relockTime) {
        putLong(KEY_RELOCK_TIME, relockTime);
    }

    public boolean isAppNewInstalled(String packageName) {
        return getBoolean(KEY_IS_APP_NEW_INSTALLED + packageName, false);
    }

    public void setAppNewInstalled(String packageName, boolean newInstalled) {
        putBoolean(KEY_IS_APP_NEW_INSTALLED + packageName, newInstalled);
    }

    public boolean isDetectNewAppInstalledEnable() {
        return getBoolean(KEY_SHOW_NEW_APP_INSTALLED_DIALOG, true);
    }

    public void setDetectNewAppInstalled(boolean enable) {
        putBoolean(KEY_SHOW_NEW_APP_INSTALLED_DIALOG, enable);
    }

    private static final String KEY_IS_USING_PATTERN_LOCK = "is_using_pattern_lock";
    public boolean isUsingPatternLock() {
        // Pattern lock is assumed when nothing is stored.
        return getBoolean(KEY_IS_USING_PATTERN_LOCK, true);
    }

    public void setUsingPatternLock(boolean usingPatternLock) {
        putBoolean(KEY_IS_USING_PATTERN_LOCK, usingPatternLock);
    }

    private static final String KEY_UNLOCK_PASS = "unlock_pass";
    /**
     * Kept as the string passed to setUnlockPass; an unset value reads as empty.
     */
    public String getUnlockPass() {
        return getString(KEY_UNLOCK_PASS, "");
    }

    public void setUnlockPass(String pass) {
        putString(KEY_UNLOCK_PASS, pass);
    }

    public int getAppLockCount() {
        return getInt(KEY_APP_LOCK_COUNT, 0);
    }

    public void setAppLockCount(int appLockCount) {
        putInt(KEY_APP_LOCK_COUNT, appLockCount);
    }

    public boolean isFingerprintEnabled() {
        // Fingerprint unlock counts as enabled until false is stored.
        return getBoolean(KEY_IS_FINGERPRINT_ENABLED, true);
    }

    public void setFingerprintEnabled(boolean isUsing) {
        putBoolean(KEY_IS_FINGERPRINT_ENABLED, isUsing);
    }

    // File Manager
    private static final String KEY_SHOW_HIDDEN_FILE = "showHiddenFile";
    public boolean showHiddenFile() {
        // Hidden files are off by default, unlike the dialog flags below.
        return getBoolean(KEY_SHOW_HIDDEN_FILE, false);
    }

    public void setShowHiddenFile(boolean isShow) {
        putBoolean(KEY_SHOW_HIDDEN_FILE, isShow);
    }

    public static final String KEY_SHOW_WARNING_DIALOG = "showWarningDialog";
    /**
     * Each dialog flag in this section defaults to true, so its dialog counts as needed until the
     * matching setter stores false.
     */
    public boolean needShowWarningDialog() {
        return getBoolean(KEY_SHOW_WARNING_DIALOG, true);
    }

    public void setNeedShowWarningDialog(boolean needShow) {
        putBoolean(KEY_SHOW_WARNING_DIALOG, needShow);
    }

    public static final String KEY_SHOW_CONTACT_WARNING_DIALOG = "showContactWarningDialog";
    public boolean needShowContactWarningDialog() {
        return getBoolean(KEY_SHOW_CONTACT_WARNING_DIALOG, true);
    }

    public void setNeedShowContactWarningDialog(boolean needShow) {
        putBoolean(KEY_SHOW_CONTACT_WARNING_DIALOG, needShow);
    }

    public static final String KEY_SHOW_UPLOAD_ALL_CONFIRM_DIALOG = "showUploadAllConfirmDialog";
    public boolean needShowUploadAllConfirmDialog() {
        return getBoolean(KEY_SHOW_UPLOAD_ALL_CONFIRM_DIALOG, true);
    }

    public void setNeedShowUploadAllConfirmDialog(boolean needShow) {
        putBoolean(KEY_SHOW_UPLOAD_ALL_CONFIRM_DIALOG, needShow);
    }

    public static final String KEY_SHOW_DOWNLOAD_ALL_CONFIRM_DIALOG = "showDownloadAllConfirmDialog";
    public boolean needShowDownloadAllConfirmDialog() {
        return getBoolean(KEY_SHOW_DOWNLOAD_ALL_CONFIRM_DIALOG, true);
    }

    public void setNeedShowDownloadAllConfirmDialog(boolean needShow) {
        putBoolean(KEY_SHOW_DOWNLOAD_ALL_CONFIRM_DIALOG, needShow);
    }

    public static final String KEY_SHOW_UPLOAD_CONFIRM_DIALOG = "showUploadConfirmDialog";
    public boolean needShowUploadConfirmDialog() {
        return getBoolean(KEY_SHOW_UPLOAD_CONFIRM_DIALOG, true);
    }

    public void setNeedShowUploadConfirmDialog(boolean needShow) {
        putBoolean(KEY_SHOW_UPLOAD_CONFIRM_DIALOG, needShow);
    }

    public static final String KEY_SHOW_DOWNLOAD_CONFIRM_DIALOG = "showDownloadConfirmDialog";
    public boolean needShowDownloadConfirmDialog() {
        return getBoolean(KEY_SHOW_DOWNLOAD_CONFIRM_DIALOG, true);
    }

    public void setNeedShowDownloadConfirmDialog(boolean needShow) {
        putBoolean(KEY_SHOW_DOWNLOAD_CONFIRM_DIALOG, needShow);
    }

    public static final String KEY_SHOW_REQUEST_DELETE_DIALOG = "showRequestDeleteDialog";
    public boolean needShowRequestDeleteDialog() {
        return getBoolean(KEY_SHOW_REQUEST_DELETE_DIALOG, true);
    }

    public void setNeedShowRequestDeleteDialog(boolean needShow) {
        putBoolean(KEY_SHOW_REQUEST_DELETE_DIALOG, needShow);
    }

    // Int
    public int getInt(final String key) {
        // Returns 0 for a missing key; like the SharedPreferences call it wraps, it throws
        // ClassCastException if the key holds a non-int value.
        return preferences.getInt(key, 0);
    }

    public int getInt(final String key, final int defValue) {
        return preferences.getInt(key, defValue);
    }

    // List Int
    public ArrayList<Integer> getListInt(final String key) {
        // Splits the stored string on the separator that putListInt joins with; an empty or
        // missing value gives an empty array from TextUtils.split, hence an empty list. A piece
        // that is not an integer makes Integer.parseInt throw NumberFormatException, which is not
        // caught.
        String[] myList = TextUtils.split(preferences.getString(key, ""), "‚‗‚");
        ArrayList<String> arrayToList = new ArrayList<>(Arrays.asList(myList));
        ArrayList<Integer> newList = new ArrayList<>();

        for (String item : arrayToList) {
            newList.add(Integer.parseInt(item));
        }
        return newList;
    }

    // Long
    public long getLong(final String key, final long defValue) {
        return preferences.getLong(key, defValue);
    }

    @SuppressWarnings("unused")
    public float getFloat(final String key) {
        return preferences.getFloat(key, 0);
    }

    /**
     * Doubles are kept as strings (see putDouble), so the value is read with getString and parsed.
     * A stored "2.5" yields 2.5; a missing key reads as an empty string, parseDouble throws, the
     * exception is logged and defValue is returned.
     */
    public double getDouble(final String key, final double defValue) {
        String result = getString(key);
        try {
            return Double.parseDouble(result);
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
        return defValue;
    }

    // List Double
    public ArrayList<Double> getListDouble(final String key) {
        // Same split-and-parse as getListInt, with Double.parseDouble; a piece that does not parse
        // throws.
        String[] myList = TextUtils.split(preferences.getString(key, ""), "‚‗‚");
        ArrayList<String> arrayToList = new ArrayList<>(Arrays.asList(myList));
        ArrayList<Double> newList = new ArrayList<>();

        for (String item : arrayToList) {
            newList.add(Double.parseDouble(item));
        }
        return newList;
    }

    // List Long
    public ArrayList<Long> getListLong(final String key) {
        // Same pattern with Long.parseLong, matching the joined text written by putListLong.
        String[] myList = TextUtils.split(preferences.getString(key, ""), "‚‗‚");
        ArrayList<String> arrayToList = new ArrayList<>(Arrays.asList(myList));
        ArrayList<Long> newList = new ArrayList<>();

        for (String item : arrayToList) {
            newList.add(Long.parseLong(item));
        }
        return newList;
    }

    // String
    public String getString(final String key) {
        // SharedPreferences throws ClassCastException when the key holds a non-string value; that
        // and any other exception is logged and turned into an empty string.
        try {
            return preferences.getString(key, "");
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }
        return "";
    }

    /**
     * Like the one-argument form, but the caller's default is returned both for a missing key and
     * after a caught exception.
     */
    public String getString(final String key, final String defValue) {
        try {
            return preferences.getString(key, defValue);
        } catch (Exception e) {
            LogUtil.d("exceptionnn", e.getMessage());
        }

        return defValue;
    }

    // List String
    public ArrayList<String> getListString(final String key) {
        // A missing key yields an empty list; each element is one piece between separators.
        return new ArrayList<>(Arrays.asList(TextUtils.split(preferences.getString(key, ""), "‚‗‚")));
    }

    // Boolean
    public boolean getBoolean(final String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    // List Boolean
    public ArrayList<Boolean> getListBoolean(final String key) {
        // Built on getListString; only the exact text "true" becomes true, so any other piece,
        // including "True", maps to false.
        ArrayList<String> list = getListString(key);
        ArrayList<Boolean> newList = new ArrayList<>();
        for (String item : list) {
            if (item.equals("true")) {
                newList.add(true);
            } else {
                newList.add(false);
            }
        }

        return newList;
    }

    // List Object
    public ArrayList<Object> getListObject(final String key, final Class<?> mClass) {
        Gson gson = new Gson();

        ArrayList<String> objStrings = getListString(key);
        ArrayList<Object> list = new ArrayList<>();

        for (String jObjString : objStrings) {
            // Each piece is a separate JSON document written by putListObject and is decoded on
            // its own into mClass.
            Object value = gson.fromJson(jObjString, mClass);
            list.add(value);
        }
        return list;
    }

    // Object
    public <T> T getObject(final String key, final Class<T> mClass) {
        // A missing key reads as an empty string, for which Gson returns null; callers therefore
        // get null back and must handle it.
        String jString = getString(key);
        Gson gson = new Gson();
        T value = gson.fromJson(jString, mClass);

        // The exception is created only to reach the log call; nothing is rethrown.
        if (value == null) {
            try {
                throw new Exception();
            } catch (Exception e) {
                LogUtil.d("exceptionnn", e.getMessage());
            }
        }
        return value;
    }

    /**
     * Put object
     */

    // Int
    public void putInt(final String key, final int value) {
        // A null key is rejected before editing; apply returns immediately and writes in the
        // background.
        checkForNullKey(key);
        preferences.edit().putInt(key, value).apply();
    }

    // List Int
    @SuppressWarnings("unused")
    public void putListInt(final String key, final List<Integer> intList) {
        checkForNullKey(key);
        // Elements are joined with the separator that getListInt splits on; a null list throws
        // when its size is read.
        Integer[] myIntList = intList.toArray(new Integer[intList.size()]);
        preferences.edit().putString(key, TextUtils.join("‚‗‚", myIntList)).apply();
    }

    // Long
    public void putLong(final String key, final long value) {
        checkForNullKey(key);
        preferences.edit().putLong(key, value).apply();
    }

    // List Long
    @SuppressWarnings("unused")
    public void putListLong(final String key, final ArrayList<Long> longList) {
        checkForNullKey(key);
        Long[] myLongList = longList.toArray(new Long[longList.size()]);
        preferences.edit().putString(key, TextUtils.join("‚‗‚", myLongList)).apply();
    }

    // Float
    @SuppressWarnings("unused")
    public void putFloat(final String key, final float value) {
        checkForNullKey(key);
        preferences.edit().putFloat(key, value).apply();
    }

    // Double
    @SuppressWarnings("unused")
    public void putDouble(final String key, final double value) {
        checkForNullKey(key);
        // Stored as the text from String.valueOf, so 2.5 becomes "2.5", which getDouble parses
        // back; reading this key with getFloat would throw ClassCastException because the entry is
        // a string.
        putString(key, String.valueOf(value));
    }

    // List Double
    @SuppressWarnings("unused")
    public void putListDouble(final String key, final ArrayList<Double> doubleList) {
        checkForNullKey(key);
        Double[] myDoubleList = doubleList.toArray(new Double[doubleList.size()]);
        preferences.edit().putString(key, TextUtils.join("‚‗‚", myDoubleList)).apply();
    }

    // String
    public void putString(final String key, final String value) {
        checkForNullKey(key);
        // A null value is rejected with NullPointerException rather than passed on, since
        // SharedPreferences treats putString with null as removing the key.
        checkForNullValue(value);
        preferences.edit().putString(key, value).apply();
    }

    // List String
    private void putListString(final String key, final ArrayList<String> stringList) {
        // Private helper through which putListBoolean and putListObject write their joined
        // strings.
        checkForNullKey(key);
        String[] myStringList = stringList.toArray(new String[stringList.size()]);
        preferences.edit().putString(key, TextUtils.join("‚‗‚", myStringList)).apply();
    }

    // Boolean
    public void putBoolean(final String key, final boolean value) {
        checkForNullKey(key);
        // Uses commit, so the write has finished when this returns, unlike the other put helpers,
        // which use apply; every boolean setter above goes through here.
        preferences.edit().putBoolean(key, value).commit();
    }

    // List Boolean
    @SuppressWarnings("unused")
    public void putListBoolean(final String key, final ArrayList<Boolean> boolList) {
        checkForNullKey(key);
        ArrayList<String> newList = new ArrayList<>();

        for (Boolean item : boolList) {
            // Unboxing a null element throws NullPointerException at this test.
            if (item) {
                newList.add("true");
            } else {
                newList.add("false");
            }
        }

        // Stored as "true"/"false" text pieces, which getListBoolean maps back.
        putListString(key, newList);
    }

    // Object
    @SuppressWarnings("unused")
    public void putObject(final String key, final Object obj){
        checkForNullKey(key);

        Gson gson = new Gson();
        // Gson turns a null obj into the text "null", so putString's null check does not fire.
        putString(key, gson.toJson(obj));
    }

    // List Object
    @SuppressWarnings("unused")
    public void putListObject(final String key, final ArrayList<Object> objArray){
        checkForNullKey(key);

        Gson gson = new Gson();
        ArrayList<String> objStrings = new ArrayList<>();
        for(Object obj : objArray){
            // Each object is serialized separately so getListObject can decode one piece at a
            // time.
            objStrings.add(gson.toJson(obj));
        }

        putListString(key, objStrings);
    }

    public void remove(final String key) {
        // Removing a key that is not stored leaves the file unchanged.
        preferences.edit().remove(key).apply();
    }

    @SuppressWarnings("unused")
    public boolean deleteImage(final String path){
        // Works on the file system, not on preferences: deletes the file at path and returns false
        // when nothing was deleted, for example when the file does not exist.
        final File file = new File(path);
        return file.delete();
    }

    public void clear() {
        // Same effect as clearAll but asynchronous through apply.
        preferences.edit().clear().apply();
    }

    @SuppressWarnings("unused")
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    @SuppressWarnings("unused")
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences keeps listeners only weakly, so the caller must hold a reference to
        // the listener for callbacks to keep arriving.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @SuppressWarnings("unused")
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Writable only in the fully mounted state.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        // Readable also when the storage is mounted read-only.
        return (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
    }

    private void checkForNullKey(String key) {
        // Every put helper calls this first, so a null key fails with NullPointerException before
        // anything is written.
        if (key == null) {
            throw new NullPointerException();
        }
    }

    private void checkForNullValue(String value) {
        // Called only from putString.
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
