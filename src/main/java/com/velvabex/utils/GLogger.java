package com.velvabex.utils;

import android.util.Log;

/**
 * Game log: each call takes a format and its arguments, written to android.util.Log.
 */
public class GLogger {

    /**
     * All levels log under this one tag.
     */
    private static final String TAG = "GLogger";

    public static void d(String format, Object... args) {
        // A literal % in the format must be written as %%, or String.format throws.
        Log.d(TAG, String.format(format, args));
    }

    public static void w(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
