/*
 * Drives a push notification toast from display to its end: showing or restoring it, reacting to
 * taps, dismissals, button presses and blocked notifications, and opening landings. resolveState
 * chooses between restoreToast and showToast from the previous state, and both lead to buildToast.
 * buildToast checks the required application state and the minimum time spent in it, then hands a
 * PushNotificationBuilder to the dispatcher. A null from buildToast means the toast was shown, and
 * callers map it to their own waiting state. pushData's notifiedOnce and ignoreContentDownload
 * flags carry state across calls and across states.
 */
package app.notify.state2;

import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.COMPLETED;
import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.INITIAL;
import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.LANDED;
import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.NOTIFIED;
import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.PRE_SHOW;
import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.WAITING_FOR_CONTENT;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.c0_2;

import app.core2.AppSession;
import app.core2.EventStore;
import app.core2.SessionTracker;
import app.notify.UserStorage;
import app.notify.dispatch.NotificationSink;
import app.notify.support.ErrorLogger;
import delivery.Guard;
import api.DeviceInfo2;
import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageType;
import dagger.Lazy;
import io.NotifyLandingHandler;
import java.util.Map;
import appinfo.AppInfo;
import notification.PushNotificationBuilder;
import notify.ConfigurableModule;
import notify.image.DownloadManager2;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.IllegalContentException;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.Notification;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.Notification.Action;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.Notification.Button;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.Notification.Landing;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.Notification.Toast;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;
import ru.pelraro.libnotify.logic.storage.push.NotifyPushLogicData;

public class PushNotifyState extends NotifyLandingHandler {

    @NonNull
    public final Context context;
    @NonNull
    public final DownloadManager2 contentCache;
    @NonNull
    public final Lazy<NotificationSink> dispatcher;
    @NonNull
    public final Lazy<EventStore> statsTracker;

    /**
     * The constructor's data cast to NotifyPushLogicData; data of any other type fails with
     * ClassCastException at construction.
     */
    @NonNull
    public final NotifyPushLogicData pushData;

    @NonNull
    public final SessionTracker appStateSource;
    /**
     * Consulted by resolveState and by the open action, both of which end the message with
     * COMPLETED when isCompleted is true.
     */
    @NonNull
    public final Guard guard;

    public PushNotifyState(@NonNull NotifyLogicStateEnum stateId,
                           @NonNull NotifyLogicData data,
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
        super(stateId, data, eventBus, statsTracker, appInfo, deviceInfo, context, userStorage, configurableModule);

        this.appStateSource = appStateSource;
        this.context = context;
        this.contentCache = contentCache;
        this.dispatcher = dispatcher;
        this.statsTracker = statsTracker;

        pushData = (NotifyPushLogicData) data;

        guard = new Guard(data, userStorage, statsTracker, dispatcher, this);
    }

    @NonNull
    @Override
    public NotifyLogicStateEnum resolveState(@Nullable NotifyLogicStateEnum prevState) throws IllegalContentException {
        if (guard.isCompleted()) {
            return COMPLETED;
        }

        final NotifyLogicStateEnum nextState;
        // No previous state restores the toast as a toast, and LANDED restores it after a landing.
        // WAITING_FOR_CONTENT or PRE_SHOW show it directly, and any other predecessor is logged
        // and ends the message.
        if (prevState == null) {
            nextState = restoreToast(false);
        } else if (prevState == LANDED) {
            nextState = restoreToast(true);
        } else if (prevState == WAITING_FOR_CONTENT || prevState == PRE_SHOW) {
            nextState = showToast();
        } else {
            ErrorLogger.logFormattedError("NotifyPushStateNotified", new RuntimeException(),
                    "Incorrect prev state %s", prevState);
            return COMPLETED;
        }
        if (nextState != null) {
            return nextState;
        }
        // A null from the toast path means the toast is on screen, which is the NOTIFIED state.
        return NOTIFIED;
    }

    public NotifyLogicStateEnum restoreToast(boolean afterLanding) {
        // Restoring needs notify_keep_toast; without it the message ends instead of being shown
        // again. The restore event is labelled Activity after a landing and Toast otherwise.
        if (!config.get().hasKey("notify_keep_toast")) {
            return COMPLETED;
        }
        statsTracker.get().sendMessage("NotifyMessageRestoreStarted", afterLanding ? "Activity" : "Toast", getEventDetails(), logicData.message.getMetadataJson(), getEventProperties());
        return showToast();
    }

