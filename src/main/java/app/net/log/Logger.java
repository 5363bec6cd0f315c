/*
 * Thin wrappers over Log.d. The log method always uses the fixed tag "Logger".
 */
package app.net.log;

import android.util.Log;

/**
 * Debug logging under a tag.
 */
public final class Logger {

    public static void log(String message) {
        Log.d("Logger", message);
    }

    public static void logWithTag(String tag, String message) {
        Log.d(tag, message);
    }
}
