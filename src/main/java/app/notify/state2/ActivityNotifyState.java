/*
 * Handles the LANDED state, in which a landing screen is open for a notification message.
 * resolveState launches NewImageAndTextActivity for the landing named by the toast and records
 * whether that worked. hideActivity decides whether closing the screen ends the message or returns
 * it to NOTIFIED. handleAction lets the superclass react first and otherwise keeps the state at
 * LANDED. The message, its metadata and the event properties all come from the shared logicData.
 */
package app.notify.state2;

import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.COMPLETED;
import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.LANDED;
import static ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum.NOTIFIED;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core2.EventStore;
import app.notify.UserStorage;
import api.DeviceInfo2;
import di.providers.EventBus;
import di.providers.MessageType;
import dagger.Lazy;
import io.NotifyActionHandler;
import java.util.Map;
import json.JsonUtils;
import appinfo.AppInfo;
import notify.ConfigurableModule;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.IllegalContentException;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.Notification.Landing;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.Notification.Toast;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;
import ru.pelraro.libnotify.ui.activities.NewImageAndTextActivity;

public class ActivityNotifyState extends NotifyActionHandler {

    /**
     * Also handed to the superclass constructor; this field is what resolveState uses to start the
     * activity.
     */
    @NonNull
    public final Context context;
    @NonNull
    public final Lazy<EventStore> statsTracker;

    public ActivityNotifyState(@NonNull NotifyLogicData data,
                               @NonNull Lazy<EventBus> eventBus,
                               @NonNull Lazy<EventStore> statsTracker,
                               @NonNull AppInfo appInfo,
                               @NonNull DeviceInfo2 deviceInfo,
                               @NonNull Context context,
                               @NonNull Lazy<UserStorage> userStorage,
                               @NonNull Lazy<ConfigurableModule> configurableModule) {
        super(LANDED, data, eventBus, statsTracker, appInfo, deviceInfo, context, userStorage, configurableModule);

        this.context = context;
        this.statsTracker = statsTracker;
    }

    @NonNull
    @Override
    public NotifyLogicStateEnum resolveState(@Nullable NotifyLogicStateEnum prevState) throws IllegalContentException {
        // A null previous state opens no screen; the message goes to NOTIFIED instead.
        if (prevState == null) {
            return NOTIFIED;
        }
        Toast toast = logicData.message.getNotification().getToast();
        final String landingAlias = toast.landing;
        // The alias is passed through requireAlias before the lookup; an alias with no entry in
        // the landing map ends the message as COMPLETED without opening anything.
        NotifyGcmMessage.requireAlias(landingAlias, "Landing");
        Landing landing = getLandings().get(landingAlias);
        if (landing == null) {
            return COMPLETED;
        }
        try {
            Intent activityIntent = new Intent(context, NewImageAndTextActivity.class);
            // NEW_TASK is needed when the context is not an Activity, and CLEAR_TOP brings an
            // instance of the screen already in the task to the front instead of stacking another
            // one on top.
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activityIntent.putExtra("notification_id", logicData.message.getMessageId());
            activityIntent.putExtra("activity_id", landingAlias);
            // The full message travels as JSON in the extras, together with its id and the landing
            // alias.
            activityIntent.putExtra("message_json", JsonUtils.toJson(logicData.message));
            context.startActivity(activityIntent);
            statsTracker.get().sendMessage("NotifyMessageLandingOpened", landing.getType(), null, logicData.message.getMetadataJson(), getEventProperties());
        } catch (Throwable e) {
            statsTracker.get().sendMessage("NotifyMessageErrorType", "ActivityError", null, logicData.message.getMetadataJson(), getEventProperties());
            return COMPLETED;
        }
        return LANDED;
    }

    @NonNull
    @Override
    public Map<String, Landing> getLandings() throws IllegalContentException {
        return logicData.message.getNotification().getLanding();
    }

    @Override
    public void prepare() {
    }

    @NonNull
    @Override
    public NotifyLogicStateEnum hideActivity() {
        // With notify_keep_activity configured, hiding the screen sends the message back to
        // NOTIFIED and records no dismiss event.
        if (config.get().hasKey("notify_keep_activity")) {
            return NotifyLogicStateEnum.NOTIFIED;
        }
        statsTracker.get().sendMessage("NotifyMessageDismissed", "ActivityHide", null, logicData.message.getMetadataJson(), getEventProperties());
        return COMPLETED;
    }

    @NonNull
    @Override
    public NotifyLogicStateEnum handleAction(@NonNull MessageType action, @NonNull Message msg) throws IllegalContentException {
        // A non-null result from the superclass wins; null means it left the action alone, and the
        // screen stays LANDED.
        NotifyLogicStateEnum superState = super.handleAction(action, msg);
        if (superState != null) {
            return superState;
        }
        return LANDED;
    }
}
