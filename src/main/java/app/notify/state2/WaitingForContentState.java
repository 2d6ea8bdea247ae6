/*
 * Waits for a notification's content to download before it is shown, under a deadline measured
 * from the message timestamp. resolveState first arms a timeout alarm through scheduleTimeout,
 * then starts the download batch and remembers its id. A matching NOTIFY_DOWNLOAD_BATCH success
 * leads to NOTIFIED, and so does an expired timeout. The timeout path first sets
 * ignoreContentDownload so the toast is built without content. onSwitchTo cancels the alarm using
 * the same action and notification_id it was scheduled with.
 */
package app.notify.state2;

import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.COMPLETED;
import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.NOTIFIED;
import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.WAITING_FOR_CONTENT;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core2.EventStore;
import app.notify.UserStorage;
import app.notify.dispatch.NotificationSink;
import delivery.Guard;
import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageType;
import dagger.Lazy;
import notify.logic.NotifyLogicState;
import notify.ConfigurableModule;
import notify.core.worker.AlarmReceiverHolder;
import notify.image.DownloadManager2;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.IllegalContentException;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;
import ru.pelraro.libnotify.logic.storage.push.NotifyPushLogicData;
import ru.pelraro.notify.core.utils.AlarmReceiver;

public class WaitingForContentState extends NotifyLogicState {

    @NonNull
    public final DownloadManager2 contentCache;
    @NonNull
    public final Lazy<AlarmReceiverHolder> alarmProvider;
    @NonNull
    public final Lazy<EventStore> statsTracker;

    @NonNull
    public final Guard guard;

    @NonNull
    public final NotifyPushLogicData pushData;

    /**
     * Id from startBatch; download events for other ids leave the state unchanged.
     */
    @Nullable
    public String contentId;

    public WaitingForContentState(@NonNull NotifyLogicData data,
                                  @NonNull DownloadManager2 contentCache,
                                  @NonNull Lazy<EventBus> eventBus,
                                  @NonNull Lazy<UserStorage> userStorage,
                                  @NonNull Lazy<EventStore> statsTracker,
                                  @NonNull Lazy<NotificationSink> dispatcher,
                                  @NonNull Lazy<AlarmReceiverHolder> alarmProvider,
                                  @NonNull Lazy<ConfigurableModule> configurableModule) {
        super(WAITING_FOR_CONTENT, data, eventBus, userStorage, configurableModule);

        this.contentCache = contentCache;
        this.alarmProvider = alarmProvider;
        this.statsTracker = statsTracker;

        // data must be NotifyPushLogicData or the cast throws; checkTimeout writes its
        // ignoreContentDownload flag.
        pushData = (NotifyPushLogicData) data;

        guard = new Guard(data, userStorage, statsTracker, dispatcher, this);
    }

    @NonNull
    @Override
    public NotifyLogicStateEnum resolveState(@Nullable NotifyLogicStateEnum prevState)
            throws IllegalContentException {
        if (guard.isCompleted()) {
            return COMPLETED;
        }
        // If the deadline has already passed, scheduleTimeout returns checkTimeout's NOTIFIED and
        // the download is never started.
        NotifyLogicStateEnum scheduleState = scheduleTimeout();
        if (WAITING_FOR_CONTENT != scheduleState) {
            return scheduleState;
        }
        final String contentId;
        // A null batch id leaves no batch to wait for, so the message moves on to NOTIFIED at
        // once.
        if ((contentId = contentCache.startBatch(getContentKey())) == null) {
            logicData.getMessageId();
            return NOTIFIED;
        } else {
            this.contentId = contentId;
        }
        return WAITING_FOR_CONTENT;
    }

