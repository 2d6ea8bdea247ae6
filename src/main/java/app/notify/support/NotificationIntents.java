package app.notify.support;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import ru.pelraro.notify.core.ui.notifications.NotificationBroadcastReceiver;
import ru.pelraro.notify.core.utils.IntentProcessWorker;

/**
 * The notification actions' intents: each goes to NotificationBroadcastReceiver with a MessageType
 * name as its action, and the receiver hands the action and its extras to IntentProcessWorker.
 */
public final class NotificationIntents {
    /** Android 12 (API 31) wants every pending intent to say whether it is mutable. */
    public static final boolean isAndroid12OrLater = Build.VERSION.SDK_INT >= 31;

    public static boolean debugEnabled;

    /** Each pending intent gets its own request code, so one notification's extras don't replace another's. */
    private static final AtomicInteger requestCodes = new AtomicInteger();

    private NotificationIntents() {
    }

    public static Intent createActionIntent(Context context, String action) {
        return new Intent(context, NotificationBroadcastReceiver.class).setAction(action);
    }

    public static PendingIntent createPendingIntent(Context context, Intent intent) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (isAndroid12OrLater ? PendingIntent.FLAG_IMMUTABLE : 0);
        return PendingIntent.getBroadcast(context, requestCodes.incrementAndGet(), intent, flags);
    }

    public static void dispatchIntentExtras(Context context, Intent intent) {
        Map<String, Object> arguments = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                arguments.put(key, extras.get(key));
            }
        }
        IntentProcessWorker.enqueueAction(context, intent.getAction(), arguments);
    }
}
