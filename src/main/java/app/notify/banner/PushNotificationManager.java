/*
 * Routes framework Messages to per-notification logic objects, kept in the logics map keyed by
 * message id and mirrored as records in NotifyObjectsStorage. A push message of NOTIFICATION type
 * creates a record, stores it, and startLogic builds and resumes a TertiaryNotifyLogic for it. If
 * that start fails, an error is sent to statistics and removeLogic drops both the in-memory and
 * the stored entry. Broadcast events go to every running logic, while targeted events pull a
 * message id out of the payload and go through deliverToLogic. Each direct access to storage.items
 * follows a storage.load(), and changes are written back with storage.save().
 */
package app.notify.banner;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.core2.EventStore;
import app.device2.Preferences;
import app.notify.NotifyComponent;
import app.notify.support.ErrorLogger;
import app.notify3.NotifyObjectsStorage;
import app.notify5.NotifyLogic;
import app.notify5.TertiaryNotifyLogic;
import dagger.Lazy;
import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageHandler;
import di.providers.MessageType;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;
import ru.pelraro.libnotify.logic.storage.push.NotifyPushLogicData;

/**
 * Управляет логиками push-уведомлений и маршрутизирует им сообщения
 */
public class PushNotificationManager implements MessageHandler {

    /**
     * Its debug flag picks the level passed to EventFactory.parseType: 1 while debugging, 3
     * otherwise.
     */
    public final notify.NotifyComponent.Settings2 debugSettings;

    public final EventBus config;
    public final NotifyComponent timeSource;
    public final Lazy<EventStore> statsProvider;
    public final NotifyObjectsStorage storage;
    /**
     * Running logics keyed by message id: startLogic adds entries, and removeLogic and API_RESET
     * remove them.
     */
    public final Map<String, TertiaryNotifyLogic> logics = new HashMap<>();

    /**
     * The Preferences are wrapped in a new NotifyObjectsStorage, and the stats store stays Lazy so
     * it is only resolved when startLogic has to report a failure.
     */
    public PushNotificationManager(EventBus config,
                                   Preferences storage,
                                   notify.NotifyComponent.Settings2 debugSettings,
                                   NotifyComponent timeSource,
                                   Lazy<EventStore> statsProvider) {
        this.config = config;
        this.debugSettings = debugSettings;
        this.timeSource = timeSource;
        this.storage = new NotifyObjectsStorage(storage);
        this.statsProvider = statsProvider;
    }

