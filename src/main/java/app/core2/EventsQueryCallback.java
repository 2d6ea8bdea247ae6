package app.core2;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.eventstore.EventsListener;
import app.notify.support.ErrorLogger;
import ru.pelraro.libnotify.storage.eventsdb.Event;

/**
 * Bridges storage callbacks to the thread blocked in readEvents. Both outcomes release the latch,
 * so the wait ends as soon as storage answers.
 */
public class EventsQueryCallback implements EventsListener {
    public final EventManager.EventsHolder holder;
    public final CountDownLatch latch;

    @Override
    public void onEvents(long id, List<Event> events) {
        // The result is stored before countDown, so the waiter sees the list.
        holder.events = events;
        events.size();
        latch.countDown();
    }

    public EventsQueryCallback(EventManager.EventsHolder holder, CountDownLatch latch) {
        this.holder = holder;
        this.latch = latch;
    }

    @Override
    public void onError(Exception e) {
        latch.countDown();
        ErrorLogger.logError("EventManager", "Storage request failed", e);
    }
}
