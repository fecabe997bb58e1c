package logging;

import android.util.Log;

/** Log lines of the camera and document scanner, each under the tag of the part that writes it. */
public final class Logger2 {

    private static final String TAG = "Scanner";

    private Logger2() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void warning(String tag, String message) {
        warn(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    public static void exception(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
    }
}
