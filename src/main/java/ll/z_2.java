package ll;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Shared helper: the activity PendingIntent of a notification, immutable as Android 12 requires. */
public final class z_2 {
    public static PendingIntent h(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }
}
