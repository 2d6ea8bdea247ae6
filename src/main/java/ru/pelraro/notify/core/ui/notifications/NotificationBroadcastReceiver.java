/*
 * Forwards broadcast notification intents to NotificationIntents.dispatchIntentExtras.
 */
package ru.pelraro.notify.core.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import app.notify.support.NotificationIntents;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Objects.toString(intent);
        // Intents that are null or have no action are dropped before dispatch.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        NotificationIntents.dispatchIntentExtras(context, intent);
    }
}
