/*
 * Formats a message with String.format and logs it at debug level.
 */
package com.pubmatic.sdk.common.log;

import android.util.Log;

public class POBLog {

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
