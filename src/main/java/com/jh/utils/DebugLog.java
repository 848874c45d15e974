/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.jh.utils;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "DBT-ADS";

    public static void LogDByDebug(String msg) {
        Log.d(TAG, msg);
    }
}
