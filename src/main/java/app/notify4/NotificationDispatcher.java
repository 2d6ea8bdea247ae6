/*
 * On start(), passes the context and itself as callback to each handler in list order, unless
 * storage reports debug mode, in which case no handler runs.
 */
package app.notify4;

import android.content.Context;

import app.notify.UserStorage;

import di.providers.EventBus;

import handlers.NotificationHandler;

import java.util.List;

import notify.core.worker.Startable;

public class NotificationDispatcher implements NotificationHandler.Callback, Startable {

	public final Context context;
	public final UserStorage storage;
	public final EventBus settings;
	public final List<NotificationHandler> handlers;

	public NotificationDispatcher(
		Context context,
		UserStorage storage,
		EventBus settings,
		List<NotificationHandler> handlers
	) {
		this.context = context;
		this.storage = storage;
		this.settings = settings;
		this.handlers = handlers;
	}

	@Override
	public void start() {
		if (storage.isDebugMode()) {
			return;
		}
		// Handlers run one after another on the calling thread; an exception from one stops the
		// rest.
		for (NotificationHandler handler : handlers) {
			handler.handle(context, this);
		}
	}

}
