/*
 * Converts a string map into a set of libnotify event properties, one per entry.
 */
package app.notify4;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ru.pelraro.libnotify.storage.eventsdb.Event;

public final class EventProperties {

    public static Set<Event.Property> toPropertySet(Map<String, String> m) {
        // A null or empty map yields null, not an empty set.
        if (m == null || m.isEmpty()) {
            return null;
        }

        Set<Event.Property> set = new HashSet<>(m.size());
        for (Map.Entry<String, String> entry : m.entrySet()) {
            set.add(new Event.Property(entry.getKey(), entry.getValue()));
        }
        return set;
    }
}
