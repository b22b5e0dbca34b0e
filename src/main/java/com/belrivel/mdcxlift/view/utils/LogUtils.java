/*
 * Thin wrappers over android.util.Log that write debug text and throwables, with stack traces,
 * under one tag.
 */
package com.belrivel.mdcxlift.view.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "mdcxlift";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable e) {
        Log.e(TAG, e.toString(), e);
    }
}
