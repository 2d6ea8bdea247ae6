package l11;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for libnotify's push entry: e gives its FCM sender id (none here, so no message is
 * libnotify's), c hands it a push, h a new token. There is no libnotify server here.
 */
public final class k_2 {
    private k_2() {
    }

    public static String e(Context context) {
        return null;
    }

    public static void c(Context context, String from, Map<String, String> data) {
    }

    public static void h(Context context) {
    }
}
