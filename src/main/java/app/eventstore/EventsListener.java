/*
 * Callback with two outcomes: either a list of events with a long count, or an exception.
 */
package app.eventstore;

import java.util.List;

import ru.pelraro.libnotify.storage.eventsdb.Event;

public interface EventsListener {
    void onEvents(long count, List<Event> list);

    void onError(Exception exception);
}
