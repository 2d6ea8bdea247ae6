/*
 * Tracks one PrimaryNotifyLogic per banner message id in bannerLogics and keeps the banner data
 * persisted in NotifyBannerStorage under the same ids. handleMessage is the event-bus entry point
 * and routes by MessageType. Server responses and push messages create or replace banners through
 * handleBannerMessage and startDrasaZa. Removal events go through removeByMessage and
 * removeBanner, and per-banner events reach one logic through processMessage. A refresh either
 * asks for a settings update first, and refreshes again when the InstanceApiResponse arrives, or
 * sends a banner request listing the known banners.
 */
package app.notify.banner;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.notify.NotifyComponent;
import app.notify.UserStorage;
import app.notify.support.ErrorLogger;
import app.notify2.NotifyBannerStorage;
import appinfo.AppInfo;
import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageHandler;
import di.providers.MessageType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import dagger.Lazy;
import app.notify5.PrimaryNotifyLogic;
import network.Log2;
import api.DeviceInfo2;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.banner.NotifyDrasaZaData;
import ru.pelraro.libnotify.requests.RequestTimestamp;
import ru.pelraro.libnotify.requests.response.InstanceApiResponse;
import ru.pelraro.libnotify.requests.response.NotifyBannerResponse;
import ru.pelraro.notify.core.requests.response.ResponseBase;
import app.core2.EventStore;
import app.device2.Preferences;
import notify2.MessageListener;
import notify2.MessageSelector;

public class BannerManager implements MessageHandler {
    public final notify.NotifyComponent.Settings2 featureFlags;
    public final Lazy<AppInfo> analyticsProvider;
    public final Lazy<DeviceInfo2> requestFactoryProvider;
    public final Lazy<UserStorage> settingsProvider;
    public final Lazy<EventStore> statsProvider;

    public final NotifyBannerStorage bannerStorage;
    public final EventBus router;
    public final NotifyComponent logicConfig;

    /**
     * Set when refreshBanners defers to a settings update. It is cleared, and the refresh
     * repeated, when a later SERVER_ACTION_RESULT carries an InstanceApiResponse.
     */
    public boolean refreshPending;
    /**
     * Live logic per message id. removeBanner changes storage only for ids present here, so this
     * map decides what can be removed.
     */
    public final Map<String, PrimaryNotifyLogic> bannerLogics;

    public BannerManager(EventBus router, Lazy<AppInfo> analyticsProvider, Lazy<DeviceInfo2> requestFactoryProvider, Lazy<UserStorage> settingsProvider, Lazy<EventStore> statsProvider, notify.NotifyComponent.Settings2 featureFlags, Preferences storageConfig, NotifyComponent logicConfig) {
        this.refreshPending = false;
        this.bannerLogics = new HashMap<>();
        this.router = router;
        this.analyticsProvider = analyticsProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.settingsProvider = settingsProvider;
        this.featureFlags = featureFlags;
        this.bannerStorage = new NotifyBannerStorage(storageConfig);
        this.logicConfig = logicConfig;
        this.statsProvider = statsProvider;
    }

    /**
     * If tracking is not allowed and the user id pair is missing or has an empty first value,
     * neither branch runs and nothing is sent.
     */
    public final void refreshBanners() {
        if (this.settingsProvider.get().isTrackingAllowed()) {
            this.refreshPending = true;
            this.router.post(EventFactory.create(MessageType.NOTIFY_API_SETTINGS_UPDATE_NOW, null));
        } else if (this.settingsProvider.get().getUserIdPair() != null && !TextUtils.isEmpty(this.settingsProvider.get().getUserIdPair().first)) {
            // The request lists each live banner's message id with its banner timestamp. Example:
            // three logics, one of whose messages has no banner, give two entries plus one logged
            // error.
            List<RequestTimestamp> timestamps = new ArrayList<>(this.bannerLogics.size());
            Iterator iterator = this.bannerLogics.values().iterator();

            while (iterator.hasNext()) {
                PrimaryNotifyLogic drasaZa = (PrimaryNotifyLogic) iterator.next();
                NotifyGcmMessage message = drasaZa.data.message;
                NotifyGcmMessage.Banner bannerSettings = message.banner;
                if (bannerSettings != null) {
                    timestamps.add(new RequestTimestamp(message.getMessageId(), bannerSettings.timestamp));
                } else {
                    ErrorLogger.logFormattedError("NotifyBannerManager", new IllegalArgumentException(), "Not found Banner in Banner message %s", new Object[]{message.getMessageId()});
                }
            }

            // Pending user storage data is flushed before the banner request is executed.
            this.settingsProvider.get().flushPending();
            Log2.execute("NotifyBannerManager", this.analyticsProvider.get(), this.requestFactoryProvider.get().createBannerRequest(timestamps));
        }

    }

