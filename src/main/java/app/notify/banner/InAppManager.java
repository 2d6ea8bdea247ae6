/*
 * Keeps one SecondaryNotifyLogic per in-app message id in logicsByKey and mirrors their data in a
 * NotifyInAppTable, reacting to bus messages delivered to handleMessage. In-app messages arrive
 * from GCM or from a server response and go through handleInAppMessage. There they are persisted
 * and started through startLogic, and they leave through removeMessage and removeLogic, which
 * clear both the map and the table. fetchInApps builds its request from the timestamps of the
 * running logics; when tracking is allowed it first asks for a settings update and sets
 * awaitingInstanceUpdate, so the fetch is retried once an InstanceApiResponse arrives. UI actions
 * and state events go to one logic by id or to all of them.
 */
package app.notify.banner;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageHandler;
import di.providers.MessageType;

import network.Log2;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.storage.inapp.NotifyInAppLogicData;
import ru.pelraro.libnotify.requests.RequestTimestamp;
import ru.pelraro.libnotify.requests.response.InstanceApiResponse;
import ru.pelraro.libnotify.requests.response.NotifyInAppResponse;
import ru.pelraro.notify.core.requests.response.ResponseBase;

import app.core2.EventStore;
import app.core2.SessionTracker;

import app.device2.Preferences;

import app.notify.NotifyComponent;
import app.notify.UserStorage;

import app.notify.inapp.NotifyInAppTable;

import app.notify5.NotifyLogic;
import app.notify5.SecondaryNotifyLogic;

import app.notify.support.ErrorLogger;

import dagger.Lazy;
import appinfo.AppInfo;
import api.DeviceInfo2;

public class InAppManager implements MessageHandler {
    public final EventBus messageBus;
    public final Lazy<AppInfo> infoProvider;
    public final Lazy<DeviceInfo2> requestFactoryProvider;
    public final Lazy<UserStorage> settingsProvider;
    public final notify.NotifyComponent.Settings2 config;
    public final NotifyInAppTable storage;
    public final NotifyComponent logicContext;
    public final Lazy<EventStore> trackerProvider;
    public final Lazy<SessionTracker> userProvider;

    /**
     * Running logics keyed by message id; removeLogic deletes a key from both this map and
     * storage.items. Start-up in MessageSubscriptions throws if a stored id is already present
     * here.
     */
    public final Map<String, SecondaryNotifyLogic> logicsByKey = new HashMap<>();
    /**
     * Set when fetchInApps defers to a settings update; SERVER_ACTION_RESULT clears it and calls
     * fetchInApps once on the next InstanceApiResponse.
     */
    public boolean awaitingInstanceUpdate = false;

    public InAppManager(final EventBus messageBus,
                        final Lazy<AppInfo> infoProvider,
                        final Lazy<DeviceInfo2> requestFactoryProvider,
                        final Lazy<UserStorage> settingsProvider,
                        final Lazy<EventStore> trackerProvider,
                        final Lazy<SessionTracker> userProvider,
                        final notify.NotifyComponent.Settings2 config,
                        final Preferences logicStorageProvider,
                        final NotifyComponent logicContext) {
        this.messageBus = messageBus;
        this.infoProvider = infoProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.settingsProvider = settingsProvider;
        this.config = config;
        // The table is built from the Preferences passed in, and that Preferences is not kept as a
        // field.
        this.storage = new NotifyInAppTable(logicStorageProvider);
        this.logicContext = logicContext;
        this.trackerProvider = trackerProvider;
        this.userProvider = userProvider;
    }

