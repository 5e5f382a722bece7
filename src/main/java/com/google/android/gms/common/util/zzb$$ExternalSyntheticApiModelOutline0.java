/*
 * Static one-line wrappers over Android platform calls: MediaParser input reading, route discovery
 * preferences, class loading, display cutout mode and gesture exclusion. Each method either
 * forwards its arguments to one platform member or is empty, and they share no state.
 */
package com.google.android.gms.common.util;

import android.media.MediaParser;
import android.media.RouteDiscoveryPreference;
import android.view.WindowManager;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import dalvik.system.DelegateLastClassLoader;

import java.util.List;

public final class zzb$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns how many bytes were read, which can be fewer than length.
     */
    public static int m(MediaParser.InputReader inputReader, byte[] buffer, int offset, int length) throws java.io.IOException {
        return inputReader.read(buffer, offset, length);
    }

    public static long m(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    public static MediaParser.InputReader m(Object obj) {
        // Throws ClassCastException if obj is not an InputReader.
        return (MediaParser.InputReader) obj;
    }

    public static RouteDiscoveryPreference.Builder m(List list, boolean activeScan) {
        return new RouteDiscoveryPreference.Builder(list, activeScan);
    }

    public static DelegateLastClassLoader m(String classPath, ClassLoader classLoader) {
        // The loader looks in classPath before delegating lookups to classLoader.
        return new DelegateLastClassLoader(classPath, classLoader);
    }

    /**
     * Empty, so calling it has no effect.
     */
    public static void m() {
    }

    public static void m(WindowManager.LayoutParams layoutParams, int mode) {
        // Only sets the field; the mode applies once these params reach a window.
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void m(DefaultTimeBar defaultTimeBar, List list) {
        defaultTimeBar.setSystemGestureExclusionRects(list);
    }

    public static void m$1() {
    }

    public static void m$2() {
    }
}
