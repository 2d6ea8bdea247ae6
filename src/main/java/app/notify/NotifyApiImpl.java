/*
 * Public API calls are checked, turned into typed messages and posted to the bridge's handler.
 * handleMessage, registered for those types in prepare, later unpacks each message's arguments by
 * index and passes them to the event store, user storage, push provider or user properties sender.
 * Events and properties both go to the event store but with different flags: 0 or 4 for events, 2
 * or 6 for properties, and 5 for exception reports. Requests for the push token, user id and
 * stored events answer through a callback object carried inside the message. The constructor hands
 * the finished instance to bridge.execute, and getModules lists the lazy modules this group owns.
 */
package app.notify;

import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.core2.EventStore;
import app.core2.LowMemoryListener;
import app.core2.SessionTracker;
import app.device2.DeviceInfoProvider;
import app.notify4.NotificationDispatcher;
import app.tracking.ActivityTracker;
import app.chat.model.ActionTarget;
import app.eventcache.EventsDao;
import appinfo.AppInfo;
import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageHandler;
import di.providers.MessageType;
import dagger.Lazy;
import notify.ApiGroup;
import notify.ConfigurableModule;
import notify.core.worker.NotifyDispatcher;
import notify.core.worker.Startable;
import notify.image.DownloadManager2;

public final class NotifyApiImpl implements NotifyApi, ApiGroup, MessageHandler {
	public final NotifyDispatcher bridge;
	public final EventBus dispatcher;
	public final notify.NotifyComponent.Settings2 config;
	public final Lazy<AppInfo> deviceStorageProvider;
	public final Lazy<NotificationDispatcher> analyticsProvider;
	public final Lazy<DownloadManager2> storageProvider;
	public final Lazy<Object> handlerProvider;
	public final Lazy<ConfigurableModule> notificationProvider;
	public final Lazy<Object> lifecycleProvider;
	public final Lazy<DeviceInfoProvider> idProvider;
	public final Lazy<SessionTracker> settingsProvider;
	public final Lazy<ActionTarget> pushProvider;
	public final Lazy<UserStorage> userStorage;
	public final Lazy<EventStore> eventsProvider;
	public final Lazy<EventsDao> networkProvider;
	public final Lazy<LowMemoryListener> tokenProvider;
	public final Lazy<UserPropertiesSender> userPropertiesSender;
	
	/**
	 * The parameter names do not match the fields: settingsProvider is stored as idProvider, which
	 * getDeviceId reads, and settingsProvider2 is stored as settingsProvider.
	 */
	public NotifyApiImpl(final EventBus dispatcher, final NotifyDispatcher bridge, final notify.NotifyComponent.Settings2 config, final Lazy<DeviceInfoProvider> settingsProvider, final Lazy<SessionTracker> settingsProvider2, final Lazy<AppInfo> deviceStorageProvider, final Lazy<EventStore> eventsProvider, final Lazy<UserStorage> userStorage, final Lazy<ActionTarget> pushProvider, final Lazy<EventsDao> networkProvider, final Lazy<Object> handlerProvider, final Lazy<ConfigurableModule> notificationProvider, final Lazy<Object> lifecycleProvider, final Lazy<DownloadManager2> storageProvider, final ActivityTracker activityTracker, final Lazy<LowMemoryListener> tokenProvider, final Lazy<NotificationDispatcher> analyticsProvider, final Lazy<UserPropertiesSender> userPropertiesSender) {
		this.config = config;
		this.idProvider = settingsProvider;
		this.settingsProvider = settingsProvider2;
		this.dispatcher = dispatcher;
		this.bridge = bridge;
		this.deviceStorageProvider = deviceStorageProvider;
		this.eventsProvider = eventsProvider;
		this.userStorage = userStorage;
		this.pushProvider = pushProvider;
		this.networkProvider = networkProvider;
		this.handlerProvider = handlerProvider;
		this.notificationProvider = notificationProvider;
		this.lifecycleProvider = lifecycleProvider;
		this.storageProvider = storageProvider;
		this.tokenProvider = tokenProvider;
		this.analyticsProvider = analyticsProvider;
		this.userPropertiesSender = userPropertiesSender;
		// This call comes after every assignment, so whatever the bridge does with this instance
		// finds all fields set.
		bridge.execute(this);
	}
	
