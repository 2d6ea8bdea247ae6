/*
 * Receives push messages from the event bus, parses each JSON payload into a NotifyGcmMessage and
 * passes it through a chain of filters: empty message id, instance id mismatch, duplicate id and
 * TTL expiry. Each filter that drops a message first reports its own PushStatus to the analytics
 * store. A message that passes is stamped with its receive time, recorded as Delivered, and routed
 * by type: ping and fetch-content post request events, while notification, in-app and banner
 * messages are reported and republished as NOTIFY_GCM_HANDLER_MESSAGE_RECEIVED. start() must run
 * first so the handler is subscribed, and receivedIds is state kept across every call.
 */
package ru.pelraro.libnotify.gcm;

import android.os.Message;
import android.text.TextUtils;

import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageHandler;
import di.providers.MessageType;

import app.core2.EventStore;
import app.core2.ThreadPool;
import app.device2.DeviceInfoProvider;
import app.notify.UserStorage;
import app.notify.support.ErrorLogger;

import network.Log2;

import appinfo.AppInfo;
import api.DeviceInfo2;
import json.JsonUtils;
import dagger.Lazy;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import notify.core.worker.Startable;

import ru.pelraro.notify.core.utils.json.JsonParseException;

public class NotifyGcmHandler implements MessageHandler, Startable {
    private static final String TAG = "NotifyGcmHandler";

    /**
     * Message ids already accepted by this handler. Nothing in this class removes entries, so an
     * id repeated at any later time is treated as a duplicate.
     */
    public final HashSet<String> receivedIds;

    public final EventBus dispatcher;
    public final ThreadPool settings;
    public final EventStore analytics;
    public final Lazy<DeviceInfoProvider> instanceIdProvider;
    public final Lazy<AppInfo> loggerProvider;
    public final Lazy<UserStorage> timeProvider;
    public final Lazy<DeviceInfo2> eventBuilderProvider;

    public NotifyGcmHandler(final EventBus dispatcher,
                            final ThreadPool settings,
                            final EventStore analytics,
                            final Lazy<DeviceInfoProvider> instanceIdProvider,
                            final Lazy<UserStorage> timeProvider,
                            final Lazy<AppInfo> loggerProvider,
                            final Lazy<DeviceInfo2> eventBuilderProvider) {
        receivedIds = new HashSet<>();

        this.dispatcher = dispatcher;
        this.settings = settings;
        this.analytics = analytics;
        this.instanceIdProvider = instanceIdProvider;
        this.timeProvider = timeProvider;
        this.loggerProvider = loggerProvider;
        this.eventBuilderProvider = eventBuilderProvider;
    }

    @Override
    public void start() {
        // The handler subscribes only to GCM_MESSAGE_RECEIVED, so handleMessage sees no other type
        // unless it is called directly.
        dispatcher.subscribe(Collections.singletonList(MessageType.GCM_MESSAGE_RECEIVED), this);
    }

    @Override
    public boolean handleMessage(final Message message) {
        // Any other type returns false, meaning this handler did not consume the message.
        switch (EventFactory.getMessageType(message, TAG, 2)) {
            case GCM_MESSAGE_RECEIVED:
                // Argument 0 carries the owner id. Argument 1, read in processReceivedMessage,
                // carries the JSON payload.
                return processReceivedMessage((String) EventFactory.getArg(message, 0), message);

            default:
                return false;
        }
    }

