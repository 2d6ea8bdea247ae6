package intents;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Intents the app hands to the system. */
public final class Log2 {
    private Log2() {
    }

    /** A pending intent that starts the activity; immutable, as Android 12 requires one or the other. */
    public static PendingIntent pendingActivity(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }
}