    /**
     * Sends one request listing a RequestTimestamp (message id, inApp.timestamp) for each running
     * logic whose message has an inapp part. Logics without one are logged and skipped. Nothing is
     * sent when the user id pair is null or its first part is empty. Example: three running
     * logics, one lacking inapp, give a request with two entries.
     */
    public final void fetchInApps() {
        // With tracking allowed, only a settings update is requested here; the actual fetch runs
        // later from SERVER_ACTION_RESULT because awaitingInstanceUpdate is set.
        if (settingsProvider.get().isTrackingAllowed()) {
            awaitingInstanceUpdate = true;
            messageBus.post(EventFactory.create(MessageType.NOTIFY_API_SETTINGS_UPDATE_NOW, null));
            return;
        }

        if (settingsProvider.get().getUserIdPair() == null) {
            return;
        }

        if (TextUtils.isEmpty(settingsProvider.get().getUserIdPair().first)) {
            return;
        }

        // Capacity is the logic count, the most entries the list can receive.
        final ArrayList<RequestTimestamp> urls = new ArrayList<>(logicsByKey.size());
        for (SecondaryNotifyLogic secondaryNotifyLogic : logicsByKey.values()) {
            final NotifyGcmMessage message = secondaryNotifyLogic.data.message;
            final NotifyGcmMessage.InApp inApp = message.inapp;
            if (inApp == null) {
                ErrorLogger.logFormattedError("NotifyInAppManager", new IllegalArgumentException(), "Not found InApp in InApp message %s", message.getMessageId());
                continue;
            }
            urls.add(new RequestTimestamp(message.getMessageId(), inApp.timestamp));
        }
        settingsProvider.get().clearAll();
        Arrays.toString(urls.toArray());
        // The request is built even from an empty list, so with no running logics a request with
        // no entries is still sent.
        Log2.execute("NotifyInAppManager", infoProvider.get(), requestFactoryProvider.get().createInAppRequest(urls));
    }

    /**
     * If e() is true for the message, its running logic is removed. Otherwise the message is
     * merged with any stored entry under message.getMessageId(), persisted, and a new logic is started for
     * it.
     */
    public final void handleInAppMessage(final NotifyGcmMessage message) {
        if (message.isDeleted()) {
            removeMessage(message);
        } else {
            // A zero timestamp is replaced with the current time, so the value later sent by
            // fetchInApps for this message is non-zero.
            if (message.timestamp == 0) {
                message.timestamp = System.currentTimeMillis();
            }
            // The stored entry for this id, or null, is passed to the NotifyInAppLogicData
            // constructor along with the current session description.
            storage.load();
            NotifyInAppLogicData old = storage.items.get(message.getMessageId());
            NotifyInAppLogicData newData = new NotifyInAppLogicData(message, old, userProvider.get().getCurrentSession().getDescription());
            // Reloaded before the containsKey check, which picks between the "Updated" and
            // "Received" status events.
            storage.load();
            if (storage.items.containsKey(newData.message.getMessageId())) {
                // If the data built from the merge reports its message as deleted,
                // NOTIFY_INAPP_REMOVE is posted for that id; the data is still stored and a logic
                // started below.
                if (newData.message.isDeleted()) {
                    messageBus.post(EventFactory.create(MessageType.NOTIFY_INAPP_REMOVE, newData.message.getMessageId()));
                }
                trackerProvider.get().sendMessage("InAppStatus", "Updated", null, message.getMetadataJson(), 1);
            } else {
                trackerProvider.get().sendMessage("InAppStatus", "Received", null, message.getMetadataJson(), 1);
            }
            // Stored before startLogic; startLogic's put into logicsByKey replaces any logic
            // already running under the same id without removing it first.
            storage.put(newData.message.getMessageId(), newData);
            startLogic(newData);
        }
    }

    /**
     * The logic is registered under data.getMessageId() before resumeState(). On any exception the failure is
     * logged and reported as "Invalid", and removeLogic is called. That call finds an entry only
     * if the constructor succeeded and resumeState() threw.
     */
    public final void startLogic(final NotifyInAppLogicData data) {
        try {
            SecondaryNotifyLogic logic = new SecondaryNotifyLogic(data, logicContext);
            logicsByKey.put(data.getMessageId(), logic);
            logic.resumeState();
        } catch (Exception e) {
            ErrorLogger.logFormattedError("NotifyInAppManager", e, "Failed to init notify inapp logic %s (%s)",
                    data.getMessageId(), data.message.getMetadataJson()
            );
            trackerProvider.get().sendMessage("NotifyMessageErrorType", "Invalid", null, data.message.getMetadataJson(), 1);
            removeLogic(data.getMessageId());
        }
    }

