/*
 * Records named events into storage and decides when to upload them. Each value passes a
 * sliding-window rate limit and size checks, is offered to per-key result callbacks, is counted in
 * pendingCount, and is then handed to EventsDao with the current session and a counter-based time.
 * Upload timing is driven by bus and handler messages: scheduleReport compares the stored
 * last-report time with getReportDelay and either uploads at once or posts a delayed check. Flag
 * bit 4 marks an event as immediate, which shortens the delay and enlists the verification
 * scheduler. start must run first so the manager is subscribed and the repeating alarm exists.
 */
package app.core2;

import registry.ListenerRegistry;

import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.notify.UserStorage;
import dagger.Lazy;
import app.device2.Preferences;
import app.device2.VerificationScheduler;
import app.eventcache.EventsDao;
import app.eventstore.EventsListener;
import api.DeviceInfo2;
import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageHandler;
import di.providers.MessageType;
import appinfo.AppInfo;
import notify.NotifyComponent;
import app.notify.support.ErrorLogger;
import app.notify.support.SlidingWindowCounter;
import network.Log2;
import notify.core.worker.AlarmReceiverHolder;
import notify.core.worker.NotifyDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ru.pelraro.libnotify.requests.EventsApiRequest;
import ru.pelraro.libnotify.storage.eventsdb.Event;
import ru.pelraro.notify.core.requests.response.ResponseBase;
import ru.pelraro.notify.core.utils.AlarmReceiver;

/**
 * Serves both as the bus handler for the seven message types subscribed in start and as the
 * EventStore entry point for callers that record and read events.
 */
public final class EventManager implements MessageHandler, EventStore {

    @NonNull
    public final EventBus dispatcher;
    @NonNull
    public final NotifyDispatcher handlerProvider;
    @NonNull
    public final NotifyComponent.Settings2 config;
    @NonNull
    public final Lazy<AlarmReceiverHolder> alarmProvider;
    @NonNull
    public final Lazy<AppInfo> requestProvider;
    @NonNull
    public final Lazy<Preferences> preferencesProvider;

    public final SessionTracker sessionInfo;
    public final Lazy<EventsDao> storageProvider;

    /**
     * Shared by every recording path except key-only events. isRateLimited locks on this object,
     * so concurrent callers see one consistent timestamp queue.
     */
    public final SlidingWindowCounter rateLimiter = new SlidingWindowCounter(100);
    /**
     * Its map goes from an event key to the list of ResultCallbacks that fetchItems registered for
     * that key.
     */
    public final ListenerRegistry listeners = new ListenerRegistry(29);
    /**
     * Counts events added since storage last reported a collected batch.
     * EVENT_STORAGE_EVENTS_COLLECTED decrements it and clamps it at zero.
     */
    public int pendingCount = 0;

    public final Lazy<UserStorage> timeSourceProvider;
    public final Lazy<DeviceInfo2> deviceInfoProvider;
    public final Lazy<VerificationScheduler> sessionTrackerProvider;



    public EventManager(@NonNull final EventBus dispatcher, @NonNull final NotifyDispatcher handlerProvider, @NonNull final SessionTracker sessionInfo, @NonNull final NotifyComponent.Settings2 config, @NonNull final Lazy<AlarmReceiverHolder> alarmProvider, @NonNull final Lazy<AppInfo> requestProvider, @NonNull final Lazy<Preferences> preferencesProvider, @NonNull final Lazy<EventsDao> storageProvider, @NonNull final Lazy<UserStorage> timeSourceProvider, @NonNull final Lazy<DeviceInfo2> deviceInfoProvider, @NonNull final Lazy<VerificationScheduler> sessionTrackerProvider) {
        this.config = config;
        this.alarmProvider = alarmProvider;
        this.requestProvider = requestProvider;
        this.storageProvider = storageProvider;
        this.dispatcher = dispatcher;
        this.preferencesProvider = preferencesProvider;
        this.handlerProvider = handlerProvider;
        this.sessionInfo = sessionInfo;
        this.timeSourceProvider = timeSourceProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.sessionTrackerProvider = sessionTrackerProvider;
    }

