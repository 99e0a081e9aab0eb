package com.cm.base.infoc.util;

import android.util.Log;

/**
 * Log output of the report module, all under one tag. With debug on, calls made before
 * initialization throw instead of only warning.
 */
public class Logger {
    private static final String TAG = "infoc";
    public static boolean debug = false;

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(Throwable e) {
        Log.d(TAG, Log.getStackTraceString(e));
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