	@Override
	public void collectEvent(final String key) {
		// collectEvent and trackEvent both go through sendEvent with b false, so handleMessage
		// stores them with flag 0.
		this.sendEvent(key, null, null, false);
	}

	@Override
	public void trackEvent(final String key, final String value) {
		this.sendEvent(key, value, null, false);
	}
	
	public final void sendEvent(final String key, final Object value, final Map<String, String> map, final boolean b) {
		// TextUtils.isEmpty is true for both null and "", so either one throws on the caller's
		// thread before anything is queued.
		if (TextUtils.isEmpty(key)) {
			throw new IllegalArgumentException("Key must be non null");
		} else {
			// The argument slots are key, value, null and b, in that order; handleMessage reads
			// them back by index 0 to 3, so the order must stay the same on both sides.
			this.bridge.getHandler().sendMessage(EventFactory.createArgsMessage(MessageType.NOTIFY_API_COLLECT_EVENT, key, value, null, b));
		}
	}
	
	@Override
	public List<Lazy<Startable>> getModules() {
		// A raw LinkedList lets providers declared with other types be returned as
		// Lazy<Startable>. Each call builds a new list of twelve providers.
		final LinkedList list = new LinkedList();
		list.add(eventsProvider);
		list.add(userStorage);
		list.add(handlerProvider);
		list.add(pushProvider);
		list.add(networkProvider);
		list.add(deviceStorageProvider);
		list.add(lifecycleProvider);
		list.add(settingsProvider);
		list.add(notificationProvider);
		list.add(storageProvider);
		list.add(tokenProvider);
		list.add(analyticsProvider);
		return list;
	}
	
	@Override
	public void prepare() {
		// Every type registered here has a case in handleMessage. A type added here without a case
		// reaches the default branch, which returns false.
		this.dispatcher.register(Arrays.asList(MessageType.NOTIFY_API_COLLECT_EVENT, MessageType.NOTIFY_API_COLLECT_EVENT_BATCH, MessageType.NOTIFY_API_SET_PROPERTY, MessageType.NOTIFY_API_SET_PROPERTY_BATCH, MessageType.NOTIFY_API_SET_USER_ID, MessageType.NOTIFY_API_ALLOW_DEVICE_ID_TRACKING, MessageType.NOTIFY_API_REQUEST_PUSH_TOKEN, MessageType.NOTIFY_API_REQUEST_USER_ID, MessageType.NOTIFY_API_QUERY_PERMANENT_EVENTS, MessageType.NOTIFY_API_SET_USER_PROPERTY, MessageType.API_INTERNAL_UNHANDLED_EXCEPTION, MessageType.API_INTERNAL_SILENT_EXCEPTION), this);
	}
	
