/*
 * Interface for a Startable event store. It adds or saves events with a type, priority and
 * lifetime in milliseconds, and records a client and a server cause. It can also remove, update by
 * batch id or delete events, and it reports stored events through an EventsListener.
 */
package app.eventcache;

import java.util.List;
import java.util.Map;

import app.eventstore.EventsListener;
import notify.core.worker.Startable;
import ru.pelraro.libnotify.storage.eventsdb.Event;

public interface EventsDao extends Startable {
    void addEvent(String eventName, Object eventVal, Map<String, String> stringStringMap, String messageId, String customType, int priority, long lifetimeMsec);

    void saveEvent(Map<String, Object> values, String messageNotLeastPrice, String customType, int likePrice, long lifetimeMsec);

    void putRecord(String causeClient, String causeServer, EventsListener eventsListener);

    void delete();

    void removeEvents(List<Event> events);

    void updateEvents(int batchId, List<Event> events, EventsListener eventsListener);

    void fetchEvents(EventsListener eventsListener);
}