    @NonNull
    @Override
    public NotifyLogicStateEnum handleAction(@NonNull MessageType action, @NonNull Message msg) {

        switch (action) {
            case NOTIFY_CHECK_TIMEOUT_NOTIFICATIONS: {
                Bundle data = (Bundle) EventFactory.getData(msg);
                String notificationId = data.getString("notification_id");
                // Alarms carry the message id as notification_id; an alarm for another message, or
                // one with no id, is ignored.
                if (notificationId == null || !notificationId.equals(logicData.getMessageId())) {
                    return WAITING_FOR_CONTENT;
                }
                return checkTimeout();
            }
            case NOTIFY_DOWNLOAD_BATCH: {
                final String contentId = (String) EventFactory.getArg(msg, 0);
                // As in PRE_SHOW, success is unboxed and must not be null. A failed download is
                // reported but the state keeps waiting, leaving the outcome to the timeout.
                final Boolean success = (Boolean) EventFactory.getArg(msg, 1);
                if (!TextUtils.equals(contentId, this.contentId)) {
                    return WAITING_FOR_CONTENT;
                } else {
                    logicData.getMessageId();
                    if (success) {
                        //= загрузилось
                        return NOTIFIED;
                    } else {
                        statsTracker.get().sendMessage("NotifyMessageErrorType", "ContentDownloadError(General)", getEventDetails(), logicData.message.getMetadataJson(), getEventProperties());
                        return WAITING_FOR_CONTENT;
                    }
                }
            }

        }

        return WAITING_FOR_CONTENT;
    }

    @Override
    public void onSwitchTo(NotifyLogicStateEnum next) {
        // The cancel runs whatever next is, and matches the alarm by the action and
        // notification_id extra that scheduleTimeout sets.
        AlarmReceiver.AlarmBuilder alarm = alarmProvider.get().getAlarmReceiver();
        String alarmAction = MessageType.NOTIFY_CHECK_TIMEOUT_NOTIFICATIONS.name();
        alarm.intent.setAction(alarmAction);
        alarm.putExtra("notification_id", logicData.getMessageId());
        alarm.cancel();
    }

    public final NotifyLogicStateEnum checkTimeout() {
        // Age of the message in milliseconds since its timestamp, compared with the timeout taken
        // from config's getAppVersionCode().
        long expired = System.currentTimeMillis() - logicData.message.timestamp;

        long timeout = config.get().getAppVersionCode();
        logicData.getMessageId();

        // Before the deadline the alarm is re-armed. With a timeout of 30000 and an age of 10000,
        // the state keeps waiting and a new alarm is set for 21000 ms.
        if (expired < timeout) {
            scheduleTimeout();
            return WAITING_FOR_CONTENT;
        }

        // The expiry event carries the current state as its value. Setting ignoreContentDownload
        // below makes PushNotifyState.isContentMissing return true.
        statsTracker.get().sendMessage("NotifyMessageContentDownloadTimeoutExpired", logicData.getState(), getEventDetails(), logicData.message.getMetadataJson(), getEventProperties());
        //= показываем без контента
        pushData.ignoreContentDownload = true;
        return NOTIFIED;
    }

    public final NotifyLogicStateEnum scheduleTimeout() {
        long timeout = config.get().getAppVersionCode().intValue();
        // Time left until the deadline plus one second, so the alarm fires after it. A timeout of
        // 30000 and an age of 31500 give -500, and checkTimeout runs immediately instead of
        // scheduling.
        long untilExpired = timeout - (System.currentTimeMillis() - logicData.message.timestamp) + 1000L;
        logicData.getMessageId();
        // Only a negative remainder triggers checkTimeout directly; a remainder between 0 and 1000
        // ms, reached just after the deadline, is still scheduled.
        if (untilExpired < 0L) {
            return checkTimeout();
        }

        AlarmReceiver.AlarmBuilder alarm = alarmProvider.get().getAlarmReceiver();
        // The alarm's action is NOTIFY_CHECK_TIMEOUT_NOTIFICATIONS, the same action handleAction
        // matches, and its notification_id extra feeds the id check there.
        String alarmAction = MessageType.NOTIFY_CHECK_TIMEOUT_NOTIFICATIONS.name();
        alarm.intent.setAction(alarmAction);
        alarm.putExtra("notification_id", logicData.getMessageId());
        alarm.setInterval(untilExpired);
        alarm.schedule();
        return WAITING_FOR_CONTENT;
    }
}
