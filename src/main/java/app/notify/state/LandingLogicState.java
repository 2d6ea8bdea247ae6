/*
 * LANDED state for an in-app message. When the app is in the foreground, resolveState opens the
 * landing screen named by the message's inapp_landing alias and logs an opened or an error event.
 * handleAction defers to NotifyActionHandler and maps its results back onto this logic's states.
 * getLandings supplies the base handler with the in-app section's landing map.
 */
package app.notify.state;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import app.core2.EventStore;
import app.core2.SessionTracker;
import app.notify.UserStorage;

import di.providers.EventBus;
import di.providers.MessageType;

import dagger.Lazy;

import java.util.Map;

import notify.ConfigurableModule;
import io.NotifyActionHandler;
import api.DeviceInfo2;
import appinfo.AppInfo;
import json.JsonUtils;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;
import ru.pelraro.libnotify.ui.activities.NewImageAndTextActivity;

public class LandingLogicState extends NotifyActionHandler {
    public final Context context;
    public final Lazy<EventStore> eventStore;
    public final Lazy<SessionTracker> sessionTracker;

    public LandingLogicState(NotifyLogicData logicData, Context context, Lazy<EventBus> eventBus, Lazy<SessionTracker> sessionTracker, Lazy<EventStore> eventStore, AppInfo appInfo, DeviceInfo2 deviceInfo, Lazy<UserStorage> userStorage, Lazy<ConfigurableModule> configurableModule) {
        super(NotifyLogicStateEnum.LANDED, logicData, eventBus, eventStore, appInfo, deviceInfo, context, userStorage, configurableModule);
        this.context = context;
        this.sessionTracker = sessionTracker;
        this.eventStore = eventStore;
    }

    @Override
    public Map<String, NotifyGcmMessage.Notification.Landing> getLandings() throws NotifyGcmMessage.IllegalContentException {
        return this.logicData.message.getInApp().getLanding();
    }

    @Override
    public void prepare() {
    }

    @Override
    public NotifyLogicStateEnum handleAction(MessageType messageType, Message message) throws NotifyGcmMessage.IllegalContentException {
        NotifyLogicStateEnum nextState = super.handleAction(messageType, message);
        // A COMPLETED result from the base handler returns the logic to waiting rather than ending
        // it, and a null result keeps it LANDED.
        if (nextState == NotifyLogicStateEnum.COMPLETED) {
            return NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT;
        }
        return nextState != null ? nextState : NotifyLogicStateEnum.LANDED;
    }

    @Override
    public NotifyLogicStateEnum resolveState(NotifyLogicStateEnum currentState) throws NotifyGcmMessage.IllegalContentException {
        // In the background no activity is started, and the logic goes back to waiting.
        if (!this.sessionTracker.get().getCurrentSession().foreground) {
            return NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT;
        }
        String landingAlias = this.logicData.message.getInApp().inapp_landing;
        NotifyGcmMessage.requireAlias(landingAlias, "InAppLanding");
        Map<String, NotifyGcmMessage.Notification.Landing> landings = this.logicData.message.getInApp().getLanding();
        NotifyGcmMessage.Notification.Landing landing = landings.get(landingAlias);
        // An alias with no matching landing ends the logic without showing anything.
        if (landing == null) {
            return NotifyLogicStateEnum.COMPLETED;
        }
        try {
            Intent intent = new Intent(this.context, NewImageAndTextActivity.class);
            intent.setFlags(335544320);
            // The extras carry the message id, the alias and the whole message as JSON for the
            // landing activity.
            intent.putExtra("notification_id", this.logicData.getMessageId());
            intent.putExtra("activity_id", landingAlias);
            intent.putExtra("message_json", JsonUtils.toJson(this.logicData.message));
            this.context.startActivity(intent);
            // The opened event is sent only after startActivity returns without throwing.
            this.eventStore.get().sendMessage("NotifyMessageLandingOpened", landing.getType(), getEventDetails(), this.logicData.message.getMetadataJson(), getEventProperties());
            return NotifyLogicStateEnum.LANDED;
        } catch (Throwable throwable) {
            this.eventStore.get().sendMessage("NotifyMessageErrorType", "ActivityError", getEventDetails(), this.logicData.message.getMetadataJson(), getEventProperties());
            return NotifyLogicStateEnum.COMPLETED;
        }
    }
}
