package notify.inapp;

import app.core2.EventStore;
import app.core2.ResultCallback;
import app.core2.SessionTracker;
import app.notify.state.InAppLogicState;
import app.notify.support.ErrorLogger;
import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageType;
import dagger.Lazy;
import notify.core.worker.NotifyDispatcher;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.helpers.NotifyInAppLogicEventData;
import ru.pelraro.libnotify.logic.storage.inapp.NotifyEventsHandlerData;
import ru.pelraro.libnotify.logic.storage.inapp.NotifyInAppLogicData;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the app's events for an in-app message's trigger events (listening on the event store by
 * their names) and keeps their progress in the in-app data. Mode "all" (the default) needs every
 * trigger event, "any" one of them; with track_single_session set they must come in one session.
 * Once triggered and allowed by the fire handler, it posts NOTIFY_INAPP_LOGIC_EVENTS_HANDLER_FIRE
 * with the message id, which the waiting state handles.
 */
public class InAppEventsHandler implements ResultCallback {
    public final NotifyInAppLogicData data;
    public final InAppLogicState state;
    public final NotifyGcmMessage message;
    public final Lazy<EventBus> eventBus;
    public final NotifyDispatcher dispatcher;
    public final Lazy<EventStore> eventStore;
    public final Lazy<SessionTracker> sessionSource;
    public final InAppFireHandler fireHandler;
    public final List<String> eventNames = new ArrayList<>();

    public InAppEventsHandler(NotifyInAppLogicData data, InAppLogicState state, NotifyGcmMessage message,
                              Lazy<EventBus> eventBus, NotifyDispatcher dispatcher, Lazy<EventStore> eventStore,
                              Lazy<SessionTracker> sessionSource, InAppFireHandler fireHandler) throws NotifyGcmMessage.IllegalContentException {
        this.data = data;
        this.state = state;
        this.message = message;
        this.eventBus = eventBus;
        this.dispatcher = dispatcher;
        this.eventStore = eventStore;
        this.sessionSource = sessionSource;
        this.fireHandler = fireHandler;
        if (data.notifyEventsHandlerData == null) {
            data.notifyEventsHandlerData = new NotifyEventsHandlerData(message);
        }
        for (NotifyInAppLogicEventData event : data.notifyEventsHandlerData.orderedEvents) {
            if (!eventNames.contains(event.name)) {
                eventNames.add(event.name);
            }
        }
    }

    /** Listens for the trigger events; a trigger already complete (restored, or none to wait for) fires at once. */
    public void start() {
        if (!eventNames.isEmpty()) {
            eventStore.get().fetchItems(eventNames, this);
        }
        if (isTriggered()) {
            fire();
        }
    }

    public void stop() {
        if (!eventNames.isEmpty()) {
            eventStore.get().removeItems(eventNames, this);
        }
    }

    public boolean isTriggered() {
        final NotifyEventsHandlerData events = data.notifyEventsHandlerData;
        try {
            final boolean fired = message.getInApp().trigger_mode == NotifyGcmMessage.InApp.TriggerMode.ANY
                    ? events != null && events.isAnyEventFired()
                    : events != null && events.areAllEventsFired();
            return fired && fireHandler.canFire();
        } catch (NotifyGcmMessage.IllegalContentException e) {
            ErrorLogger.logError("InAppEventsHandler", "Failed to read in-app trigger", e);
            return false;
        }
    }

    /**
     * The message has shown: its trigger events start over for the next show.
     */
    public void complete() {
        try {
            data.notifyEventsHandlerData = new NotifyEventsHandlerData(message);
        } catch (NotifyGcmMessage.IllegalContentException e) {
            ErrorLogger.logError("InAppEventsHandler", "Failed to reset in-app trigger", e);
        }
    }

    /** An app event with one of the trigger names; handled on the dispatcher's thread. */
    @Override
    public void onResult(final String name, final String value, final Long firedTime) {
        dispatcher.getHandler().post(new Runnable() {
            @Override
            public void run() {
                onEvent(name, value, firedTime);
            }
        });
    }

    public final void onEvent(String name, String value, Long firedTime) {
        try {
            final Integer singleSession = message.getInApp().track_single_session;
            final String sessionId = singleSession != null && singleSession != 0
                    ? sessionSource.get().getCurrentSession().getDescription() : null;
            boolean marked;
            try {
                marked = data.notifyEventsHandlerData.markEventFired(name, value, firedTime, sessionId);
            } catch (NotifyEventsHandlerData.WrongSessionException e) {
                // Events of an earlier session don't count: the trigger starts over in this one.
                data.notifyEventsHandlerData = new NotifyEventsHandlerData(message);
                marked = data.notifyEventsHandlerData.markEventFired(name, value, firedTime, sessionId);
            }
            if (marked && isTriggered()) {
                fire();
            }
        } catch (NotifyGcmMessage.IllegalContentException | NotifyEventsHandlerData.WrongSessionException e) {
            ErrorLogger.logError("InAppEventsHandler", "Failed to handle in-app trigger event", e);
        }
    }

    public final void fire() {
        eventBus.get().post(EventFactory.create(MessageType.NOTIFY_INAPP_LOGIC_EVENTS_HANDLER_FIRE,
                state.logicData.getMessageId()));
    }
}