    //= true, если докачивать нечего или загрузку контента решили не ждать
    public boolean isContentMissing() throws IllegalContentException {
        // Either condition is enough: once ignoreContentDownload is set, a pending batch no longer
        // holds the toast back.
        return contentCache.startBatch(getContentKey()) == null || pushData.ignoreContentDownload;
    }

    @Override
    @Nullable
    public NotifyLogicStateEnum handleAction(@NonNull MessageType action, @NonNull Message msg) {
        try {

            switch (action) {
                case NOTIFY_MANAGER_OPEN_ACTION: {
                    // The shown notification is cancelled before the guard check, so a tap removes
                    // it even when the message is already finished.
                    dispatcher.get().cancel(logicData.getMessageId());
                    //= лапнули тост
                    if (guard.isCompleted()) {
                        return COMPLETED;
                    }
                    return openToast();
                }
                case NOTIFY_MANAGER_DISMISS_ACTION: {
                    dispatcher.get().cancel(logicData.getMessageId());
                    //= смахнули тост
                    dismissToast();
                    return COMPLETED;
                }
                case NOTIFY_MANAGER_BUTTON_ACTION: {
                    Bundle data = (Bundle) EventFactory.getData(msg);
                    // The notification is cancelled before the button is handled, even if the
                    // index in the Bundle turns out to be invalid.
                    dispatcher.get().cancel(logicData.getMessageId());
                    return handleButtonAction(data);
                }
                case NOTIFICATION_BAR_MANAGER_BLOCKED_BY_USER: {
                    statsTracker.get().sendMessage("NotifyMessageErrorType", "BlockedByUser", getEventDetails(), logicData.message.getMetadataJson(), getEventProperties());
                    return COMPLETED;
                }
            }

        } catch (IllegalContentException e) {
            // handleAction declares no checked exceptions, so content errors escape as
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }

        // Any other action leaves the message in NOTIFIED.
        return NOTIFIED;
    }

    @Nullable
    public final NotifyLogicStateEnum handleButtonAction(@NonNull Bundle data) throws IllegalContentException {
        Notification notification = logicData.message.getNotification();
        Toast toast = notification.getToast();
        // A missing button_index reads as -1 and is rejected by the range check below.
        int buttonIndex = data.getInt("button_index", -1);
        // Out-of-range indexes return logicData.getState() and run no actions. For example, with 2
        // buttons only indexes 0 and 1 are accepted.
        if (buttonIndex < 0 || buttonIndex >= toast.getButtons().length) {
            return logicData.getState();
        }
        Button button = toast.getButtons()[buttonIndex];

        Map<String, Landing> landings = notification.getLanding();
        // The button's landing alias is resolved against the message's landing map before
        // requireAlias is applied to it.
        Landing buttonLanding = Notification.resolveLanding(button.landing, landings);
        NotifyGcmMessage.requireAlias(button.landing, "Landing");

        NotifyLogicStateEnum nextState = openLanding(buttonLanding);
        // Button actions run only when opening the landing yields a state other than
        // logicData.getState().
        if (nextState != logicData.getState()) {
            // A button without actions uses EMPTY_ACTIONS, so executeActions always receives an
            // array.
            Action[] actions = button.actions == null ? NotifyGcmMessage.EMPTY_ACTIONS : button.actions;
            executeActions(actions);
        }
        return nextState;
    }

    @Nullable
    public final NotifyLogicStateEnum openToast() throws IllegalContentException {
        Notification notification = logicData.message.getNotification();
        Toast toast = notification.getToast();
        Map<String, Landing> landings = notification.getLanding();
        // The toast's own landing alias selects the landing opened by a tap. As with buttons, the
        // open actions run only when opening the landing changes the state.
        Landing mainLanding = Notification.resolveLanding(toast.landing, landings);
        NotifyGcmMessage.requireAlias(toast.landing, "Landing");
        NotifyLogicStateEnum nextState = openLanding(mainLanding);
        if (nextState != logicData.getState()) {
            Action[] actions = toast.open_actions == null ? NotifyGcmMessage.EMPTY_ACTIONS : toast.open_actions;
            executeActions(actions);
        }
        return nextState;
    }

    public final void dismissToast() throws IllegalContentException {
        // The dismiss event is sent before the dismiss actions run, and null dismiss actions
        // become EMPTY_ACTIONS.
        statsTracker.get().sendMessage("NotifyMessageDismissed", "Toast", getEventDetails(), logicData.message.getMetadataJson(), getEventProperties());
        Toast toast = logicData.message.getNotification().getToast();
        Action[] actions = toast.dismiss_actions == null ? NotifyGcmMessage.EMPTY_ACTIONS : toast.dismiss_actions;
        executeActions(actions);
    }