    /**
     * Returns false for a null or empty key, for an id with no running logic, or when the logic
     * throws IllegalContentException (which is logged); otherwise returns the logic's own result.
     */
    public final boolean dispatchToLogic(final Message message, final String logicKey) {
        if (TextUtils.isEmpty(logicKey)) {
            return false;
        }

        final NotifyLogic logic = logicsByKey.get(logicKey);
        if (logic == null) {
            return false;
        }
        try {
            return logic.handleMessage(message);
        } catch (NotifyGcmMessage.IllegalContentException e) {
            ErrorLogger.logFormattedError("NotifyInAppManager", e, "Error while processing %s on message logic %s",
                    message, logic.data.getMessageId());
            return false;
        }
    }

    /**
     * The table is touched only when a running logic existed for the key, so a stored entry with
     * no running logic stays and false is returned. save runs only when the table actually held
     * the key.
     */
    public final boolean removeLogic(final String logicKey) {
        final SecondaryNotifyLogic secondaryNotifyLogic = logicsByKey.remove(logicKey);
        if (secondaryNotifyLogic != null) {
            storage.load();
            if (storage.items.remove(logicKey) != null) {
                storage.save();
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    @Override
    public boolean handleMessage(Message msg) {
        final MessageType message = EventFactory.parse(msg, "NotifyInAppManager", config.debug ? 1 : 3);
        // Each case of this first switch returns; only unlisted types fall through to the second
        // switch, which routes to logics.
        switch (message) {
            // On app open a fetch happens only in the first session; other opens return false.
            case APP_STATE_TRACKER_APP_OPENED: {
                // app opened
                if (settingsProvider.get().isFirstSession()) {
                    fetchInApps();
                } else {
                    return false;
                }
            } return true;

            case NOTIFY_INAPP_FETCH_DATA: {
                fetchInApps();
            } return true;

            case NOTIFY_GCM_HANDLER_MESSAGE_RECEIVED: {
                // gcm received
                NotifyGcmMessage notifyMessage = (NotifyGcmMessage) EventFactory.getData(msg);
                NotifyGcmMessage.MessageType type;
                try {
                    // A message whose type cannot be read returns false instead of propagating the
                    // exception.
                    type = notifyMessage.getType();
                } catch (NotifyGcmMessage.IllegalContentException ex) {
                    return false;
                }
                // INAPP messages are applied directly, FETCH_CONTENT triggers a full fetch, and
                // any other type returns false.
                switch (type) {
                    case INAPP: {
                        handleInAppMessage(notifyMessage);
                    } break;

                    case FETCH_CONTENT: {
                        // force fetch in-apps
                        fetchInApps();
                    } break;

                    default: {
                        return false;
                    }
                }
            } return true;

            case SERVER_ACTION_RESULT: {
                // got result from server request
                boolean handled = false;
                ResponseBase responseBase = (ResponseBase) EventFactory.getData(msg);
                // A response counts only if isSuccessful() is true and the list is non-null. Each message is
                // applied, then every running logic gets NOTIFY_INAPP_UPDATED, including logics
                // absent from the response.
                if (responseBase instanceof NotifyInAppResponse && responseBase.isSuccessful()) {
                    NotifyInAppResponse inAppResponse = (NotifyInAppResponse) responseBase;
                    if (inAppResponse.inapp_messages != null) {
                        handled = true;
                        for (NotifyGcmMessage message2 : inAppResponse.inapp_messages) {
                            handleInAppMessage(message2);
                        }
                        for (NotifyLogic logic : logicsByKey.values()) {
                            messageBus.post(EventFactory.create(MessageType.NOTIFY_INAPP_UPDATED, logic.data.getMessageId()));
                        }
                    }
                }
                // When the response was not applied as in-app data, an InstanceApiResponse returns
                // true and retries a deferred fetch; anything else returns false.
                if (!handled) {
                    boolean processedInstance = false;
                    if (responseBase instanceof InstanceApiResponse) {
                        if (awaitingInstanceUpdate) {
                            // Cleared before fetchInApps, which sets it again if tracking is still
                            // allowed.
                            awaitingInstanceUpdate = false;
                            fetchInApps();
                        }
                        processedInstance = true;
                    }
                    return processedInstance;
                }
            } return true;

            case NOTIFY_API_CHANGE_USER_ID:
            case NOTIFY_INCORRECT_SIGNATURE: {
                // clear storage and stop all logics
                ArrayList<SecondaryNotifyLogic> tmpLogics = new ArrayList<>(logicsByKey.values());
                for (SecondaryNotifyLogic logic : tmpLogics) {
                    // Each removal deletes the stored entry and posts NOTIFY_INAPP_REMOVE plus a
                    // "Removed" status event; stored entries with no running logic are not
                    // touched.
                    removeMessage(logic.data.message);
                }
            } return true;

            case NOTIFY_MANAGER_MESSAGE_UPDATE_DATA: {
                // persist the current logic data
                String inAppMessageId = (String) EventFactory.getData(msg);
                storage.load();
                NotifyInAppLogicData oldData = storage.items.get(inAppMessageId);
                NotifyLogic logic = logicsByKey.get(inAppMessageId);
                // Only an id that is both stored and running is persisted; the running logic's
                // data overwrites the stored copy.
                if (oldData == null || logic == null) {
                    return false;
                }
                storage.load();
                storage.items.put(inAppMessageId, (NotifyInAppLogicData) logic.data);
                storage.save();
            } return true;

            default: {
                // push to all logics
            } break;
        }
        // Starts true and is ANDed across logics in the broadcast case, so a single logic
        // returning false makes the result false.
        boolean handled = true;
        switch (message) {
            case NOTIFY_INAPP_REMOVE:
            case NOTIFY_INAPP_UPDATED:
            case NOTIFY_DOWNLOAD_BATCH:
            case NOTIFY_INAPP_LOGIC_EVENTS_HANDLER_FIRE: {
                // With no logics the broadcast is reported as unhandled instead of a vacuous true.
                if (logicsByKey.isEmpty()) {
                    handled = false;
                    break;
                }
                // Iterates over a copy so the map can change while logics handle the message.
                LinkedList<SecondaryNotifyLogic> tmpLogics = new LinkedList<>(logicsByKey.values());
                for (SecondaryNotifyLogic logic : tmpLogics) {
                    try {
                        handled &= logic.handleMessage(msg);
                    } catch (NotifyGcmMessage.IllegalContentException ex) {
                        ErrorLogger.logFormattedError("NotifyInAppManager", ex, "Error while processing %s on message logic %s",
                                msg, logic.data.getMessageId());
                    }
                }
            } break;

            case NOTIFY_MANAGER_LANDING_RENDER_FAILED: {
                String id = (String) EventFactory.getData(msg);
                handled = dispatchToLogic(msg, id);
            } break;

            case NOTIFY_MANAGER_BUTTON_ACTION:
            case NOTIFY_MANAGER_OPEN_ACTION:
            case NOTIFY_MANAGER_DISMISS_ACTION:
            case NOTIFY_MANAGER_LANDING_CLOSED: {
                // The target id is the Bundle's "notification_id" value.
                Bundle bundle = (Bundle) EventFactory.getData(msg);
                String id = bundle.getString("notification_id");
                handled = dispatchToLogic(msg, id);
            } break;

            case NOTIFY_MANAGER_URL_CLICK_ACTION: {
                // The URL click carries its Bundle as argument 0 rather than as the message data.
                Bundle bundle = (Bundle) EventFactory.getArgument(msg, 0);
                String id = bundle.getString("notification_id");
                handled = dispatchToLogic(msg, id);
            } break;

            case NOTIFY_MANAGER_REQUEST_DATA:
            case NOTIFY_STATE_SWITCH:
            case NOTIFY_STATE_DELAYED_MESSAGE: {
                String id = (String) EventFactory.getArgument(msg, 0);
                handled = dispatchToLogic(msg, id);
            } break;

            case NOTIFICATION_BAR_MANAGER_BLOCKED_BY_USER: {
                String id = (String) EventFactory.getData(msg);
                handled = dispatchToLogic(msg, id);
            } break;

            // Types in neither switch return false.
            default: {
                return false;
            }
        }
        return handled;
    }

    /**
     * Returns true only when a running logic existed for the id; then the stored entry is dropped,
     * NOTIFY_INAPP_REMOVE is posted and a "Removed" status is tracked. An unknown id posts
     * nothing.
     */
    public final boolean removeMessage(NotifyGcmMessage message) {
        message.getMessageId();
        if (removeLogic(message.getMessageId())) {
            messageBus.post(EventFactory.create(MessageType.NOTIFY_INAPP_REMOVE, message.getMessageId()));
            trackerProvider.get().sendMessage("InAppStatus", "Removed", null, message.getMetadataJson(), 1);
            return true;
        }
        return false;
    }
}
