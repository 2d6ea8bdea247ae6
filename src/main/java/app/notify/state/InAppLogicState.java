/*
 * Waiting state for an in-app message that may show only once its content has downloaded and its
 * trigger events have fired. resolveState starts the events handler and the download batch. Each
 * later bus message passes through handleAction, which first updates the shared flags (batch
 * result, fire, removal, update session) and then checks whether the message can be shown now.
 * Showing needs the foreground, a triggered events handler and a downloaded batch, and a fresh
 * content fetch can put it off. Once shown, the message records a fire timestamp and moves to
 * LANDED.
 */
package app.notify.state;

import android.os.Message;
import android.text.TextUtils;

import app.core2.EventStore;
import app.core2.SessionTracker;
import app.notify.UserStorage;

import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageType;

import dagger.Lazy;

import java.util.Arrays;

import notify.ConfigurableModule;
import notify.core.worker.NotifyDispatcher;
import notify.image.DownloadManager2;
import notify.inapp.InAppEventsHandler;
import notify.inapp.InAppFireHandler;
import notify.logic.NotifyLogicState;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;
import ru.pelraro.libnotify.logic.storage.inapp.NotifyFireHandlerData;
import ru.pelraro.libnotify.logic.storage.inapp.NotifyInAppLogicData;

public class InAppLogicState extends NotifyLogicState {
    /**
     * Gates display; it is set true when startBatch returns null or when the matching batch
     * reports its download result.
     */
    public boolean batchDownloaded;
    public final DownloadManager2 dataLoader;
    public final InAppEventsHandler eventsHandler;
    public final InAppFireHandler fireHandler;
    public final NotifyInAppLogicData inAppData;
    public final Lazy<SessionTracker> sessionSource;
    /**
     * Holds the batch id returned by startBatch; only download results carrying this id are
     * accepted.
     */
    public String fetchedSessionId = null;
    /**
     * Description of the current session when NOTIFY_INAPP_UPDATED arrived for this message; if it
     * matches the present session, a refetch is not needed.
     */
    public String updatedSessionId = null;

    public InAppLogicState(NotifyLogicData logicData, Lazy<EventBus> eventBus, NotifyDispatcher dispatcher, Lazy<EventStore> eventStore, Lazy<SessionTracker> sessionSource, DownloadManager2 dataLoader, Lazy<UserStorage> userStorage, Lazy<ConfigurableModule> configurableModule) throws NotifyGcmMessage.IllegalContentException {
        super(NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT, logicData, eventBus, userStorage, configurableModule);
        this.sessionSource = sessionSource;
        this.dataLoader = dataLoader;
        // The logic data must be NotifyInAppLogicData, otherwise the cast throws
        // ClassCastException during construction.
        NotifyInAppLogicData notifyInAppLogicData = (NotifyInAppLogicData) logicData;
        this.inAppData = notifyInAppLogicData;
        this.fireHandler = new InAppFireHandler(notifyInAppLogicData, logicData.message, userStorage);
        // The events handler receives this state and the same fire handler instance that
        // handleAction reads when the message is shown.
        this.eventsHandler = new InAppEventsHandler(notifyInAppLogicData, this, logicData.message, eventBus, dispatcher, eventStore, sessionSource, this.fireHandler);
    }

    @Override
    public NotifyLogicStateEnum resolveState(NotifyLogicStateEnum currentState) throws NotifyGcmMessage.IllegalContentException {
        this.logicData.getMessageId();
        this.eventsHandler.start();
        // A null result means nothing is left to download, so the content counts as ready at once.
        // Otherwise the returned id is kept to match the later NOTIFY_DOWNLOAD_BATCH message.
        String modifiedSessionId = this.dataLoader.startBatch(getDownloadUrls());
        if (modifiedSessionId == null) {
            this.batchDownloaded = true;
            this.logicData.getMessageId();
        } else {
            this.fetchedSessionId = modifiedSessionId;
        }
        return NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT;
    }

