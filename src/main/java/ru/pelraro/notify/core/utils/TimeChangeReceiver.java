/*
 * Turns system clock broadcasts into background actions. It only does this after NotifyBootstrap
 * reports a verified installation. Date and time changes enqueue API_DATE_TIME_CHANGED with no
 * arguments. A time zone change enqueues API_TIME_ZONE_CHANGED with the "time-zone" extra, both
 * through IntentProcessWorker.
 */
package ru.pelraro.notify.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Collections;

import app.notify.support.NotificationIntents;
import di.providers.MessageType;
import notify.NotifyBootstrap;

public class TimeChangeReceiver extends BroadcastReceiver {
    static final String TAG = "TimeChangeReceiver";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The switch below needs a non-null action, so missing context, intent or action ends the
        // call.
        if (context == null || intent == null || intent.getAction() == null) {
            return;
        }

        // Until the installation is verified, clock changes are dropped, not queued.
        if (!NotifyBootstrap.isInstallationVerified(context)) {
            return;
        }

        intent.getAction();

        switch (intent.getAction()) {
            case Intent.ACTION_DATE_CHANGED:
            case Intent.ACTION_TIME_CHANGED: {
                boolean debugEnabled = NotificationIntents.debugEnabled;
                IntentProcessWorker.enqueueAction(context, MessageType.API_DATE_TIME_CHANGED.name(), null);
                break;
            }
            case Intent.ACTION_TIMEZONE_CHANGED: {
                String action = MessageType.API_TIME_ZONE_CHANGED.name();
                // The extra can be null. The argument map still gets the key, and its value then
                // reaches WorkManager Data as null.
                java.util.Map<String, Object> arguments = Collections.<String, Object>singletonMap("time-zone", intent.getStringExtra("time-zone"));
                boolean debugEnabled = NotificationIntents.debugEnabled;
                IntentProcessWorker.enqueueAction(context, action, arguments);
                break;
            }
            default:
                // Any other action is only logged.
                Log.w(TAG, "Ignore unknown action: " + intent.getAction());
        }
    }
}
