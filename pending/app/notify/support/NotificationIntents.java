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
 * The notification SDK's intents: the actions of a shown notification (open, dismiss, a button)
 * are broadcasts to NotificationBroadcastReceiver, which hands each one, with its extras, to the
 * SDK's worker under the action's name.
 */
public final class NotificationIntents {
    public static final boolean isAndroid12OrLater = Build.VERSION.SDK_INT >= 31;

    /** Whether the SDK logs what it receives; nothing turns it on. */
    public static volatile boolean debugEnabled = false;

    /** Each pending intent gets its own request code, so one notification's extras do not replace another's. */
    private static final AtomicInteger requestCodes = new AtomicInteger();

    private NotificationIntents() {
    }

    /** A broadcast to NotificationBroadcastReceiver carrying the action's name. */
    public static Intent createActionIntent(Context context, String action) {
        return new Intent(context, NotificationBroadcastReceiver.class).setAction(action);
    }

    public static PendingIntent createPendingIntent(Context context, Intent intent) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (isAndroid12OrLater ? PendingIntent.FLAG_IMMUTABLE : 0);
        return PendingIntent.getBroadcast(context, requestCodes.incrementAndGet(), intent, flags);
    }

    /** Queues the intent's action with its extras as the action's arguments. */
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
