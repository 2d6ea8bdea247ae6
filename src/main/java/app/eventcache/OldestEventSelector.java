package app.eventcache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;

import ru.pelraro.libnotify.storage.eventsdb.Event;

public class OldestEventSelector {

    /**
     * Ascending by timestamp. Ties compare equal, so their order in the result is not fixed.
     */
    public static final Comparator<Event> COMPARATOR = new Comparator<Event>() {
        @Override
        public int compare(Event o1, Event o2) {
            return o1.timestamp < o2.timestamp ? -1 : o1.timestamp == o2.timestamp ? 0 : 1;
        }
    };
    public final HashMap<Event, Event> events = new HashMap<>();



    /**
     * Returns up to limit events in ascending timestamp order. Example: 5 stored and limit 3 gives the
     * three lowest. The events map is not changed.
     */
    public List<Event> selectOldest(int limit) {
        if (events.isEmpty()) {
            // This is the immutable shared empty list, so callers must not add to it.
            return Collections.emptyList();
        }

        // Used only as the list capacity. A negative limit makes the ArrayList constructor throw
        // IllegalArgumentException.
        final int finalLimit = Math.min(limit, events.size());
        final PriorityQueue<Event> queue = new PriorityQueue<Event>(events.size(), COMPARATOR);
        queue.addAll(events.values());


        final ArrayList<Event> events = new ArrayList<Event>(finalLimit);
        // The loop stops at limit or when the queue is empty, so the result size is min(limit,
        // the map's size).
        while (!queue.isEmpty() && events.size() < limit) {
            events.add(queue.poll());
        }
        return events;
    }

}
