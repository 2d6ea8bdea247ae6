/*
 * PRE_SHOW variant of the push toast state: the toast is shown while a content batch is still
 * downloading. resolveState starts the batch, remembers its id, and then shows or restores the
 * toast through the inherited path. Because isContentMissing always returns true here, buildToast
 * shows the toast instead of treating pending content as a cache error. A later
 * NOTIFY_DOWNLOAD_BATCH event whose id matches the stored one moves the message to NOTIFIED once
 * the download succeeds.
 */
package app.notify.state2;

import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.COMPLETED;
import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.NOTIFIED;
import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.PRE_SHOW;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core2.EventStore;
import app.core2.SessionTracker;
import app.notify.UserStorage;
import app.notify.dispatch.NotificationSink;
import api.DeviceInfo2;
import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageType;
import dagger.Lazy;
import appinfo.AppInfo;
import notify.ConfigurableModule;
import notify.image.DownloadManager2;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.IllegalContentException;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

public class PreShowNotifyState extends PushNotifyState {

    /**
     * Id returned by startBatch in resolveState, and null until a batch has started; download
     * events carrying any other id are ignored.
     */
    @Nullable
    public String contentId;

    public PreShowNotifyState(@NonNull NotifyLogicData data,
                              @NonNull Lazy<EventBus> eventBus,
                              @NonNull Lazy<UserStorage> userStorage,
                              @NonNull Lazy<EventStore> statsTracker,
                              @NonNull Lazy<NotificationSink> dispatcher,
                              @NonNull SessionTracker appStateSource,
                              @NonNull Context context,
                              @NonNull DownloadManager2 contentCache,
                              @NonNull AppInfo appInfo,
                              @NonNull DeviceInfo2 deviceInfo,
                              @NonNull Lazy<ConfigurableModule> configurableModule) {
        super(PRE_SHOW, data, eventBus, userStorage, statsTracker, dispatcher, appStateSource, context, contentCache, appInfo, deviceInfo, configurableModule);
    }

    @NonNull
    @Override
    public NotifyLogicStateEnum resolveState(@Nullable NotifyLogicStateEnum prevState) throws IllegalContentException {
        if (guard.isCompleted()) {
            return COMPLETED;
        }
        final String contentId;
        // A null batch id leaves no batch to track, so the message goes straight to NOTIFIED
        // without this state showing the toast.
        if ((contentId = contentCache.startBatch(getContentKey())) == null) {
            logicData.getMessageId();
            return NOTIFIED;
        } else {
            this.contentId = contentId;
        }
        final NotifyLogicStateEnum nextState;
        if (prevState == null) {
            nextState = restoreToast(false);
        } else {
            nextState = showToast();
        }
        // A null result means the toast was shown, and the state stays PRE_SHOW until the download
        // ends. restoreToast(false) can also return COMPLETED when notify_keep_toast is not
        // configured.
        return nextState == null ? PRE_SHOW : nextState;
    }

    @Override
    @Nullable
    public NotifyLogicStateEnum handleAction(@NonNull MessageType action, @NonNull Message msg) {
        if (action == MessageType.NOTIFY_DOWNLOAD_BATCH) {
            final String contentId = (String) EventFactory.getArg(msg, 0);
            final Boolean success = (Boolean) EventFactory.getArg(msg, 1);
            if (!TextUtils.equals(contentId, this.contentId)) {
                return PRE_SHOW;
            } else {
                logicData.getMessageId();
                // success is unboxed here, so the event must carry a non-null second argument.
                if (success) {
                    //= загрузилось
                    return NOTIFIED;
                } else {
                    //= не вышло
                    statsTracker.get().sendMessage("NotifyMessageErrorType", "ContentDownloadError(General)", getEventDetails(), logicData.message.getMetadataJson(), getEventProperties());
                    return PRE_SHOW;
                }
            }
        }
        NotifyLogicStateEnum handled = super.handleAction(action, msg);
        // The superclass answers NOTIFIED for actions it does not handle. That answer is mapped
        // back to PRE_SHOW so unrelated events do not skip the download wait; COMPLETED, null and
        // other results pass through unchanged.
        return handled == NOTIFIED ? PRE_SHOW : handled;
    }

    //= тост показывается, не дожидаясь загрузки контента
    @Override
    public boolean isContentMissing() {
        return true;
    }
}