    /**
     * Numbers always pass. Everything else is measured as a string against a cap of 500 characters
     * when the count flag is set and 200 otherwise. Arrays of int, long and String are rendered
     * with Arrays.toString, so new int[]{1, 22} counts as "[1, 22]", seven characters. Other
     * arrays and objects use toString. value must be non-null.
     */
    public static boolean isValidValue(@NonNull final Object value, final int eventFlags) {
        if (value instanceof Number) {
            return true;
        } else if (value instanceof String) {
            final int allowedLength = Event.hasCountFlag(eventFlags) ? 500 : 200;
            return ((String) value).length() <= allowedLength;
        }
        final String valueString;
        final Class<?> valueClass = value.getClass();
        if (valueClass.isArray()) {
            final Class<?> componentType = valueClass.getComponentType();
            if (componentType == int.class) {
                valueString = Arrays.toString((int[]) value);
            } else if (componentType == long.class) {
                valueString = Arrays.toString((long[]) value);
            } else if (componentType == String.class) {
                valueString = Arrays.toString((String[]) value);
            } else {
                valueString = value.toString();
            }
        } else {
            valueString = value.toString();
        }
        final int allowedLength = Event.hasCountFlag(eventFlags) ? 500 : 200;
        return valueString.length() <= allowedLength;
    }

