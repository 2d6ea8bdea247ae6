/*
 * Reports critically low memory. Once start() registers the listener with the application context,
 * each qualifying onTrimMemory call sends an APP_ON_LOW_MEMORY event on the EventBus and a message
 * through the lazily held EventStore. Configuration changes and onLowMemory are ignored.
 */
package app.core2;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageType;

import dagger.Lazy;

import notify.core.worker.Startable;

public class LowMemoryListener implements ComponentCallbacks2, Startable {
    public final Context appContext;
    public final EventBus eventSink;
    public final Lazy<EventStore> trackerHolder;

	public LowMemoryListener(EventBus sink, Context context, Lazy<EventStore> holder) {
		appContext = context;
		eventSink = sink;
		trackerHolder = holder;
	}

    @Override
    public void start() {
        // Trim callbacks arrive only after this call registers the listener; nothing in this class
        // unregisters it.
        appContext.registerComponentCallbacks(this);
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// ignore
	}

	@Override
	public void onLowMemory() {
		// ignore
    }

	@Override
	public void onTrimMemory(int level) {
		// Reports only when the process is about to be killed or the device is critically low on memory.
		if (level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE
				|| level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
			// For example, level 80 (TRIM_MEMORY_COMPLETE) or 15 (TRIM_MEMORY_RUNNING_CRITICAL) is
			// reported, while 60 (TRIM_MEMORY_MODERATE) or 20 (TRIM_MEMORY_UI_HIDDEN) is not. Both
			// sends carry the raw level.
			eventSink.send(EventFactory.create(MessageType.APP_ON_LOW_MEMORY, level));
			// The EventStore is requested through the Lazy only here, so it is not obtained until
			// the first qualifying trim.
			trackerHolder.get().sendMessage("OnLowMemory", level, null, null, 1);
		}
	}
}