    public final void handleBannerMessage(NotifyGcmMessage message) {
        // When message.isDeleted() holds, the message removes its banner instead of adding one.
        if (message.isDeleted()) {
            this.removeByMessage(message);
        } else {
            // A zero timestamp is replaced with the time of receipt before the data is stored.
            if (message.timestamp == 0L) {
                message.timestamp = System.currentTimeMillis();
            }

            NotifyDrasaZaData messageData = new NotifyDrasaZaData(message);
            String messageId = messageData.message.getMessageId();
            // Storage is reloaded before the id check. A known id first posts NOTIFY_BANNER_REMOVE
            // for the old banner and counts as "Updated". The new data then overwrites the stored
            // entry and a new logic replaces the map entry.
            this.bannerStorage.load();
            String messageStatsEvent;
            if (this.bannerStorage.items.containsKey(messageId)) {
                this.router.post(EventFactory.create(MessageType.NOTIFY_BANNER_REMOVE, messageData.message.getMessageId()));
                messageStatsEvent = "Updated";
            } else {
                messageStatsEvent = "Received";
            }

            this.statsProvider.get().sendMessage("BannerStatus", messageStatsEvent, null, message.getMetadataJson(), 1);
            this.bannerStorage.put(messageData.message.getMessageId(), messageData);
            this.startDrasaZa(messageData);
        }
    }

    /**
     * The logic is put into the map before resumeState, so if resumeState throws, removeBanner
     * finds the entry and deletes the stored data too. If the constructor throws, no entry exists
     * and removeBanner changes nothing.
     */
    public final void startDrasaZa(NotifyDrasaZaData logicData) {
        try {
            PrimaryNotifyLogic drasaZa = new PrimaryNotifyLogic(logicData, this.logicConfig);
            this.bannerLogics.put(logicData.getMessageId(), drasaZa);
            drasaZa.resumeState();
        } catch (Exception exception) {
            ErrorLogger.logFormattedError("NotifyBannerManager", exception, "Failed to init notify banner logic %s (%s)", new Object[]{logicData.getMessageId(), logicData.message.getMetadataJson()});
            this.statsProvider.get().sendMessage("NotifyMessageErrorType", "Invalid", null, logicData.message.getMetadataJson(), 1);
            this.removeBanner(logicData.getMessageId());
        }

    }

