package e11;

import android.content.Context;

/** Stand-in for libnotify's start (a) and its event log (c); it records nothing. */
public final class c_2 {
    private static final c_2 LOG = new c_2();

    public static void a(Context context) {
    }

    public static c_2 c(Context context) {
        return LOG;
    }

    public void e(String event, String value) {
    }
}
