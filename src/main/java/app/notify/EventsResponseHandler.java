/*
 * Turns stored events delivered to an EventsListener into a list of Bundles for a
 * NotifyApi.EventsCallback, with every field written as a string. A failure reaches the callback
 * as a null list.
 */
package app.notify;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.eventstore.EventsListener;
import ru.pelraro.libnotify.storage.eventsdb.Event;

public class EventsResponseHandler implements EventsListener {
	public final NotifyApi.EventsCallback callback;
	
	public EventsResponseHandler(NotifyApi.EventsCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onError(Exception exception) {
		this.callback.onEvents(null);
	}
	
	@Override
	public void onEvents(long size, List<Event> events) {
		// size only sets the starting capacity; the list grows to hold however many events the
		// loop adds.
		final ArrayList<Bundle> arrayList = new ArrayList<>((int) size);
		for (Event event : events) {
			Bundle bundle = new Bundle();
			bundle.putString("key", event.key);
			bundle.putString("value", event.value);
			bundle.putString("count", Integer.toString(event.count));
			// The min, max and sum keys appear only when the event carries that value, so readers
			// must treat them as optional. Key, value, count and timestamp are written for every
			// event.
			if (event.minValue != null) {
				bundle.putString("min", Long.toString(event.minValue));
			}
			if (event.maxValue != null) {
				bundle.putString("max", Long.toString(event.maxValue));
			}
			if (event.sumValue != null) {
				bundle.putString("sum", Long.toString(event.sumValue));
			}
			bundle.putString("timestamp", Long.toString(event.timestamp));
			arrayList.add(bundle);
		}
		this.callback.onEvents(arrayList);
	}
}
