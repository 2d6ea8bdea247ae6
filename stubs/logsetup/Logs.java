package logsetup;

import android.util.Log;

import logs.LogWriter;

/**
 * Stand-in (camera3.DispatchAdapter kind 19): the library's default log writer (DEFAULT, to logcat).
 */
public final class Logs {
    public static final LogWriter DEFAULT = message -> Log.d("Logs", message);

    private Logs() {
    }
}
