package app.hook.util;

import android.util.Log;

/**
 * Writes the module's errors to the system log.
 */
public final class ErrorLogger {
    public static final String TAG = "ErrorLogger";

    public static void log(String title, Throwable e) {
        Log.e(TAG, title, e);
    }

    public static void log(String title, String text) {
        Log.e(TAG, title + "\n" + text);
    }
}