    @Override
    public boolean handleMessage(Message msg) {
        final String logTag = "NotifyPushManager";
        final MessageType messageType = EventFactory.parseType(msg, logTag,
                debugSettings.debug ? 1 : 3);
        boolean result = false;

        switch (messageType) {
            case API_RESET:
                // Drops every running logic and every stored record. The emptied storage is
                // persisted, and nothing is reported on the way.
                logics.clear();
                storage.load();
                storage.items.clear();
                storage.save();
                result = true;
                break;
            case SERVER_ACTION_REMOVED:
            case SERVER_ACTION_FAILURE:
            case SERVER_ACTION_RESULT:
            case NOTIFY_DOWNLOAD_BATCH:
            case NOTIFY_CHECK_TIMEOUT_NOTIFICATIONS:
            case NOTIFY_CONTENT_STATE_CHANGED: {
                // Маршрутизируем в запущенный логики
                if (!logics.isEmpty()) {
                    result = true;
                    // Iterates over a copy of the values so the HashMap is not iterated directly
                    // while logics handle the message and possibly change the map.
                    List<TertiaryNotifyLogic> workingLogics = new LinkedList<>(logics.values());
                    for (NotifyLogic logic : workingLogics) {
                        try {
                            // result starts true and is ANDed, so logics returning true, false,
                            // true give false; a logic that throws is logged and leaves result
                            // unchanged.
                            result &= logic.handleMessage(msg);
                        } catch (NotifyGcmMessage.IllegalContentException e) {
                            ErrorLogger.formattedError(logTag, e, "Error while processing " +
                                    "%s on message logic %s", msg, logic.data.getMessageId());
                        }
                    }
                }
                break;
            }
            case NOTIFY_GCM_HANDLER_MESSAGE_RECEIVED: {
                result = false;

                NotifyGcmMessage message = (NotifyGcmMessage) EventFactory.getData(msg);

                NotifyGcmMessage.MessageType type;
                try {
                    type = message.getType();
                } catch (NotifyGcmMessage.IllegalContentException e) {
                    result = false;
                    break;
                }

                // A repeated delivery of an id that already has a running logic is ignored and
                // returns false, as are non-NOTIFICATION types.
                if (type == NotifyGcmMessage.MessageType.NOTIFICATION &&
                        !logics.containsKey(message.getMessageId())) {
                    NotifyPushLogicData data = new NotifyPushLogicData(message);
                    // The record is stored before the logic starts, so if startLogic fails,
                    // removeLogic finds and deletes it.
                    storage.put(data.message.getMessageId(), data);

                    TertiaryNotifyLogic logic = startLogic(data);
                    if (logic != null) {
                        result = true;
                    }
                }

                break;
            }
            case NOTIFY_MANAGER_LANDING_RENDER_FAILED:
            case NOTIFICATION_BAR_MANAGER_BLOCKED_BY_USER:
                // для конкретной логики
                result = deliverToLogic(msg, (String) EventFactory.getData(msg));
                break;
            case NOTIFY_MANAGER_MESSAGE_UPDATE_DATA: {
                // Обновление данных сообщения в хранилище
                result = true;

                // For a stored COMPLETED record, both the logic and the record are removed;
                // otherwise the stored record is replaced by the running logic's current data.
                // With no stored record, or no running logic, result is false.
                String messageId = (String) EventFactory.getData(msg);
                TertiaryNotifyLogic logic = logics.get(messageId);
                storage.load();
                NotifyLogicData oldData = (NotifyPushLogicData) storage.items.get(messageId);
                if (oldData != null) {
                    if (oldData.getState() == NotifyLogicStateEnum.COMPLETED) {
                        removeLogic(messageId);
                    } else if (logic != null) {
                        NotifyPushLogicData newData = (NotifyPushLogicData) logic.data;
                        storage.load();
                        storage.items.put(messageId, newData);
                        storage.save();
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                break;
            }
            case NOTIFY_MANAGER_BUTTON_ACTION:
            case NOTIFY_MANAGER_URL_CLICK_ACTION:
            case NOTIFY_MANAGER_OPEN_ACTION:
            case NOTIFY_MANAGER_DISMISS_ACTION:
            case NOTIFY_MANAGER_LANDING_CLOSED:
            case NOTIFY_MANAGER_REQUEST_DATA:
            case NOTIFY_STATE_SWITCH:
            case NOTIFY_STATE_DELAYED_MESSAGE: {
                // Each event type carries the notification id in a different place: a Bundle
                // payload, a Bundle first argument, or a String first argument.
                String id;
                //noinspection SwitchStatementWithoutDefaultBranch
                switch (messageType) {
                    case NOTIFY_MANAGER_OPEN_ACTION:
                    case NOTIFY_MANAGER_LANDING_CLOSED:
                    case NOTIFY_MANAGER_BUTTON_ACTION:
                    case NOTIFY_MANAGER_DISMISS_ACTION:
                        id = ((Bundle) EventFactory.getData(msg)).getString("notification_id");
                        break;
                    case NOTIFY_MANAGER_URL_CLICK_ACTION:
                        id = ((Bundle) EventFactory.getArg(msg, 0)).getString("notification_id");
                        break;
                    case NOTIFY_MANAGER_REQUEST_DATA:
                    case NOTIFY_STATE_SWITCH:
                    case NOTIFY_STATE_DELAYED_MESSAGE:
                        id = (String) EventFactory.getArg(msg, 0);
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
                result = deliverToLogic(msg, id);
                break;
            }
        }

        return result;
    }

    /**
     * Builds the logic, registers it under its message id, then resumes its saved state. Any
     * exception from these steps sends a "ManagerInitError" event with the message metadata to
     * statistics, removes whatever was registered or stored for the id, and returns null.
     */
    public final TertiaryNotifyLogic startLogic(NotifyPushLogicData data) {
        TertiaryNotifyLogic result = null;
        try {
            result = new TertiaryNotifyLogic(data, timeSource);
            logics.put(data.getMessageId(), result);
            result.resumeState();
        } catch (Exception e) {
            data.getMessageId();
            data.message.getMessageId();

            // отправляем ошибку создания логики в статистику
            statsProvider.get().sendMessage("NotifyMessageErrorType", "ManagerInitError",
                    null, data.message.getMetadataJson(), 1);

            // удаляем логику для данного сообщения
            removeLogic(data.getMessageId());
            result = null;
        }
        return result;
    }

    /**
     * Removes the id from both memory and storage, saving storage only if a record was actually
     * removed. A mismatch between the two is logged; an id absent from both is silently ignored.
     */
    public final void removeLogic(String logicIdent) {
        final boolean memoryRecord = logics.remove(logicIdent) != null;
        storage.load();
        final boolean storageRecord = storage.items.remove(logicIdent) != null;
        if (storageRecord) {
            storage.save();
        }

        if (!memoryRecord && storageRecord) {
            ErrorLogger.formattedError("NotifyPushManager", new RuntimeException(),
                    "Notification removed from storage, but not found in memory");
        }

        if (memoryRecord && !storageRecord) {
            ErrorLogger.formattedError("NotifyPushManager", new RuntimeException(),
                    "Notification removed from memory, but not found in storage");
        }
    }

    /**
     * Gives false for a null or empty id, an id with no running logic, or a logic that throws on
     * the message content.
     */
    public final boolean deliverToLogic(Message msg, String messageId) {
        boolean result = false;
        if (!TextUtils.isEmpty(messageId)) {
            NotifyLogic logic = logics.get(messageId);

            if (logic != null) {
                try {
                    result = logic.handleMessage(msg);
                } catch (NotifyGcmMessage.IllegalContentException e) {
                    ErrorLogger.formattedError("NotifyPushManager", e, "Error while processing "
                            + "%s on message logic %s", msg, logic.data.getMessageId());
                }
            }
        }

        return result;
    }
}
