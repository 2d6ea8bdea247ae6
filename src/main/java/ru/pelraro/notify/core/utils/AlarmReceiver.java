package ru.pelraro.notify.core.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.notify.support.NotificationIntents;

/**
 * The notify SDK's alarms. An AlarmBuilder (handed out by notify.core.worker.AlarmReceiverHolder)
 * sets or cancels an AlarmManager alarm whose broadcast comes back here; the intent's action (a
 * MessageType name) identifies the alarm, so cancelling with the same action removes it. On
 * receive the action and its extras go to IntentProcessWorker, as NotificationBroadcastReceiver's do.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null || intent.getAction() == null) {
            return;
        }
        NotificationIntents.dispatchIntentExtras(context, intent);
    }

    public static final class AlarmBuilder {
        public final Context context;
        /** Set by AlarmFactory when the worker pool allows two threads: the alarm fires at its exact time. */
        public final boolean exact;
        public final Intent intent;
        /** Fires again every interval until cancelled. */
        public boolean repeating;
        /** Wakes the device; cleared for an alarm that can wait until the device is awake. */
        public boolean wakeUp = true;
        public long interval;

        public AlarmBuilder(Context context, boolean exact) {
            this.context = context;
            this.exact = exact;
            this.intent = new Intent(context, AlarmReceiver.class);
        }

        public AlarmBuilder putExtra(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }

        public AlarmBuilder setInterval(long millis) {
            this.interval = millis;
            return this;
        }

        /** Sets the alarm interval ms from now; an alarm with the same action is replaced. */
        public void schedule() {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent operation = pendingIntent();
            int type = wakeUp ? AlarmManager.ELAPSED_REALTIME_WAKEUP : AlarmManager.ELAPSED_REALTIME;
            long triggerAt = SystemClock.elapsedRealtime() + interval;
            if (repeating) {
                alarmManager.setInexactRepeating(type, triggerAt, interval, operation);
            } else if (exact) {
                alarmManager.setExact(type, triggerAt, operation);
            } else {
                alarmManager.set(type, triggerAt, operation);
            }
        }

        public void cancel() {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent());
        }

        /** One request code for every alarm, so that the action alone tells alarms apart. */
        private PendingIntent pendingIntent() {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT
                    | (NotificationIntents.isAndroid12OrLater ? PendingIntent.FLAG_IMMUTABLE : 0);
            return PendingIntent.getBroadcast(context, 0, intent, flags);
        }
    }
}
