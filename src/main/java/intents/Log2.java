package intents;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Intents the app hands to the system. */
public final class Log2 {
    private Log2() {
    }

    /** The activity PendingIntent, as PendingIntentFactory makes it. */
    public static PendingIntent pendingActivity(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntentFactory.create(context, requestCode, intent, flags);
    }

    /** The system screen where the user lets the app draw over other apps (API 23 and later). */
    public static Intent createSettingsIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
    }
}
