package app.notify.support;

import android.util.Log;

/**
 * The notification SDK's error log: each error goes to android.util.Log under its tag and, when a
 * listener is installed, is reported to it as a silent exception.
 */
public final class ErrorLogger {

    /** Takes the errors that the SDK catches, and those that reach its threads uncaught. */
    public interface LogListener {
        void reportSilentException(String message, Throwable throwable);

        void reportUnhandledException(Throwable throwable);
    }

    public static volatile LogListener listener;

    private ErrorLogger() {
    }

    public static void log(String tag, String message, Throwable throwable) {
        report(tag, message, throwable);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        report(tag, message, throwable);
    }

    public static void logError(String tag, Throwable throwable, String format, Object... args) {
        report(tag, format(format, args), throwable);
    }

    public static void logFormattedError(String tag, Throwable throwable, String format, Object... args) {
        report(tag, format(format, args), throwable);
    }

    public static void formattedError(String tag, Throwable throwable, String format, Object... args) {
        report(tag, format(format, args), throwable);
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    private static void report(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
        LogListener current = listener;
        if (current != null) {
            current.reportSilentException(message, throwable);
        }
    }
}