    /**
     * Routes a message to the one logic registered under id. It returns false for an empty id, an
     * unknown id, or an IllegalContentException, which is logged.
     */
    public final boolean processMessage(Message message, String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        } else {
            PrimaryNotifyLogic drasaZa = this.bannerLogics.get(id);
            if (drasaZa == null) {
                return false;
            } else {
                try {
                    return drasaZa.handleMessage(message);
                } catch (NotifyGcmMessage.IllegalContentException exception) {
                    ErrorLogger.logFormattedError("NotifyBannerManager", exception, "Error while processing %s on message logic %s", new Object[]{message, drasaZa.data.getMessageId()});
                    return false;
                }
            }
        }
    }

    /**
     * The remove event and the "Removed" stat are sent only when a live logic was actually
     * removed.
     */
    public final boolean removeByMessage(NotifyGcmMessage message) {
        String messageId = message.getMessageId();
        if (this.removeBanner(messageId)) {
            this.router.post(EventFactory.create(MessageType.NOTIFY_BANNER_REMOVE, message.getMessageId()));
            this.statsProvider.get().sendMessage("BannerStatus", "Removed", null, message.getMetadataJson(), 1);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Storage is reloaded and saved only if it actually held the id, which avoids a needless
     * write.
     */
    public final boolean removeBanner(String id) {
        if (this.bannerLogics.remove(id) != null) {
            this.bannerStorage.load();
            if (this.bannerStorage.items.remove(id) != null) {
                this.bannerStorage.save();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        boolean debug = this.featureFlags.debug;
        MessageType messageId = EventFactory.extractType(message, "NotifyBannerManager", debug ? 1 : 3);
        // Without the "notify_use_banner" key, every message is declined with false before any
        // routing.
        if (!this.settingsProvider.get().hasKey("notify_use_banner")) {
            messageId.name();
            return false;
        } else {
            PrimaryNotifyLogic logic;
            NotifyGcmMessage gcmMessage;
            switch (messageId) {
                case SERVER_ACTION_RESULT:
                    ResponseBase response = (ResponseBase) EventFactory.extractData(message);
                    boolean isBanner = false;
                    // A successful banner response counts as handled whenever its list is
                    // non-null, even if empty, and each message is processed in order. Otherwise,
                    // only an InstanceApiResponse returns true, and it also runs a deferred
                    // refresh; any other response returns false.
                    if (response instanceof NotifyBannerResponse && response.isSuccessful()) {
                        NotifyBannerResponse bannerResponse = (NotifyBannerResponse) response;
                        if (bannerResponse.banner_messages != null) {
                            for (NotifyGcmMessage bannerMessage : bannerResponse.banner_messages) {
                                this.handleBannerMessage(bannerMessage);
                            }

                            isBanner = true;
                        }
                    }

                    if (!isBanner) {
                        boolean isInstance = false;
                        if (response instanceof InstanceApiResponse) {
                            isInstance = true;
                            if (this.refreshPending) {
                                this.refreshPending = false;
                                this.refreshBanners();
                            }
                        }

                        if (!isInstance) {
                            return false;
                        }
                    }

                    return true;
                case APP_STATE_TRACKER_APP_OPENED:
                    // App opening triggers a refresh only when user storage reports the feature
                    // enabled.
                    if (this.settingsProvider.get().isEnabled()) {
                        this.refreshBanners();
                        return true;
                    }

                    return false;
                case NOTIFY_BANNER_FETCH_DATA:
                    this.refreshBanners();
                    return true;
                case NOTIFY_GCM_HANDLER_MESSAGE_RECEIVED:
                    gcmMessage = (NotifyGcmMessage) EventFactory.extractData(message);

                    NotifyGcmMessage.MessageType messageType;
                    try {
                        // A message whose type cannot be read is declined. BANNER messages are
                        // stored and started, FETCH_CONTENT triggers a refresh, and other types
                        // return false.
                        messageType = gcmMessage.getType();
                    } catch (NotifyGcmMessage.IllegalContentException exception) {
                        return false;
                    }

                    if (messageType == NotifyGcmMessage.MessageType.BANNER) {
                        this.handleBannerMessage(gcmMessage);
                        return true;
                    }

                    if (messageType == NotifyGcmMessage.MessageType.FETCH_CONTENT) {
                        this.refreshBanners();
                        return true;
                    }

                    return false;
                case NOTIFY_BANNER_REMOVE:
                case NOTIFY_DOWNLOAD_BATCH:
                    // Broadcast to every logic over a copy, so the map can change during handling
                    // without breaking the loop. The result is the AND of all answers; a logic
                    // that throws is logged and leaves the result unchanged.
                    if (this.bannerLogics.isEmpty()) {
                        return false;
                    }

                    boolean handled = true;
                    for (PrimaryNotifyLogic notifyLogic : new LinkedList<>(this.bannerLogics.values())) {
                        try {
                            handled &= notifyLogic.handleMessage(message);
                        } catch (NotifyGcmMessage.IllegalContentException exception) {

                            ErrorLogger.logFormattedError("NotifyBannerManager", exception, "Error while processing %s on message logic %s", message, notifyLogic.data.getMessageId());
                        }
                    }

                    return handled;
                case NOTIFY_INCORRECT_SIGNATURE:
                case NOTIFY_API_CHANGE_USER_ID:
                    // A copy is needed because removeByMessage deletes from bannerLogics while
                    // this loop runs; every banner is removed with its event and stat.
                    List<PrimaryNotifyLogic> logics = new ArrayList<>(this.bannerLogics.values());

                    for (PrimaryNotifyLogic value : logics) {
                        logic = value;
                        this.removeByMessage(logic.data.message);
                    }

                    return true;
                case NOTIFICATION_BAR_MANAGER_BLOCKED_BY_USER:
                case NOTIFY_MANAGER_LANDING_RENDER_FAILED:
                    return this.processMessage(message, (String) EventFactory.extractData(message));
                case NOTIFY_MANAGER_BANNER_SHOW:
                    // Only messages whose logic state is LANDED are offered to the selector, and
                    // the list may be empty. The listener receives whatever the selector returns.
                    MessageListener listener = (MessageListener) EventFactory.extractArgument(message, 0);
                    MessageSelector selector = (MessageSelector) EventFactory.extractArgument(message, 1);
                    List<NotifyGcmMessage> messages = new LinkedList<>();

                    for (PrimaryNotifyLogic notifyLogic : this.bannerLogics.values()) {

                        if (((NotifyDrasaZaData) notifyLogic.data).getState() == NotifyLogicStateEnum.LANDED) {
                            NotifyDrasaZaData landedData = (NotifyDrasaZaData) notifyLogic.data;
                            messages.add(landedData.message);
                        }
                    }

                    listener.onMessage(selector.selectMessage(messages));
                    return true;
                case NOTIFY_MANAGER_ICON_ACTION:
                    return this.processMessage(message, ((Bundle) EventFactory.extractData(message)).getString("notification_id"));
                case NOTIFY_MANAGER_MESSAGE_UPDATE_DATA:
                    // Overwrites the persisted data with the live logic's current data, but only
                    // when both a stored entry and a live logic exist for the id.
                    String logicId = (String) EventFactory.extractData(message);
                    this.bannerStorage.load();
                    NotifyDrasaZaData logicData = (NotifyDrasaZaData) this.bannerStorage.items.get(logicId);

                    logic = this.bannerLogics.get(logicId);
                    if (logicData != null && logic != null) {
                        NotifyDrasaZaData updatedData = (NotifyDrasaZaData) logic.data;
                        this.bannerStorage.load();
                        this.bannerStorage.items.put(logicId, updatedData);
                        this.bannerStorage.save();
                        return true;
                    }

                    return false;
                case NOTIFY_STATE_DELAYED_MESSAGE:
                case NOTIFY_MANAGER_REQUEST_DATA:
                case NOTIFY_STATE_SWITCH:
                    // For these three types the target logic's id is the message's first argument,
                    // not its data.
                    return this.processMessage(message, (String) EventFactory.extractArgument(message, 0));
                default:
                    return false;
            }
        }
    }
}