    /**
     * Accepts an entry when the key is non-empty and at most 100 characters and the value, if
     * present, passes isValidValue. Every param value must pass as well whenever the value is null
     * or valid. A null value with null params is accepted immediately. For example, a
     * 101-character key fails at once, and key "a" with value 5 fails without the count flag if
     * any param value is 300 characters long.
     */
    public static boolean isValidEntry(final String key, final Object value, final Map<String, String> params, final int eventFlags, final boolean allowDashes) {
        boolean result = false;
        if (!TextUtils.isEmpty(key) && key.length() <= 100) {
            result = true;
            if (allowDashes && !TextUtils.isEmpty(key)) {
                for (int i = 0; i < key.length(); i++) {
                    final char ch = key.charAt(i);
                    if (!Character.isLetterOrDigit(ch) && ch != '_') {
                        break;
                    }
                }
            }
            if (value == null && params == null) {
                return true;
            } else if (value != null && !isValidValue(value, eventFlags)) {
                result = false;
            } else if (params != null) {
                final Iterator<Map.Entry<String, String>> paramIterator = params.entrySet().iterator();
                while (paramIterator.hasNext()) {
                    final Map.Entry<String, String> param = paramIterator.next();
                    if (!isValidValue(param.getValue(), eventFlags)) {
                        result = false;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Stores a whole map of entries as one event record, on an all-or-nothing basis: a null map,
     * or any entry that fails isValidEntry, drops every entry. An empty map passes: it notifies
     * nobody and adds zero to pendingCount, but it still reaches saveEvent.
     */
    @Override
    public void saveParams(final Map<String, Object> events, @NonNull final String event, final int eventFlags) {
        // Key-only flagged events bypass the rate limit. All other events are checked before
        // validation, so even an invalid call uses up a slot in the window.
        if (!Event.isKeyOnlyFlag(eventFlags) && isRateLimited()) {
            return;
        }
        boolean needDebugEventRestriction = config.debug;
        boolean isValidFormat = events != null;
        if (isValidFormat) {
            for (Iterator<Map.Entry<String, Object>> iterator = events.entrySet().iterator();
                 iterator.hasNext(); ) {
                Map.Entry<String, Object> param = iterator.next();
                if (!isValidEntry(param.getKey(), param.getValue(), null, eventFlags, needDebugEventRestriction)) {
                    isValidFormat = false;
                    break;
                }
            }
        }
        if (!isValidFormat) {
            return;
        }
        // Listeners get the local time, while storage and the immediate flag get the counter value
        // derived from it.
        long timeMls = System.currentTimeMillis();
        long serverTime = timeSourceProvider.get().getCounterValue(timeMls);

        for (Map.Entry<String, Object> param : events.entrySet()) {
            notifyListeners(param.getKey(), param.getValue(), timeMls);
        }

        // The value 4 in the flags marks the batch as immediate. For example, flags 5 set it and
        // flags 3 do not.
        boolean impulsive = (eventFlags & 4) == 4;
        accumulateCount(impulsive, events.size(), serverTime);

        // Storage receives the current session's description, so the session tracker must have a
        // current session at this point.
        storageProvider.get().saveEvent(events, sessionInfo.getCurrentSession().getDescription(), event, eventFlags, serverTime);
    }

    /**
     * Carries the storage result out to the thread waiting in readEvents. The latch makes the
     * write visible once await returns.
     */
    public static class EventsHolder {
        public List<Event> events;
    }

    /**
     * Blocks the caller until storage answers through EventsQueryCallback or 120 seconds pass. On
     * timeout the error is logged and whatever the holder has is returned. On interruption the
     * interrupt flag is restored and the same fallback applies. A null result becomes a new empty
     * list, so callers never receive null.
     */
    @Override
    public List<Event> readEvents(int maxCount, @Nullable List<Event> preferableEvents) {
        // A zero or negative count is rejected before any storage call is made.
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Count must be greater than 0");
        }
        final EventsHolder holder = new EventsHolder();
        CountDownLatch latch = new CountDownLatch(1);
        storageProvider.get().updateEvents(maxCount, preferableEvents, new EventsQueryCallback(holder, latch));
        try {
            if (!latch.await(120000L, TimeUnit.MILLISECONDS)) {
                ErrorLogger.logError("EventManager", "Timeout to storage request expired", new IllegalStateException("Timeout to storage request expired"));
            }
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        return holder.events == null ? new ArrayList<Event>() : holder.events;
    }

    /**
     * Single-event entry point: it stamps the event with the counter value for the current time
     * and leaves all checks to sendEventInternal.
     */
    @Override
    public void sendMessage(@NonNull final String name, @Nullable final Object value, @Nullable final Map<String, String> params, @Nullable final String event, final int eventFlags) {
        final long timeMls = System.currentTimeMillis();
        final long serverTime = timeSourceProvider.get().getCounterValue(timeMls);

        sendEventInternal(name, value, params, event, serverTime, eventFlags);
    }

    /**
     * Delivers a value to every callback registered for the key, as its toString or as null. The
     * loop runs over a copy, so a callback may call fetchItems or removeItems during delivery
     * without disturbing the iteration.
     */
    @SuppressWarnings("unchecked")
    public final void notifyListeners(@NonNull final String key, @Nullable final Object value, final Long modifiedTime) {
        final List<ResultCallback> targetListeners = (List<ResultCallback>) ((Map) listeners.map).get(key);
        if (targetListeners != null) {
            targetListeners.size();
            for (final ResultCallback listener : new ArrayList<>(targetListeners)) {
                listener.onResult(key, value == null ? null : value.toString(), modifiedTime);
            }
        }
    }

    /**
     * Applies the same gates as saveParams to a single entry, first the rate limit and then
     * validation, and unlike saveParams it also validates params. It then notifies listeners with
     * the local clock, counts one pending event and adds the event to storage with the serverTime
     * it was given.
     */
    public final void sendEventInternal(@NonNull final String name, @Nullable final Object value,
                                   @Nullable final Map<String, String> params, @Nullable final String event, final long serverTime,
                                   final int eventFlags) {
        if (!Event.isKeyOnlyFlag(eventFlags) && isRateLimited()) {
            return;
        }
        if (!isValidEntry(name, value, params, eventFlags, config.debug)) {
            return;
        }
        notifyListeners(name, value, System.currentTimeMillis());
        boolean impulsive = (eventFlags & 4) == 4;

        accumulateCount(impulsive, 1, serverTime);

        storageProvider.get().addEvent(name, value, params, sessionInfo.getCurrentSession().getDescription(), event, eventFlags, serverTime);
    }

    @Override
    public void start() {
        // initialize subscriptions
        dispatcher.subscribe(Arrays.asList(MessageType.EVENT_MANAGER_PERIODIC_REPORT, MessageType.EVENT_MANAGER_CHECK_REPORT, MessageType.EVENT_MANAGER_FIRST_REPORT, MessageType.EVENT_STORAGE_EVENTS_COLLECTED, MessageType.APP_STATE_TRACKER_STATE_CHANGED, MessageType.SERVER_ACTION_RESULT, MessageType.API_RESET), this);
        // initialize periodic report task (every 12 hours)
        AlarmReceiver.AlarmBuilder alarmBuilder = alarmProvider.get().getAlarmReceiver();
        // The API_RESET branch sets this same action again before cancelling, so both refer to the
        // same alarm intent.
        alarmBuilder.intent.setAction(MessageType.EVENT_MANAGER_PERIODIC_REPORT.name());
        alarmBuilder.repeating = true;
        alarmBuilder.setInterval(43200000L);
        alarmBuilder.schedule();
        // check events on first start
        storageProvider.get().fetchEvents(new EventsListener() {
            @Override
            public void onEvents(long id, List<Event> events) {
                // A positive id posts a check report right away. Otherwise the first check waits
                // for the alarm or for later messages.
                if (id > 0) {
                    dispatcher.post(EventFactory.obtain(MessageType.EVENT_MANAGER_CHECK_REPORT, null));
                }
            }

            @Override
            public void onError(Exception e) {
                ErrorLogger.logError("EventManager", "Failed to check events count", e);
            }
        });
    }

    /**
     * Picks the wait between reports. It is 10 seconds while an immediate event is flagged.
     * Otherwise it is the larger of the stored last-launch value and a default of 60 seconds in
     * debug or 10 minutes outside debug. For example, outside debug a stored 300000 gives 600000
     * and a stored 900000 gives 900000, and null or zero falls back to the default.
     */
    public final long getReportDelay() {
        if (preferencesProvider.get().getValue("events_has_immediate") != null) {
            return 10000L;
        }
        final Long delay = timeSourceProvider.get().getLastLaunchTime();
        final long defaultDelay = config.debug ? 60000L : 600000L;
        return delay != null && delay > 0 && delay >= defaultDelay ? delay : defaultDelay;
    }

    /**
     * Sliding-window limiter over System.nanoTime stamps, guarded by the counter's monitor. A
     * limit of zero or less rejects every call. Old stamps are pruned only once the queue is full.
     * If the queue is still full after pruning, the oldest stamp is replaced by the current one
     * and the call is rejected, so steady traffic keeps the window closed. Example with a limit of
     * 3 and stamps 1, 2 and 3 inside the window: a call at 4 drops 1, appends 4 and returns true.
     */
    public final boolean isRateLimited() {
        final SlidingWindowCounter counter = rateLimiter;
        synchronized (counter) {
            if (counter.limit <= 0) {
                return true;
            }
            final long nanoTime = System.nanoTime();
            final LinkedList<Long> timestamps = counter.timestamps;
            // drop timestamps that left the window once the limit is reached
            if (!timestamps.isEmpty() && timestamps.size() >= counter.limit) {
                while (!timestamps.isEmpty()) {
                    final Long first = timestamps.peekFirst();
                    if (first != null) {
                        final long elapsed = nanoTime - first;
                        if (elapsed < 0L) {
                            // clock went backwards, start over
                            timestamps.clear();
                            // The current call is not recorded after this reset.
                            return false;
                        }
                        // A stamp exactly windowNanos old still counts as inside the window.
                        if (elapsed <= SlidingWindowCounter.windowNanos) {
                            break;
                        }
                    }
                    timestamps.removeFirst();
                }
                if (timestamps.size() >= counter.limit) {
                    timestamps.removeFirst();
                    timestamps.addLast(nanoTime);
                    return true;
                }
            }
            timestamps.addLast(nanoTime);
            return false;
        }
    }

    /**
     * On the first call, when no last-report time is stored, it records now and posts
     * EVENT_MANAGER_FIRST_REPORT after min(20 s, getReportDelay()): 10 s with an immediate event
     * pending, 20 s otherwise. Later calls measure the gap since the last report. A negative gap
     * or one beyond the delay uploads now; otherwise a check is posted for the remainder, so a
     * delay of 600000 and a gap of 200000 give 400000. Always returns true.
     */
    public final boolean scheduleReport() {
        final Preferences preferences = this.preferencesProvider.get();
        final Long lastReport = preferences.getLong("events_last_report", null);
        final long timeMls = System.currentTimeMillis();
        if (lastReport == null) {
            preferences.putLong("events_last_report", timeMls).apply();
            final long firstReportDelay = Math.min(20000L, getReportDelay());
            // Pending check and first-report messages are cleared first so that only one timer
            // remains.
            handlerProvider.getHandler().removeMessages(MessageType.EVENT_MANAGER_CHECK_REPORT.ordinal());
            handlerProvider.getHandler().removeMessages(MessageType.EVENT_MANAGER_FIRST_REPORT.ordinal());
            if (firstReportDelay == 0) {
                uploadEvents();
            } else {
                handlerProvider.getHandler().sendEmptyMessageDelayed(MessageType.EVENT_MANAGER_FIRST_REPORT.ordinal(), firstReportDelay);
            }
        } else {
            final long diff = timeMls - lastReport;
            if (diff < 0 || diff > getReportDelay()) {
                scheduleCheck(0);
            } else {
                scheduleCheck(getReportDelay() - diff);
            }
        }
        return true;
    }

    /**
     * Registers the callback under each key, creating the list on first use. Registering the same
     * callback twice for a key adds it twice, so it is then called twice per value.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void fetchItems(@NonNull List<String> targetKeys, @NonNull ResultCallback listener) {
        for (String key : targetKeys) {
            List<ResultCallback> targetListeners = (List<ResultCallback>) ((Map) listeners.map).get(key);
            if (targetListeners == null) {
                targetListeners = new ArrayList<>();
                ((Map) listeners.map).put(key, targetListeners);
            }
            targetListeners.add(listener);
        }
    }

    /**
     * Returns true for handled types and false for unmatched types and for server results that are
     * unsuccessful or not events requests.
     */
    @Override
    public boolean handleMessage(@NonNull Message message) {
        switch (EventFactory.getType(message, "EventManager",
                config.debug ? 1 : 3)) {
            case EVENT_STORAGE_EVENTS_COLLECTED: {
                final int collected = (Integer) EventFactory.getData(message);
                // The payload is the number of events storage collected. pendingCount is clamped
                // at zero in case more events are reported than were counted here.
                pendingCount -= collected;
                if (pendingCount < 0) {
                    pendingCount = 0;
                }
                final boolean allSent = pendingCount == 0;
                // The verification scheduler is released only when nothing is pending and an
                // immediate event had been flagged.
                if (allSent && preferencesProvider.get().getValue("events_has_immediate") != null) {
                    sessionTrackerProvider.get().cancel(this);
                }
                scheduleReport();
                return true;
            }
            case APP_STATE_TRACKER_STATE_CHANGED: {
                // Session durations bypass isValidEntry and listeners. They are stored with flags
                // 1 under a foreground or background key and are subject only to the rate limit.
                final AppSession session = (AppSession) EventFactory.getData(message);
                if (!isRateLimited()) {
                    long timeMls = System.currentTimeMillis();
                    long serverTime = timeSourceProvider.get().getCounterValue(timeMls);

                    accumulateCount(false, 1, serverTime);

                    storageProvider.get().addEvent(session.foreground ? "ForegroundTimePerSession" : "BackgroundTimePerSession",
                            session.getDurationMillis(), null, session.getDescription(), null, 1, serverTime);
                }
                return true;
            }
            case EVENT_MANAGER_PERIODIC_REPORT:
            case EVENT_MANAGER_CHECK_REPORT:
                return scheduleReport();
            case EVENT_MANAGER_FIRST_REPORT:
                return uploadEvents();
            case SERVER_ACTION_RESULT: {
                final ResponseBase result = (ResponseBase) EventFactory.getData(message);
                if (result.isSuccessful()
                        && result.response instanceof EventsApiRequest) {
                    final EventsApiRequest request = (EventsApiRequest) result.response;
                    final List<Event> processedEvents = request.sentEvents;
                    if (processedEvents != null) {
                        processedEvents.size();
                    }
                    if (processedEvents != null) {
                        processedEvents.size();
                        // The last-report time is refreshed before the sent events are removed, so
                        // the next scheduleReport counts from this upload.
                        preferencesProvider.get().putLong("events_last_report", System.currentTimeMillis()).apply();
                        storageProvider.get().removeEvents(processedEvents);
                    }
                    // While the immediate flag remains, OrderRatingSender re-reads storage to
                    // either clear the flag or request another check.
                    if (preferencesProvider.get().getValue("events_has_immediate") != null) {
                        storageProvider.get().fetchEvents(new OrderRatingSender(this));
                    }
                    return true;
                }
                break;
            }

            case API_RESET: {
                // Reset cancels the periodic alarm, forgets both report preferences and deletes
                // stored events, so the next scheduleReport behaves as a first run.
                final AlarmReceiver.AlarmBuilder alarmBuilder = alarmProvider.get().getAlarmReceiver();
                alarmBuilder.intent.setAction(MessageType.EVENT_MANAGER_PERIODIC_REPORT.name());
                alarmBuilder.cancel();
                preferencesProvider.get().remove("events_has_immediate")
                        .remove("events_last_report")
                        .apply();
                storageProvider.get().delete();
                return true;
            }
        }
        return false;
    }

    /**
     * Removes one occurrence of the callback per key. Keys that have no list, or whose list lacks
     * the callback, are skipped.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void removeItems(@NonNull List<String> targetKeys, @NonNull ResultCallback listener) {
        for (String key : targetKeys) {
            final List<ResultCallback> targetListeners = (List<ResultCallback>) ((Map) listeners.map).get(key);
            if (targetListeners != null && targetListeners.remove(listener)) {
                continue;
            }
            new RuntimeException();
        }
    }

    /**
     * Replaces any pending check message. A delay of zero uploads synchronously on the calling
     * thread instead of posting a message.
     */
    public final void scheduleCheck(long delay) {
        handlerProvider.getHandler().removeMessages(MessageType.EVENT_MANAGER_CHECK_REPORT.ordinal());
        if (delay == 0) {
            uploadEvents();
        } else {
            handlerProvider.getHandler().sendEmptyMessageDelayed(MessageType.EVENT_MANAGER_CHECK_REPORT.ordinal(), delay);
        }
    }

    /**
     * An immediate event stores its counter time under events_has_immediate, which shortens
     * getReportDelay to 10 seconds, and asks the verification scheduler to schedule this manager.
     * The count is added in either case.
     */
    public final void accumulateCount(boolean impulsive, int count, final long serverTime) {
        if (impulsive) {
            preferencesProvider.get()
                    .putLong("events_has_immediate", serverTime)
                    .apply();

            sessionTrackerProvider.get().schedule(this, false, 0);
        }
        pendingCount += count;
    }

    /**
     * Uploads only when the time source reports the notify_upload_events key. It stamps the
     * last-report time before sending, so later checks measure from this attempt, then runs the
     * device's events request through Log2 with the app info. Returns whether a request was
     * issued.
     */
    public final boolean uploadEvents() {
        if (timeSourceProvider.get().hasKey("notify_upload_events")) {
            preferencesProvider.get().putLong("events_last_report", System.currentTimeMillis()).apply();
            final AppInfo app = requestProvider.get();
            final DeviceInfo2 device = deviceInfoProvider.get();
            Log2.execute("EventManager", app, device.createEventsRequest());
            return true;
        }
        return false;
    }

    @Override
    public void register(@Nullable String taskId, @Nullable String name, @Nullable EventsListener listener) {
        storageProvider.get().putRecord(null, null, listener);
    }
}