	@Override
	public boolean handleMessage(final Message message) {
		boolean b = false;
		final int n = 3;
		final int n2 = 1;
		final int n3 = 5;
		final MessageType requireType = EventFactory.requireType(message, "NotificationApi", this.config.debug ? n2 : n);
		Long n4 = null;
		switch (requireType) {
			default:
				return false;
			case NOTIFY_API_COLLECT_EVENT: {
				final String s = (String) EventFactory.getArg(message, 0);
				final Object value = EventFactory.getArg(message, 1);
				final Map map = (Map) EventFactory.getArg(message, 2);
				b = (boolean) EventFactory.getArg(message, n);
				// The flag is 4 when slot 3 is true and 0 otherwise. The calls in this class
				// always send false, so their events get 0.
				eventsProvider.get().sendMessage(s, value, map, null, b ? 4 : 0);
				return true;
			}
			case NOTIFY_API_COLLECT_EVENT_BATCH: {
				final Map params = EventFactory.getMapArg(message, 0);
				final boolean b2 = (boolean) EventFactory.getArg(message, 1);
				final EventStore eventStore = eventsProvider.get();
				// Batches of events use the same 0 or 4 flag as single events.
				final int n5 = b2 ? 4 : 0;
				eventStore.saveParams(params, null, n5);
				return true;
			}
			case NOTIFY_API_SET_PROPERTY: {
				final String s2 = (String) EventFactory.getArg(message, 0);
				final Object propertyValue = EventFactory.getArg(message, 1);
				final boolean b3 = (boolean) EventFactory.getArg(message, 2);
				// Properties use the event flags plus 2: 2 for unflagged and 6 for flagged.
				// setProperty always sends false, so its properties are stored with 2.
				eventsProvider.get().sendMessage(s2, propertyValue, null, null, b3 ? 6 : 2);
				return true;
			}
			case NOTIFY_API_SET_PROPERTY_BATCH: {
				final Map propertyParams = EventFactory.getMapArg(message, 0);
				final boolean b4 = (boolean) EventFactory.getArg(message, 1);
				final EventStore eventStore2 = eventsProvider.get();
				int n6;
				if (b4) {
					n6 = 6;
				} else {
					n6 = 2;
				}
				
				eventStore2.saveParams(propertyParams, null, n6);
				return true;
			}
			case NOTIFY_API_SET_USER_ID:
				Object obj;
				// A message with no obj passes a null user id on to user storage.
				if (message.obj != null) {
					obj = message.obj;
				} else {
					obj = null;
				}
				
				final String s3 = (String) obj;
				userStorage.get().setUserId(s3);
				return true;
			case NOTIFY_API_SET_USER_PROPERTY:
				// Slot 0 holds the property list and slot 1 the callback. The outcome is reported
				// through the callback; the return value here is always true.
				this.userPropertiesSender.get().sendUserProperties((List<ServiceConfig>) EventFactory.getArg(message, 0), (ResultCallback) EventFactory.getArg(message, 1));
				return true;
			case NOTIFY_API_ALLOW_DEVICE_ID_TRACKING:
				// The object is unboxed to a boolean, so a message whose object is null throws a
				// NullPointerException here.
				userStorage.get().setTrackingAllowed(((boolean) EventFactory.getObject(message)));
				return true;
			case NOTIFY_API_REQUEST_PUSH_TOKEN:
				final PushTokenCallback pushTokenCallback = (PushTokenCallback) EventFactory.getObject(message);
				// Anything thrown by the provider or the callback is swallowed and the message
				// still counts as handled. If getLabel throws, the callback is never called.
				try {
					pushTokenCallback.onPushToken(pushProvider.get().getLabel());
				} catch (Throwable t) {
				
				}
				return true;
			case NOTIFY_API_REQUEST_USER_ID:
				final UserIdCallback userIdCallback = (UserIdCallback) EventFactory.getObject(message);
				try {
					final Pair<String, Long> userIdPair = userStorage.get().getUserIdPair();
					// A null pair is answered as onUserId(null, null), so the callback is called
					// with nulls rather than skipped.
					if (userIdPair == null) {
						userIdCallback.onUserId(null, null);
					} else {
						userIdCallback.onUserId((String) userIdPair.first, (Long) userIdPair.second);
					}
				} catch (Throwable t2) {
				
				}
				return true;
			case NOTIFY_API_QUERY_PERMANENT_EVENTS: {
				final EventsCallback eventsCallback = (EventsCallback) EventFactory.getObject(message);
				// Outside debug the callback gets null at once, just as on an error. In debug the
				// event store is queried and its results reach the callback through
				// EventsResponseHandler.
				if (!this.config.debug) {
					eventsCallback.onEvents(null);
				} else {
					this.eventsProvider.get().register(null, null, new EventsResponseHandler(eventsCallback));
				}
				return true;
			}
			case API_INTERNAL_SILENT_EXCEPTION: {
				final Pair pair = (Pair) EventFactory.getObject(message);
				final Thread thread = (Thread) pair.first;
				final Throwable t3 = (Throwable) pair.second;
				// Example: thread "main" with exception "boom" caused by an IOException gives
				// "main: boom (java.io.IOException)". A null throwable still gets the thread
				// prefix on "Throwable is null".
				String format = "Throwable is null";
				if (t3 != null) {
					final Throwable cause = t3.getCause();
					Throwable t4;
					if (cause == null) {
						t4 = t3;
					} else {
						t4 = cause;
					}
					// The message text comes from the outer throwable, but the class name comes
					// from its cause when there is one.
					format = String.format(Locale.US, "%s (%s)", t3.getMessage(), t4.getClass().getName());
				}
				if (thread != null) {
					format = String.format(Locale.US, "%s: %s", thread.getName(), format);
				}
				// Silent and unhandled exceptions are both stored under fixed keys with flag 5.
				eventsProvider.get().sendMessage("SilentException", format, null, null, n3);
				return true;
			}
			case API_INTERNAL_UNHANDLED_EXCEPTION: {
				final Pair pair2 = (Pair) EventFactory.getObject(message);
				final Throwable throwable = (Throwable) pair2.second;
				String s4 = null;
				final Thread thread2 = (Thread) pair2.first;
				// The limit is always 500, so the null check always passes and any report is cut
				// to its first 500 characters. For example, an 800-character trace keeps only
				// characters 0 to 499.
				final Integer value = 500;
				final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				try {
					final PrintStream printStream = new PrintStream(byteArrayOutputStream, false, "UTF-8");
					try {
						if (thread2 != null) {
							// The thread name is written on its own line before the stack trace.
							printStream.append((CharSequence) thread2.getName()).append("\n");
						}
						// If throwable is null, the NullPointerException is caught below and s4
						// stays null, so the event is sent with a null value.
						throwable.printStackTrace(printStream);
						s4 = byteArrayOutputStream.toString("UTF-8");
						if (value != null) {
							n4 = (long) value;
							if (s4.length() > n4) {
								s4 = s4.substring(0, value);
							}
						}
					} catch (Exception ex) {
					} finally {
						printStream.close();
					}
				} catch (UnsupportedEncodingException ex2) {
					// Every Java platform must support UTF-8, so this branch only guards the
					// checked exception that the constructor declares.
					s4 = null;
				}
				eventsProvider.get().sendMessage("UnhandledException", s4, null, null, n3);
				return true;
			}
		}
	}
	
