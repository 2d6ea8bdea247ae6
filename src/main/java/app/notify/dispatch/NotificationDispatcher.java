/*
 * Posts and cancels Android notifications described by NotificationSpec objects, and keeps each
 * shown spec in a map keyed by its notification id. show stores the spec, then calls
 * showNotification. On API 26+ that method first registers two fixed channels plus any channel or
 * group the spec carries, then builds the notification, adjusts its sound and vibration defaults,
 * and posts it with the spec id as tag. If posting threw or notifications turn out to be off, the
 * spec leaves the map and a blocked-by-user event goes to the EventBus.
 */
package app.notify.dispatch;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.camera.core.c0_2;

import compat.NotificationBuilder;
import androidx.core.app.NotificationManagerCompat;

import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageType;

import java.util.ArrayList;
import java.util.HashMap;

import spec.NotificationSpec;

import ru.pelraro.notify.core.utils.d_2;

import notify.core.worker.NotifyDispatcher;

public final class NotificationDispatcher implements NotificationSink {

    public final Context context;
    public final android.app.NotificationManager notificationManager;
    public final EventBus eventBus;
    public final NotifyDispatcher notifyDispatcher;
    public final PreferenceStore preferenceStore;
    /**
     * Specs currently treated as shown, keyed by getNotificationId(); cancel empties an entry, and
     * so does a failed post in showNotification.
     */
    public final HashMap<String, NotificationSpec> activeNotifications;

    public NotificationDispatcher(final Context context, final EventBus eventBus, final NotifyDispatcher notifyDispatcher, final PreferenceStore preferenceStore) {
        this.activeNotifications = new HashMap<String, NotificationSpec>();
        this.context = context;
        this.notificationManager = (android.app.NotificationManager) this.context.getSystemService("notification");
        this.eventBus = eventBus;
        this.notifyDispatcher = notifyDispatcher;
        this.preferenceStore = preferenceStore;
    }

    @Override
    public void cancel(final String s) {
        // The spec's type isn't consulted here, so the tag is cancelled under type 2 and type 1
        // alike.
        this.activeNotifications.remove(s);
        this.cancelNotification(2, s);
        this.cancelNotification(1, s);
    }

    @Override
    public void show(final NotificationSpec spec) {
        spec.getNotificationId();
        // Stored before posting so that showNotification can remove it again when the post fails
        // or notifications are off.
        this.activeNotifications.put(spec.getNotificationId(), spec);
        this.showNotification(spec);
    }