    @Override
    public NotifyLogicStateEnum handleAction(MessageType messageType, Message message) throws NotifyGcmMessage.IllegalContentException {
        // canDisplay starts true and is cleared by any unmet condition; fetchData is raised only
        // when the content must be fetched again.
        boolean canDisplay = true;
        boolean fetchData = false;
        switch (messageType) {
            case NOTIFY_DOWNLOAD_BATCH:
                // Argument 0 is the batch id and argument 1 its download result; results for other
                // batches are ignored.
                String batchId = (String) EventFactory.getArgument(message, 0);
                Boolean downloaded = (Boolean) EventFactory.getArgument(message, 1);
                if (TextUtils.equals(batchId, this.fetchedSessionId)) {
                    this.batchDownloaded = downloaded;
                    this.logicData.getMessageId();
                    break;
                }
                break;
            case NOTIFY_INAPP_LOGIC_EVENTS_HANDLER_FIRE:
                String messageId = (String) EventFactory.getData(message);
                // Only fires addressed to this message id count; the fire is then persisted
                // through onFire.
                if (this.logicData.message.getMessageId().equals(messageId)) {
                    Arrays.toString(this.logicData.message.getInApp().getTriggerEvents().toArray());
                    onFire();
                    break;
                }
                break;
            case NOTIFY_INAPP_REMOVE:
                String notificationId = (String) EventFactory.getData(message);
                if (TextUtils.equals(this.logicData.getMessageId(), notificationId)) {
                    // Removal clears the stored handler data and stops the events handler for this
                    // message.
                    this.inAppData.notifyEventsHandlerData = null;
                    this.inAppData.notifyFireHandlerData = null;
                    this.eventsHandler.stop();
                    break;
                }
                break;
            case NOTIFY_INAPP_UPDATED:
                String updateNotificationId = (String) EventFactory.getData(message);
                if (TextUtils.equals(this.logicData.getMessageId(), updateNotificationId)) {
                    // Remembers the session in which the content was updated, which is used below
                    // to skip a second fetch in that same session.
                    this.updatedSessionId = this.sessionSource.get().getCurrentSession().getDescription();
                    break;
                }
                break;
        }
        this.logicData.getMessageId();
        if (this.sessionSource.get().getCurrentSession().foreground && this.eventsHandler.isTriggered() && this.batchDownloaded) {
            String lastSessionId = this.inAppData.lastSessionId;
            boolean noCheckBeforeShowing;
            try {
                Boolean noCheck = this.inAppData.message.getInApp().no_check_before_showing;
                noCheckBeforeShowing = noCheck != null ? noCheck : false;
            } catch (NotifyGcmMessage.IllegalContentException e) {
                e.printStackTrace();
                noCheckBeforeShowing = false;
            }
            // Content is fetched again unless it was already fetched or updated in the current session
            if (!noCheckBeforeShowing) {
                if (lastSessionId == null) {
                    fetchData = true;
                } else {
                    String currentSessionId = this.sessionSource.get().getCurrentSession().getDescription();
                    String.format("Current sessionId=%s, saved sessionId=%s, update sessionId=%s", currentSessionId, lastSessionId, this.updatedSessionId);
                    // Example: with saved session A, current session B and no update session,
                    // fetchData becomes true. If the update came in session B, or the saved
                    // session is B, no fetch happens.
                    if (this.updatedSessionId == null || !this.updatedSessionId.equals(currentSessionId)) {
                        fetchData = !lastSessionId.equals(currentSessionId);
                    }
                }
            }
            if (fetchData) {
                // Asks for fresh content and keeps waiting instead of showing; display is checked
                // again on each later message.
                this.eventBus.get().post(EventFactory.create(MessageType.NOTIFY_INAPP_FETCH_DATA, null));
                canDisplay = false;
            }
        } else {
            canDisplay = false;
        }
        if (canDisplay) {
            this.eventsHandler.complete();
            NotifyFireHandlerData fireData = this.fireHandler.fireData;
            long currentTimeMillis = System.currentTimeMillis();
            // Keep at most `limit` fire timestamps, dropping the oldest
            if (fireData.limit != 0 && fireData.timestamps.size() == fireData.limit) {
                fireData.timestamps.removeFirst();
            }
            fireData.timestamps.addLast(currentTimeMillis);
            // After the fire is recorded, the storage session is reset and the events handler
            // stopped before the state moves to LANDED.
            this.fireHandler.storage.get().resetSession();
            this.eventsHandler.stop();
            return NotifyLogicStateEnum.LANDED;
        }
        return NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT;
    }

    /**
     * The events handler has fired for this message: its data, with the fired trigger events, is
     * stored now (the in-app manager keeps a logic's data on NOTIFY_MANAGER_MESSAGE_UPDATE_DATA), so
     * the fire outlives a restart while the message waits for the foreground or its content.
     */
    public void onFire() {
        this.eventBus.get().post(EventFactory.create(MessageType.NOTIFY_MANAGER_MESSAGE_UPDATE_DATA, this.logicData.getMessageId()));
    }
}
