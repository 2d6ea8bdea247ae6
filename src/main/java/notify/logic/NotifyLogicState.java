package notify.logic;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.notify.UserStorage;
import dagger.Lazy;
import di.providers.EventBus;
import di.providers.MessageType;
import notify.ConfigurableModule;
import ru.pelraro.libnotify.gcm.NotifyGcmHandler;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

/**
 * One state of a notification logic (the state id names it). resolveState gives the state to move on to when this
 * one is entered from prevState, and handleAction the state that a bus message leads to; returning this state's
 * own id stays here.
 */
public abstract class NotifyLogicState {
    public final NotifyLogicStateEnum state;
    public final NotifyLogicData logicData;
    public final Lazy<EventBus> eventBus;
    public final Lazy<UserStorage> config;
    public final Lazy<ConfigurableModule> configurableModule;

    public NotifyLogicState(NotifyLogicStateEnum state,
                            NotifyLogicData logicData,
                            Lazy<EventBus> eventBus,
                            Lazy<UserStorage> config,
                            Lazy<ConfigurableModule> configurableModule) {
        this.state = state;
        this.logicData = logicData;
        this.eventBus = eventBus;
        this.config = config;
        this.configurableModule = configurableModule;
    }

    public abstract NotifyLogicStateEnum resolveState(NotifyLogicStateEnum prevState) throws NotifyGcmMessage.IllegalContentException;

    public abstract NotifyLogicStateEnum handleAction(MessageType action, Message msg) throws NotifyGcmMessage.IllegalContentException;

    /**
     * Called once the logic has entered this state and resolved where it leads; nothing to do by default.
     */
    public void onEnter() {
    }

    /**
     * Called when the logic leaves this state for next; a state that armed something undoes it here.
     */
    public void onSwitchTo(NotifyLogicStateEnum next) {
    }

    /**
     * The details sent with this state's statistics events: none beyond the message's own.
     */
    public Map<String, String> getEventDetails() {
        return null;
    }

    /**
     * The priority of this state's statistics events, the message's as NotifyGcmHandler gives it.
     */
    public int getEventProperties() {
        return NotifyGcmHandler.getPriority(logicData.message);
    }

    /**
     * The content URLs this state downloads before it shows anything: none by default.
     */
    public List<String> getDownloadUrls() throws NotifyGcmMessage.IllegalContentException {
        return new ArrayList<>();
    }

    /**
     * The images a push toast shows (its icon and its big picture), the batch the push states wait for before the
     * toast is built: PushNotificationBuilder reads them from the same download cache.
     */
    public List<String> getContentKey() throws NotifyGcmMessage.IllegalContentException {
        final NotifyGcmMessage.Notification.Toast toast = logicData.message.getNotification().getToast();
        final List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(toast.icon_url)) {
            urls.add(toast.icon_url);
        }
        if (!TextUtils.isEmpty(toast.big_image_url)) {
            urls.add(toast.big_image_url);
        }
        return urls;
    }
}