    // returns false if the message is addressed to another owner
    private boolean processReceivedMessage(final String ownerId,
                                           final Message message) {
        settings.prepare();
        // A foreign owner returns false without any analytics event. Because equals is called on
        // settings.ownerId, a null ownerId argument simply fails the match.
        if (!settings.ownerId.equals(ownerId)) {
            return false;
        }

        final String payload = (String) EventFactory.getArg(message, 1);
        try {
            final NotifyGcmMessage notificationMessage = JsonUtils.fromJson(payload, NotifyGcmMessage.class);

            // Every filter returns true, so a dropped message still counts as handled. Each filter
            // has already sent its own status event.
            if (isMetaEmpty(notificationMessage)) {
                return true;
            }

            // check if notification from another instance
            if (checkInstanceId(notificationMessage)) {
                return true;
            }

            if (isDuplicate(notificationMessage)) {
                return true;
            }

            // An expired message is kept only if its notification has show_expired equal to 1. If
            // getNotification throws, the message is dropped with no FormatError event, and only
            // the TtlExpired status already sent remains.
            boolean isTtlExpired = isExpired(notificationMessage);
            if (isTtlExpired) {
                boolean expiredAllowed = false;

                try {
                    final Integer showExpired = notificationMessage.getNotification().show_expired;
                    // The null check comes before the comparison so that unboxing a missing
                    // show_expired cannot throw.
                    if (showExpired != null && showExpired == 1) {
                        expiredAllowed = true;
                    }
                } catch (NotifyGcmMessage.IllegalContentException e) {
                    // do not log
                    return true;
                }

                if (!expiredAllowed) {
                    return true;
                }
            }

            // fill receive time
            notificationMessage.timestamp = System.currentTimeMillis();

            HashMap<String, Object> analytic = new HashMap<>();
            analytic.put("PushReceivedType", notificationMessage.getType());
            analytic.put("PushStatus", "Delivered");
            // This is recorded before the type switch, so every accepted message, ping and
            // fetch-content included, is saved with PushStatus Delivered.
            analytics.saveParams(analytic, notificationMessage.getMetadataJson(), getPriority(notificationMessage));

            switch (notificationMessage.getType()) {
                case PING:
                    analytics.sendMessage("PushStatus",
                            "PingReceived", null, notificationMessage.getMessageId(), getPriority(notificationMessage));
                    dispatcher.post(EventFactory.createEvent(MessageType.NOTIFY_API_SETTINGS_UPDATE_NOW, null));
                    break;
                case FETCH_CONTENT:
                    dispatcher.post(EventFactory.createEvent(MessageType.NOTIFY_INAPP_FETCH_DATA, null));
                    break;
                case NOTIFICATION:
                    handleNotification(notificationMessage);
                    break;
                case INAPP:
                    handleInApp(notificationMessage);
                    break;
                case BANNER:
                    handleBanner(notificationMessage);
                    break;
                default:
                    // This exception is caught by the Throwable branch below. It is logged and
                    // reported as GeneralError rather than escaping.
                    throw new IllegalArgumentException("unexpected message type " + notificationMessage.getType());
            }
        } catch (NotifyGcmMessage.IllegalContentException e) {
            analytics.sendMessage("PushStatus", "FormatError",
                    null, null, getPriority(null));
        } catch (JsonParseException e) {
            analytics.sendMessage("PushStatus", "JsonError",
                    null, null, getPriority(null));
        } catch (Throwable e) {
            ErrorLogger.logError(TAG, "failed to process server notification", e);

            analytics.sendMessage("PushStatus", "GeneralError",
                    null, null, getPriority(null));
        }

        // Once the owner matches, the method returns true whatever the outcome: success, filtering
        // or any caught error.
        return true;
    }

    public final boolean isMetaEmpty(final NotifyGcmMessage notificationMessage) {
        // TextUtils.isEmpty is true for both null and "". This check runs before isDuplicate, so a
        // missing id never enters receivedIds.
        if (TextUtils.isEmpty(notificationMessage.getMessageId())) {
            analytics.sendMessage("PushStatus", "EmptyMeta",
                    null, null, getPriority(null));
            return true;
        }

        return false;
    }

    public final boolean isDuplicate(final NotifyGcmMessage notificationMessage) {
        // HashSet.add returns false when the id is already present. The id is added before the TTL
        // check, so a message later dropped as expired still marks its id, and any further copy is
        // reported as Duplicate.
        if (!receivedIds.add(notificationMessage.getMessageId())) {
            analytics.sendMessage("PushStatus", "Duplicate",
                    null, notificationMessage.getMetadataJson(), getPriority(notificationMessage));
            return true;
        }

        return false;
    }