    public NotifyLogicStateEnum showToast() {
        // Any Throwable from building is reported as ToastBuildError and ends the message,
        // including the missing required_application_state error; a null from buildToast passes
        // through unchanged.
        try {
            return buildToast();
        } catch (Throwable t) {
            logicData.getMessageId();
            statsTracker.get().sendMessage("NotifyMessageErrorType", "ToastBuildError", getEventDetails(), logicData.message.getMetadataJson(), getEventProperties());
            return COMPLETED;
        }
    }

    @Nullable
    public final NotifyLogicStateEnum buildToast() throws IllegalContentException {

        // When the content needs no further wait, the toast is shown subject to the
        // application-state rules; otherwise the content-cache branch at the end runs.
        if (isContentMissing()) {

            AppSession appSession = appStateSource.getCurrentSession();
            Notification notification = logicData.message.getNotification();
            NotifyGcmMessage.ApplicationState requiredState = notification.required_application_state;
            if (requiredState == null) {
                throw new IllegalContentException("required_application_state (AppStateCondition) cannot be null!");
            }

            //= код причины отказа для c0_2.i0
            int rejectReason = 3;
            boolean hide;
            // FOREGROUND hides the toast while the session is not in the foreground and keeps the
            // default reason 3. BACKGROUND hides it while the session is in the foreground, with
            // reason 2. Any other value always hides it, with reason 6.
            switch (requiredState) {
                case ANY: {
                    hide = false;
                    break;
                }
                case FOREGROUND: {
                    hide = !appSession.foreground;
                    break;
                }
                case BACKGROUND: {
                    hide = appSession.foreground;
                    if (hide) {
                        rejectReason = 2;
                    }
                    break;
                }
                default: {
                    rejectReason = 6;
                    hide = true;
                    break;
                }
            }
            //= для ANY минимальное время в состоянии не проверяется
            if (!hide && requiredState != NotifyGcmMessage.ApplicationState.ANY) {
                Long minAppStateTime = notification.min_application_state_time;
                appSession.getDurationMillis();
                // The app must have stayed in the required state longer than
                // min_application_state_time. With a minimum of 5000 and a session duration of
                // 5000 ms, the toast is rejected with reason 4 for BACKGROUND or 5 for FOREGROUND,
                // while 5001 ms passes. A null minimum never rejects.
                hide = minAppStateTime != null && appSession.getDurationMillis() <= minAppStateTime;
                if (hide) {
                    rejectReason = requiredState == NotifyGcmMessage.ApplicationState.BACKGROUND ? 4 : 5;
                }
            }

            if (hide) {
                // A rejection sends NotifyMessageRejected with c0_2.i0(rejectReason) as its value
                // and ends the message without showing anything.
                statsTracker.get().sendMessage("NotifyMessageRejected", c0_2.i0(rejectReason), getEventDetails(), logicData.message.getMetadataJson(), getEventProperties());
                return COMPLETED;
            }

            // The builder's last flag is true when the guard reports delivery both marked and
            // confirmed, or when this message was already shown before.
            boolean firstDelivery = guard.isDeliveryMarked() && guard.isDeliveryConfirmed();
            PushNotificationBuilder notification1 = new PushNotificationBuilder(context, contentCache, logicData.message,
                    firstDelivery || pushData.notifiedOnce);
            dispatcher.get().show(notification1);
            // Set after the first show, so every later rebuild of this message passes true to the
            // builder.
            pushData.notifiedOnce = true;
            return null;
        }

        logicData.getMessageId();
        // Content is still pending here. Without notify_restore_content this counts as a cache
        // error that ends the message. With it, the flow restarts from INITIAL, which again
        // chooses between waiting for content and PRE_SHOW.
        if (!config.get().hasKey("notify_restore_content")) {
            statsTracker.get().sendMessage("NotifyMessageErrorType", "ContentCacheError", getEventDetails(), logicData.message.getMetadataJson(), getEventProperties());
            return COMPLETED;
        } else {
            statsTracker.get().sendMessage("NotifyMessageRestoreStarted", "Content", getEventDetails(), logicData.message.getMetadataJson(), getEventProperties());
            return INITIAL;
        }
    }
}
