/*
 * Sends info-level messages to Logcat under the given tag, or under "MyLog" when no tag is given.
 */
package com.lib.app.core.util;

import android.util.Log;

/**
 * Info-level logging through android.util.Log, with a default tag when none is given.
 */
public class MyLog {

    private static final String TAG = "MyLog";

    private MyLog() {
    }

    public static void i(String msg) {
        // Delegates so that both overloads share the null handling below.
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        // Log.i rejects a null message, so null is logged as the text "null".
        Log.i(tag, String.valueOf(msg));
    }
}