    public final boolean checkInstanceId(final NotifyGcmMessage message) {
        // A message without instance_id is accepted on any instance. TextUtils.equals tolerates
        // nulls, so a null provider id fails to match a non-empty instance_id.
        if (TextUtils.isEmpty(message.instance_id)) {
            return false;
        }

        if (!TextUtils.equals(message.instance_id, instanceIdProvider.get().getId())) {
            analytics.sendMessage("PushStatus", "InstanceNotMatched",
                    null, message.getMetadataJson(), getPriority(message));
            return true;
        }

        return false;
    }

    public final boolean isExpired(final NotifyGcmMessage message) {
        // A message without ttl never expires. Otherwise isWithinInterval(issue_time, ttl)
        // decides.
        if (message.ttl != null && !timeProvider.get().isWithinInterval(message.issue_time, message.ttl)) {
            analytics.sendMessage("PushStatus", "TtlExpired",
                    null, message.getMetadataJson(), getPriority(message));
            return true;
        }

        return false;
    }

    public final void handleNotification(final NotifyGcmMessage notificationMessage) throws NotifyGcmMessage.IllegalContentException {
        final NotifyGcmMessage.Notification notification = notificationMessage.getNotification();
        final NotifyGcmMessage.Notification.Toast toast = notification.getToast();
        // The landing is resolved from both the toast and the notification. An
        // IllegalContentException from these getters propagates to processReceivedMessage and is
        // reported as FormatError.
        final NotifyGcmMessage.Notification.Landing landing = NotifyGcmMessage.Notification.resolveLanding(toast.landing, notification.getLanding());

        // send message type statistics
        analytics.sendMessage("PushReceivedLandingType",
                landing.getType(), null, notificationMessage.getMetadataJson(), getPriority(notificationMessage));

        // log delivery status
        if (notificationMessage.isPushStatusRequired()) {
            // The push-status request goes out only when the message asks for it. The landing-type
            // analytics event above is sent regardless.
            logEvent(notificationMessage, "Delivered");
        }

        // publish the received message on the bus
        dispatcher.post(EventFactory.createEvent(MessageType.NOTIFY_GCM_HANDLER_MESSAGE_RECEIVED, notificationMessage));
    }

    /**
     * Unlike handleNotification, this method reads no notification content. It sends a PushStatus
     * Delivered analytics event instead of a landing-type event.
     */
    public final void handleBanner(final NotifyGcmMessage notificationMessage) {
        analytics.sendMessage("PushStatus", "Delivered",
                null, notificationMessage.getMetadataJson(), getPriority(notificationMessage));

        if (notificationMessage.isPushStatusRequired()) {
            logEvent(notificationMessage, "Delivered");
        }

        // publish the received message on the bus
        dispatcher.post(EventFactory.createEvent(MessageType.NOTIFY_GCM_HANDLER_MESSAGE_RECEIVED, notificationMessage));
    }

    /**
     * This follows the same steps as handleBanner.
     */
    public final void handleInApp(final NotifyGcmMessage notificationMessage) {
        analytics.sendMessage("PushStatus", "Delivered",
                null, notificationMessage.getMetadataJson(), getPriority(notificationMessage));

        if (notificationMessage.isPushStatusRequired()) {
            logEvent(notificationMessage, "Delivered");
        }

        // publish the received message on the bus
        dispatcher.post(EventFactory.createEvent(MessageType.NOTIFY_GCM_HANDLER_MESSAGE_RECEIVED, notificationMessage));
    }

    public final void logEvent(final NotifyGcmMessage message, final String pushStatus) {
        // Builds a push-status request from the metadata, the status and the counter value for the
        // current time, and passes it with the AppInfo instance to Log2.execute.
        Log2.execute(TAG, loggerProvider.get(), eventBuilderProvider.get().createPushStatusRequest(
                message.getMetadataJson(), pushStatus, timeProvider.get().getCounterValue(System.currentTimeMillis())));
    }

    public static int getPriority(final NotifyGcmMessage message) {
        // For example, a null message or send_events_immediately equal to 1 gives 5, while 0 or a
        // missing value gives 1.
        return (message == null
                || (message.send_events_immediately != null && message.send_events_immediately == 1)) ? 5 : 1;
    }
}
