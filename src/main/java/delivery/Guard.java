package delivery;

import app.core2.EventStore;
import app.notify.UserStorage;
import app.notify.dispatch.NotificationSink;
import dagger.Lazy;
import notify.logic.NotifyLogicState;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

/**
 * What the push states ask before they go on with a message: whether it is over (the server deleted it, or its ttl
 * ran out and it may not be shown expired, as NotifyGcmHandler decides on receipt), and whether its delivery was
 * already marked and confirmed (then a toast shown again is shown quietly).
 */
public final class Guard {
    public final NotifyLogicData data;
    public final Lazy<UserStorage> userStorage;
    public final Lazy<EventStore> statsTracker;
    public final Lazy<NotificationSink> dispatcher;
    public final NotifyLogicState state;

    public Guard(NotifyLogicData data,
                 Lazy<UserStorage> userStorage,
                 Lazy<EventStore> statsTracker,
                 Lazy<NotificationSink> dispatcher,
                 NotifyLogicState state) {
        this.data = data;
        this.userStorage = userStorage;
        this.statsTracker = statsTracker;
        this.dispatcher = dispatcher;
        this.state = state;
    }

    /** True once the message is over; its toast is then taken down and the reason reported. */
    public boolean isCompleted() {
        final NotifyGcmMessage message = data.message;
        final String reason;
        if (message.isDeleted()) {
            reason = "Deleted";
        } else if (isExpired(message)) {
            reason = "TtlExpired";
        } else {
            return false;
        }
        dispatcher.get().cancel(data.getMessageId());
        statsTracker.get().sendMessage("NotifyMessageErrorType", reason, state.getEventDetails(),
                message.getMetadataJson(), state.getEventProperties());
        return true;
    }

    /** The message asks for its delivery status, which NotifyGcmHandler logs as delivered on receipt. */
    public boolean isDeliveryMarked() {
        return data.message.isPushStatusRequired();
    }

    /** The stored state says the toast already reached the user (shown, or its landing opened). */
    public boolean isDeliveryConfirmed() {
        final NotifyLogicStateEnum stored = data.getState();
        return stored == NotifyLogicStateEnum.NOTIFIED || stored == NotifyLogicStateEnum.LANDED;
    }

    private boolean isExpired(NotifyGcmMessage message) {
        if (message.ttl == null || userStorage.get().isWithinInterval(message.issue_time, message.ttl)) {
            return false;
        }
        // An expired message that may be shown expired stays, as it did when it was received.
        try {
            final Integer showExpired = message.getNotification().show_expired;
            return showExpired == null || showExpired != 1;
        } catch (NotifyGcmMessage.IllegalContentException e) {
            return true;
        }
    }
}
