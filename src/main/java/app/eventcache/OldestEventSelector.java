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
     * Ascending by j. Ties compare equal, so their order in the result is not fixed.
     */
    public static final Comparator<Event> timestampComparator = new Comparator<Event>() {
        @Override
        public int compare(Event o1, Event o2) {
            return o1.j < o2.j ? -1 : o1.j == o2.j ? 0 : 1;
        }
    };
    public final HashMap<Event, Event> eventMap = new HashMap<>();



    /**
     * Returns up to limit events in ascending j order. Example: 5 stored and limit 3 gives the
     * three lowest. eventMap is not changed.
     */
    public List<Event> selectOldest(int limit) {
        if (eventMap.isEmpty()) {
            // This is the immutable shared empty list, so callers must not add to it.
            return Collections.emptyList();
        }

        // Used only as the list capacity. A negative limit makes the ArrayList constructor throw
        // IllegalArgumentException.
        final int finalLimit = Math.min(limit, eventMap.size());
        final PriorityQueue<Event> queue = new PriorityQueue<Event>(eventMap.size(), timestampComparator);
        queue.addAll(eventMap.values());


        final ArrayList<Event> events = new ArrayList<Event>(finalLimit);
        // The loop stops at limit or when the queue is empty, so the result size is min(limit,
        // eventMap.size()).
        while (!queue.isEmpty() && events.size() < limit) {
            events.add(queue.poll());
        }
        return events;
    }

}