	@Override
	public void setProperty(final String s, final Object o) {
		if (TextUtils.isEmpty(s)) {
			throw new IllegalArgumentException("Key must be non null");
		}
		// Properties set through this method always carry false, so handleMessage stores them with
		// flag 2.
		this.bridge.getHandler().sendMessage(EventFactory.createArgsMessage(MessageType.NOTIFY_API_SET_PROPERTY, s, o, false));
	}
	
	@Override
	public void setUserId(final String s, final boolean b) {
		// With syncMode true, the message is processed on a fresh single-thread executor and the
		// caller blocks until it finishes. Every exception, including interruption and failures
		// inside the task, is swallowed. With syncMode false, the message is only posted and the
		// method returns at once.
		if (b) {
			try {
				final ExecutorService executor = Executors.newFixedThreadPool(1);
				final Future<?> future = executor.submit(new Runnable() {
					@Override
					public void run() {
						NotifyApiImpl.this.bridge.getHandler().processMessage(EventFactory.createMessage(MessageType.NOTIFY_API_SET_USER_ID, s));
					}
				});
				// shutdown right after submit lets the pool's only thread end once the task is
				// done, since each call creates its own pool.
				executor.shutdown();
				future.get();
			} catch (Exception ex) {
			
			}
		} else {
			this.bridge.getHandler().sendMessage(EventFactory.createMessage(MessageType.NOTIFY_API_SET_USER_ID, s));
		}
	}
	
	@Override
	public DownloadManager2 getStorage() {
		return this.storageProvider.get();
	}
	
	@Override
	public String getDeviceId() {
		// idProvider holds the constructor's settingsProvider argument.
		return this.idProvider.get().getId();
	}
}
