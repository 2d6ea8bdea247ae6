/*
 * Mutable holder for a group of events: string attributes, an event-to-event lookup map, an
 * ordered pending list, and first and last timestamps that stay 0 until set.
 */
package app.eventcache;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import ru.pelraro.libnotify.storage.eventsdb.Event;

public class EventBatch {
    public final Map<String, String> attributes = new HashMap<>();
    public final Map<Event, Event> eventIndex = new HashMap<>();
    public final LinkedList<Event> pendingEvents = new LinkedList<>();
    public long firstTimestamp;
    public long lastTimestamp;
}
