package app.notify;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.eventstore.EventsListener;
import ru.pelraro.libnotify.storage.eventsdb.Event;

/**
 * Turns stored events into Bundles whose values are all strings, for NotifyApi.EventsCallback.
 */
public class EventsResponseHandler implements EventsListener {
	public final NotifyApi.EventsCallback callback;
	
	public EventsResponseHandler(NotifyApi.EventsCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onError(Exception exception) {
		// Failures reach the caller as a null list, the same as a non-debug query.
		this.callback.onEvents(null);
	}
	
	@Override
	public void onEvents(long size, List<Event> events) {
		// size only sets the initial capacity; the loop goes over every element in events.
		final ArrayList<Bundle> arrayList = new ArrayList<>((int) size);
		for (Event event : events) {
			Bundle bundle = new Bundle();
			bundle.putString("key", event.c);
			bundle.putString("value", event.d);
			bundle.putString("count", Integer.toString(event.k));
			// The min, max and sum keys are left out when the stored value is null, so readers
			// must check that they exist.
			if (event.n != null) {
				bundle.putString("min", Long.toString(event.n));
			}
			if (event.m != null) {
				bundle.putString("max", Long.toString(event.m));
			}
			if (event.l != null) {
				bundle.putString("sum", Long.toString(event.l));
			}
			bundle.putString("timestamp", Long.toString(event.j));
			arrayList.add(bundle);
		}
		this.callback.onEvents(arrayList);
	}
}
