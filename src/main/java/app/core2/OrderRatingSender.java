/*
 * Handles the storage fetch made after a successful upload while an immediate event is flagged. An
 * id of zero, or an error, removes events_has_immediate, which restores the normal report delay.
 * Any other id posts EVENT_MANAGER_CHECK_REPORT again if the flag is still set, so checks repeat
 * until storage reports zero.
 */
package app.core2;

import app.dispatch2.ActionSorter;
import app.dispatch2.SubscriptionRegistry;
import javax.inject.Provider;
import java.util.List;

import app.eventstore.EventsListener;
import di.providers.EventFactory;
import di.providers.MessageType;
import ru.pelraro.libnotify.storage.eventsdb.Event;

public class OrderRatingSender implements EventsListener {

    public final EventManager manager;

    public OrderRatingSender(EventManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvents(final long id, final List<Event> events) {
        if (id == 0) {
            manager.preferencesProvider.get().remove("events_has_immediate").apply();
        } else if (manager.preferencesProvider.get().getValue("events_has_immediate") != null) {
            manager.dispatcher.post(EventFactory.obtain(MessageType.EVENT_MANAGER_CHECK_REPORT, null));
        }
    }

    @Override
    public void onError(Exception e) {
        manager.preferencesProvider.get().remove("events_has_immediate").apply();
    }

    /** InitializersComponent's provider of one ActionSorter of kind 0: a generated binding that shares this name. */
    public static final class NotificationRouter {
        /**
         * Each get call builds a new ActionSorter rather than returning a shared one.
         */
        public static final Provider<SubscriptionRegistry> INSTANCE = () -> new ActionSorter(0);
    }
}
