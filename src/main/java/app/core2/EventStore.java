/*
 * Declares a startable event store. Fetching and removing items by string lists report back
 * through ResultCallback. Other methods read Event lists, register an EventsListener, save
 * parameter maps and send messages.
 */
package app.core2;

import java.util.List;
import java.util.Map;

import app.eventstore.EventsListener;
import notify.core.worker.Startable;
import ru.pelraro.libnotify.storage.eventsdb.Event;

public interface EventStore extends Startable {
    void fetchItems(List<String> list, ResultCallback resultCallback);

    List<Event> readEvents(int i, List<Event> list);

    void register(String str, String str2, EventsListener eventsListener);

    void removeItems(List<String> list, ResultCallback resultCallback);

    void saveParams(Map<String, Object> map, String str, int i);

    void sendMessage(String str, Object obj, Map<String, String> map, String str2, int i);
}