    public final void showNotification(final NotificationSpec spec) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final ArrayList<NotificationChannel> list = new ArrayList<NotificationChannel>(3);
            final PreferenceStore store = this.preferenceStore;
            final Context context = this.context;
            NotificationChannel notificationChannel1;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notificationChannel1 = null;
            }
            else {
                // Importance 4 is IMPORTANCE_HIGH; id, name and description come from resources
                // named by PreferenceStore, so the same channel is registered again on every post.
                notificationChannel1 = new NotificationChannel(context.getString(store.highIdRes()), context.getString(store.highNameRes()), 4);
                notificationChannel1.setDescription(context.getString(store.highDescriptionRes()));
                final Integer lightColor = d_2.b(context, null, store.ledColorIdRes());
                // d_2.b may yield null, and the light colour then falls back to -1.
                notificationChannel1.setLightColor(lightColor != null ? lightColor.intValue() : -1);
                notificationChannel1.enableLights(true);
                notificationChannel1.enableVibration(true);
                notificationChannel1.setVibrationPattern(new long[] { 500L, 500L });
            }
            list.add(notificationChannel1);
            NotificationChannel notificationChannel2;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notificationChannel2 = null;
            }
            else {
                notificationChannel2 = new NotificationChannel(context.getString(store.lowIdRes()), context.getString(store.lowNameRes()), 2);
                notificationChannel2.setDescription(context.getString(store.lowDescriptionRes()));
                notificationChannel2.enableLights(false);
                notificationChannel2.enableVibration(false);
            }
            list.add(notificationChannel2);
            final NotificationChannel customChannel = spec.getNotificationChannel();
            if (customChannel != null) {
                list.add(customChannel);
            }
            final NotificationChannelGroup group = spec.getChannelGroup();
            if (group != null) {
                this.notificationManager.createNotificationChannelGroup(group);
            }
            this.notificationManager.createNotificationChannels(list);
        }
        // The builder is bound to the spec's channel id, and spec.build fills it in before the
        // Notification is produced.
        final NotificationBuilder notificationBuilder = new NotificationBuilder(spec.context, spec.getChannelId());
        spec.build(notificationBuilder);
        final Notification notification = notificationBuilder.build();
        // Silent notifications drop both the default vibration and the default sound
        if (spec.isSilent()) {
            notification.defaults &= 0xFFFFFFFD;
            notification.defaults &= 0xFFFFFFFE;
        }
        else {
            // When not silent, enabled vibration sets an explicit {500, 500} pattern (a 500 ms
            // wait, then 500 ms of vibration), while disabled vibration clears only the vibrate
            // default and leaves sound to the next check.
            if (spec.isVibrationEnabled()) {
                notification.vibrate = new long[] { 500L, 500L };
            }
            else {
                notification.defaults &= 0xFFFFFFFD;
            }
            if (!spec.isSoundEnabled()) {
                notification.defaults &= 0xFFFFFFFE;
            }
        }
        if (spec.shouldCancelExisting()) {
            this.cancelNotification(spec.getType(), spec.getNotificationId());
        }
        final String tag = spec.getNotificationId();
        // The int id comes from spec.getType() through c0_2.Z, and cancelNotification uses the
        // same mapping, so a tag and type pair cancels what was posted here.
        final int notificationId = c0_2.Z(spec.getType());
        boolean posted = false;
        // A SecurityException from notify is swallowed and leaves posted false, which sends the
        // spec to the blocked branch below.
        try {
            this.notificationManager.notify(tag, notificationId, notification);
            posted = true;
        }
        catch (SecurityException ex) {}
        final Context appContext = this.context;
        final String channelId = spec.getChannelId();
        // Notifications count as enabled unless the app or the target channel is switched off
        boolean enabled = false;
        // If app-level notifications are off, enabled stays false. On API 26+ an empty channel id
        // also leaves it false. An unknown channel counts as enabled, and a found channel counts
        // only if its importance isn't 0 (IMPORTANCE_NONE). Any Throwable from these checks counts
        // as enabled.
        try {
            if (NotificationManagerCompat.from(appContext).areNotificationsEnabled()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!TextUtils.isEmpty((CharSequence)channelId)) {
                        final NotificationChannel notificationChannel3 = this.notificationManager.getNotificationChannel(channelId);
                        if (notificationChannel3 != null) {
                            notificationChannel3.getImportance();
                            if (notificationChannel3.getImportance() != 0) {
                                enabled = true;
                            }
                        }
                        else {
                            enabled = true;
                        }
                    }
                }
                else {
                    enabled = true;
                }
            }
        }
        catch (Throwable t) {
            enabled = true;
        }
        // Example: the post succeeds but the app's notifications are switched off, so enabled is
        // false; the spec then leaves activeNotifications, the blocked event carries its id, and
        // shownCount stays unchanged.
        if (enabled && posted) {
            ++spec.shownCount;
        }
        else {
            spec.getNotificationId();
            this.activeNotifications.remove(spec.getNotificationId());
            this.eventBus.post(EventFactory.create(MessageType.NOTIFICATION_BAR_MANAGER_BLOCKED_BY_USER, spec.getNotificationId()));
        }
    }

    /**
     * NullPointerException and SecurityException are ignored, so a failed cancel gives no signal
     * to cancel or showNotification.
     */
    public final void cancelNotification(final int type, final String tag) {
        try {
            c0_2.Z(type);
            this.notificationManager.cancel(tag, c0_2.Z(type));
        }
        catch (NullPointerException ex) {}
        catch (SecurityException ex2) {}
    }
}
