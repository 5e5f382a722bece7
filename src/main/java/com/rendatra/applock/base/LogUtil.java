/*
 * Holds log tag constants and a debug method d whose body is empty, so every call to it has no
 * effect.
 */
package com.rendatra.applock.base;

public class LogUtil {

    public static final String TAG_TEST = "testtttt";
    public static final String TAG_BACKUP = "backupppp";
    public static final String TAG_LOGIN = "loginnnn";
    public static final String TAG_EXCEPTION = "exceptionnn";
    public static final String TAG_ADS = "adssss";

    public static void d(String tag, String message) {
    }
}
