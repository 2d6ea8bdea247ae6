/*
 * Collects events from any thread and keeps them in SQLite on one worker thread, so callers never
 * wait on the database. Public calls either put events in a lock-free queue and schedule a
 * debounced flush, or post messages for handleMessage to run on the worker. A flush merges equal
 * events, then writes them to a temporary table in one transaction, or adds them to an in-memory
 * map when that write fails or the map already holds events. Selection reads temp rows first and
 * tops up from memory. Removal deletes temp rows by id, by range when the ids are contiguous, and
 * then copies the events into the permanent table. The connection closes after five idle minutes,
 * and a corrupt or unopenable database file is deleted.
 */
package app.eventstore;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.format.DateFormat;

import androidx.camera.core.c0_2;

import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageHandler;
import di.providers.MessageType;

import app.notify.UserStorage;

import dagger.Lazy;

import app.eventcache.EventsDao;
import app.eventcache.OldestEventSelector;

import ru.pelraro.libnotify.storage.eventsdb.Event;

import notify.core.worker.RestartingUncaughtHandler;

import notify.NotifyComponent;

import app.notify4.EventProperties;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.PriorityQueue;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * Serves as both the public EventsDao and the MessageHandler of its own worker. Every database
 * access, the statement cache and the in-memory map are used only from inside handleMessage, so
 * only the worker thread touches them.
 */
public class EventStorage implements MessageHandler, EventsDao {

    /**
     * These are statement keys, not array indexes. statementOf turns each one into a cache slot
     * through c0_2.Z and into a query choice through StatementCases.INDEX.
     */
    private final static int STATEMENT_INSERT_TEMP = 1;
    private final static int STATEMENT_REMOVE_TEMP_EVENT = 2;
    private final static int STATEMENT_REMOVE_TEMP_EVENTS = 3;
    private final static int STATEMENT_SELECT_MAX_RELEVANT_TEMP_ID = 9;
    private final static int STATEMENT_LIMIT_TEMP_EVENT_TABLE_SIZE = 8;
    private final static int STATEMENT_SELECT_TEMP_EVENTS_COUNT = 7;
    private final static int STATEMENT_UPDATE_TEMP_EVENT = 12;
    private final static int STATEMENT_INSERT_TEMP_PROPERTY = 11;
    private final static int STATEMENT_CLEAR_TEMP_EVENTS_PROPERTIES = 13;
    private final static int STATEMENT_MARK_INTERVAL_END = 10;

    /**
     * Only settings.debug is read. It gates timing, the extra counters and the table dumps.
     */
    public final NotifyComponent.Settings2 settings;
    /**
     * Used both ways: start subscribes to API messages through it, and flushPending posts the
     * collected count back on it.
     */
    public final EventBus eventCallback;
    /**
     * Resolved lazily, then queried once per removed event in saveEvents.
     */
    public final Lazy<UserStorage> settingsProvider;
    /**
     * Opened on demand by getWritableDatabase or getReadableDatabase. Closed by closeDatabase on
     * idle timeout, stop, failure or clear.
     */
    public final SQLiteOpenHelper dbHelper;

    // stores temporary collected events
    public final ConcurrentLinkedQueue<Event> pendingEvents = new ConcurrentLinkedQueue<>();
    // in-memory temp events that are kept while the database can't take them
    public final OldestEventSelector tempEvents = new OldestEventSelector();
    /**
     * Owns the handler thread whose handler delivers messages back to this object. Its exception
     * handler closes the database before passing the error on.
     */
    public final RestartingUncaughtHandler worker;
    /**
     * Used only to delete the database file in clearStorage.
     */
    public final Context context;

    /**
     * One compiled statement per slot, filled lazily by statementOf. Each statement belongs to the
     * connection it was compiled on, which is why closeDatabase nulls every slot.
     */
    public final SQLiteStatement[] statementCache =
            new SQLiteStatement[c0_2.statementValues().length];

    /**
     * Becomes true after the first permanent-table size check that completes without an exception,
     * and nothing here resets it. The trim therefore runs at most once per instance, but a failed
     * check is tried again on the next removal.
     */
    public boolean permSizeChecked = false;

    /**
     * Touches neither the database nor the worker's thread, so construction stays cheap. All I/O
     * starts with the first message.
     */
    public EventStorage(
            final Context context, final SQLiteOpenHelper dbHelper,
            final Thread.UncaughtExceptionHandler eventHandler,
            final NotifyComponent.Settings2 settings, final EventBus bus,
            final Lazy<UserStorage> settingsProvider) {
        this.context = context;
        this.settings = settings;
        this.eventCallback = bus;
        this.settingsProvider = settingsProvider;
        this.dbHelper = dbHelper;
        this.worker = new RestartingUncaughtHandler(
                "libnotify_event_storage_worker",
                this,
                new ExceptionHandler(eventHandler)
        );
    }

    @Override
    public void start() {
        // The handler passed here returns true only for stop, reset and shutdown types. It moves
        // them onto the worker so they run in order after any database work already queued.
        eventCallback.subscribe(Arrays.asList(
                MessageType.API_RESET,
                MessageType.API_SHUTDOWN
        ), new MessageHandler() {
            @Override
            public boolean handleMessage(final Message msg) {
                switch (EventFactory.typeOf(msg, "EventStorage", 2)) {
                    case API_STOP:
                    case API_RESET:
                    case API_SHUTDOWN:
                        worker.getOrCreateHandler().forward(msg);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * The event is built on the caller's thread and queued. Cancelling and re-posting the collect
     * message is a debounce: four calls 100 ms apart cause one flush, 500 ms after the fourth
     * call. As long as calls keep arriving less than 500 ms apart, the flush keeps moving back.
     */
    @Override
    public void addEvent(
            final String s, final Object value,
            final Map<String, String> metadata,
            final String sessionId,
            final String logSuffix,
            final int flags, final long timestamp) {
        final Event event = createEvent(s, value, metadata, sessionId, logSuffix, flags, timestamp);
        pendingEvents.offer(event);
        worker.getOrCreateHandler().removeMessages(MessageType.EVENT_STORAGE_COLLECT_EVENT.ordinal());
        worker.getOrCreateHandler().sendEmptyMessageDelayed(MessageType.EVENT_STORAGE_COLLECT_EVENT.ordinal(), 500L);
    }

    /**
     * Builds one event per map entry, all with null metadata and the same session, flags and
     * timestamp, then debounces once for the whole batch. An empty map queues nothing but still
     * reschedules the flush.
     */
    @Override
    public void saveEvent(
            final Map<String, Object> s,
            final String sessionId,
            final String logSuffix,
            final int flags, final long timestamp) {
        for (final Map.Entry<String, Object> entry : s.entrySet()) {
            final Event event = createEvent(entry.getKey(), entry.getValue(), null, sessionId,
                    logSuffix, flags, timestamp);
            pendingEvents.offer(event);
        }
        worker.getOrCreateHandler().removeMessages(MessageType.EVENT_STORAGE_COLLECT_EVENT.ordinal());
        worker.getOrCreateHandler().sendEmptyMessageDelayed(MessageType.EVENT_STORAGE_COLLECT_EVENT.ordinal(), 500L);
    }

    /**
     * The count is computed on the worker, which first flushes the queue so events added just
     * before are counted.
     */
    @Override
    public void fetchEvents(final EventsListener listener) {
        final Message msg = EventFactory.createMessage(
                MessageType.EVENT_STORAGE_QUERY_TEMP_EVENTS_COUNT,
                listener
        );
        worker.getOrCreateHandler().sendMessage(msg);
    }

    /**
     * Arguments are packed in the order maxCount, actualEvents, listener. handleMessage reads them
     * back by those positions 0, 1 and 2.
     */
    @Override
    public void updateEvents(
            final int maxCount,
            final List<Event> actualEvents,
            final EventsListener listener) {
        final Message msg = EventFactory.createArgsMessage(
                MessageType.EVENT_STORAGE_QUERY_TEMP_EVENTS,
                maxCount,
                actualEvents,
                listener
        );
        worker.getOrCreateHandler().sendMessage(msg);
    }

    /**
     * The list is handed over as the message payload, so the caller must not change it afterwards.
     * Only the worker reads it.
     */
    @Override
    public void removeEvents(final List<Event> removedEvents) {
        final Message msg = EventFactory.createMessage(
                MessageType.EVENT_STORAGE_REMOVE_EVENTS,
                removedEvents
        );
        worker.getOrCreateHandler().sendMessage(msg);
    }

    /**
     * The queue is emptied at once on the caller's thread so no pending event survives. The table
     * and the in-memory map are cleared later, on the worker.
     */
    @Override
    public void delete() {
        pendingEvents.clear();
        worker.getOrCreateHandler().sendMessage(EventFactory.createMessage(
                MessageType.EVENT_STORAGE_CLEAR,
                null
        ));
    }

    /**
     * Posts a query, not a write. The worker passes key and json as the key and exclusion to
     * selectPermEventsByKeyValue and returns matching permanent events to the listener.
     */
    @Override
    public void putRecord(final String key, final String json, final EventsListener listener) {
        final Message msg = EventFactory.createArgsMessage(
                MessageType.EVENT_STORAGE_QUERY_PERM_EVENTS,
                key, json, listener
        );
        worker.getOrCreateHandler().sendMessage(msg);
    }

    /**
     * Can be called on any thread. Calls from elsewhere are re-posted to the worker and return at
     * once. On the worker, each message first pushes the idle-close deadline back five minutes, so
     * the connection stays open while messages keep arriving.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(final Message msg) {
        if (worker.getOrCreateHandler().isCurrentThread()) {
            // enable timeout for dropping db in idle
            worker.getOrCreateHandler().removeMessages(
                    MessageType.EVENT_STORAGE_CONNECTION_TIMEOUT.ordinal()
            );
            worker.getOrCreateHandler().sendEmptyMessageDelayed(
                    MessageType.EVENT_STORAGE_CONNECTION_TIMEOUT.ordinal(),
                    5 * 60 * 1000L // 5 minutes idle disconnect timeout
            );
        } else {
            worker.getOrCreateHandler().sendMessage(msg);
            return true;
        }
        // Dispatches on the message type. Every branch that reaches the end returns true, and
        // unknown types throw.
        switch (EventFactory.typeOf(msg, "EventStorage", settings.debug ? 1 : 3)) {

            case EVENT_STORAGE_COLLECT_EVENT:
                // Fired by the 500 ms debounce from addEvent and saveEvent.
                flushPending();
                break;

            case EVENT_STORAGE_QUERY_TEMP_EVENTS:
                // maxCount is argument 0 and the listener argument 2. The list is taken straight
                // from slot 1 of the array.
                final int maxCount = (int) EventFactory.getArgument(msg, 0);
                if (msg.obj == null || !(msg.obj instanceof Object[])) {
                    String.format(Locale.US, "Argument list must be non null (%s)",
                            EventFactory.names[msg.what]);
                    throw new IllegalArgumentException("Argument list must be non null");
                }
                final Object[] args = (Object[]) msg.obj;
                final List<Event> actualEvents = (List<Event>) args[1];
                final EventsListener listener = (EventsListener) EventFactory.getArgument(msg, 2);
                selectTempEvents(maxCount, actualEvents, listener);
                break;

            case EVENT_STORAGE_REMOVE_EVENTS:
                if (msg.obj == null) {
                    String.format(Locale.US, "Argument list must be non null (%s)",
                            EventFactory.names[msg.what]);
                    throw new IllegalArgumentException("Argument list must be non null");
                }
                // Events that came from the database carry tempIds and must be deleted with SQL.
                // Events without them may live only in the in-memory map.
                List<Event> removedEvents = (List<Event>) msg.obj;
                removedEvents.size();
                if (removedEvents.isEmpty()) {
                    break;
                }
                // remove from the in-memory temp events
                if (!removedEvents.isEmpty() && !tempEvents.events.isEmpty()) {
                    tempEvents.events.size();
                    final List<Event> notEqual = new LinkedList<>();
                    for (final Event removedEvent : removedEvents) {
                        // Keeps an event for SQL deletion if it has tempIds, or if it is not found
                        // in the map. For example, A with tempIds [5] and B held in memory leave
                        // removedEvents as [A], and B is dropped from the map.
                        if (removedEvent.tempIds != null && removedEvent.tempIds.size() > 0
                                || tempEvents.events.remove(removedEvent) == null) {
                            notEqual.add(removedEvent);
                        }
                    }
                    tempEvents.events.size();
                    tempEvents.events.size();
                    notEqual.size();
                    removedEvents = notEqual;
                }
                // When every event was removed from memory, the branch ends here, which also skips
                // the permanent-table trim and the debug dumps below.
                if (removedEvents.isEmpty()) {
                    tempEvents.events.size();
                    break;
                }
                final long removeTime = System.nanoTime();
                SQLiteDatabase db = null;
                Exception e = null;
                try {
                    final TreeSet<Long> eventIds = new TreeSet<>();
                    // eventIds becomes the sorted, duplicate-free union of all tempIds. An event
                    // with null tempIds makes this throw, which the catch below records.
                    final boolean contiguous = isContiguous(removedEvents, eventIds);
                    db = dbHelper.getWritableDatabase();
                    //noinspection ConstantConditions
                    db.beginTransaction();

                    long removed = 0;
                    if (contiguous) {
                        final SQLiteStatement statement = statementOf(
                                db, STATEMENT_REMOVE_TEMP_EVENTS
                        );
                        // use fast deletion
                        final long from = eventIds.first();
                        final long to = eventIds.last();
                        statement.bindLong(1, from);
                        statement.bindLong(2, to);
                        removed = statement.executeUpdateDelete();
                        if (removed != eventIds.size()) {
                            String.format(Locale.US,
                                    "Failed to delete ranged events (expected: %d, actual: %d)",
                                    eventIds.size(), removed);
                            throw new IllegalStateException("Failed to delete ranged events");
                        }
                    } else {
                        // Ids that are not contiguous are deleted one at a time. Each delete must
                        // hit exactly one row, or the whole transaction rolls back.
                        for (Long id : eventIds) {
                            final SQLiteStatement statement = statementOf(
                                    db, STATEMENT_REMOVE_TEMP_EVENT
                            );
                            statement.bindLong(1, id);
                            removed = statement.executeUpdateDelete();
                            if (removed != 1) {
                                throw new IllegalStateException("Failed to delete event");
                            }
                        }
                    }
                    // Copies the removed events into the permanent table inside the same
                    // transaction. saveEvents handles its own disk-full case.
                    saveEvents(db, removedEvents);
                    db.setTransactionSuccessful();
                    logTime("remove temp events", removeTime);
                    // Returns the events to the pool only after a successful commit mark. On
                    // failure they are not recycled here.
                    Event.recycle(null, removedEvents);
                } catch (SQLException ex) {
                    // SQLExceptions keep their own type so the subclass checks below can match.
                    // Any other throwable is wrapped and matches none of them.
                    e = ex;
                } catch (Throwable t) {
                    e = new Exception(t);
                } finally {
                    try {
                        // endTransaction commits only when setTransactionSuccessful ran, and
                        // otherwise rolls back. An error here replaces any earlier one.
                        if (db != null && db.inTransaction()) {
                            //noinspection ConstantConditions
                            db.endTransaction();
                        }
                    } catch (SQLException ex) {
                        e = ex;
                    }
                }
                if (e != null) {
                    if (e instanceof SQLiteDatabaseCorruptException ||
                            e instanceof SQLiteCantOpenDatabaseException) {
                        // A corrupt or unopenable file is closed and deleted, and the helper
                        // recreates it on next use.
                        clearStorage();
                    }
                    if (e instanceof SQLiteFullException) {
                        // this statement can also throw SQLiteFullException, but it not dangerously
                        if (db != null) {
                            try {
                                db.compileStatement(
                                        EventsDatabaseHelper.clearPermEvents
                                ).executeUpdateDelete();
                            } catch (SQLiteFullException ignored) {
                            }
                        }
                    }
                }

                // trim the permanent events table once
                if (!permSizeChecked) {
                    final long trimTableTime = System.nanoTime();
                    SQLiteDatabase permDb = null;
                    boolean trimStarted = false;
                    try {
                        permDb = dbHelper.getWritableDatabase();
                        // The long returned by this cached statement is taken as a row count.
                        // Anything above 1000 becomes trimSize: 1250 gives 250, which is bound as
                        // parameter 1 of the next statement. A count of 1000 or less starts no
                        // transaction.
                        final long permEventsCount = statementOf(
                                permDb, STATEMENT_LIMIT_TEMP_EVENT_TABLE_SIZE
                        ).simpleQueryForLong();
                        final long trimSize = permEventsCount - 1000;
                        if (trimSize > 0) {
                            // Records that this block opened a transaction, so the finally clause
                            // ends only its own.
                            trimStarted = true;
                            permDb.beginTransaction();
                            final SQLiteStatement trimStatement =
                                    statementOf(permDb, STATEMENT_INSERT_TEMP_PROPERTY);
                            trimStatement.bindLong(1, trimSize);
                            trimStatement.executeUpdateDelete();
                            permDb.setTransactionSuccessful();
                        }
                        logTime("check perm table size", trimTableTime);
                        permSizeChecked = true;
                    } catch (Throwable ignored) {
                    } finally {
                        try {
                            if (permDb != null && trimStarted && permDb.inTransaction()) {
                                permDb.endTransaction();
                            }
                        } catch (SQLException ignored) {
                        }
                    }
                }
                debugDump(db);
                // Debug only: reads every permanent row ordered by timestamp and groups them by
                // key. Any error is ignored and the cursor is always closed.
                if (settings.debug && db != null) {
                    Cursor permCursor = null;
                    try {
                        final String defaultStatement = EventsDatabaseHelper.deleteTmpEventByRowId;
                        permCursor = db.rawQuery(String.format(
                                Locale.US,
                                "SELECT * FROM %s ORDER BY %s ASC LIMIT %d",
                                "perm_events",
                                "timestamp",
                                Integer.MAX_VALUE
                        ), null);
                        final Map<Object, LinkedList<Event>> keys =
                                new HashMap<>();
                        final LinkedList<Event> allEvents =
                                new LinkedList<>();
                        // moveToFirst is false on an empty table, which skips the block and keeps
                        // getFirst and getLast from throwing.
                        if (permCursor.moveToFirst()) {
                            do {
                                final Event actualEvent = Event.fromCursorWithoutProperties(permCursor);
                                LinkedList<Event> children =
                                        keys.get(actualEvent.getKey());
                                if (children == null) {
                                    children = new LinkedList<>();
                                    keys.put(actualEvent.getKey(), children);
                                }
                                children.add(actualEvent);
                                allEvents.add(actualEvent);
                            } while (permCursor.moveToNext());

                            final Calendar c = Calendar.getInstance(Locale.ENGLISH);
                            c.setTimeInMillis(allEvents.getFirst().timestamp);
                            final String firstDate = DateFormat.format(
                                    "dd-MM-yyyy hh:mm:ss:sss", c
                            ).toString();
                            c.setTimeInMillis(allEvents.getLast().timestamp);
                            final String lastDate = DateFormat.format(
                                    "dd-MM-yyyy hh:mm:ss:sss", c
                            ).toString();
                            allEvents.size();
                            keys.size();
                            final long startTime = allEvents.getFirst().timestamp;
                            final long endTime = allEvents.getLast().timestamp;
                        }
                        // The rows read for the dump go back to the pool.
                        Event.recycle(null, allEvents);
                    } catch (Throwable ignored) {
                    } finally {
                        if (permCursor != null) {
                            permCursor.close();
                        }
                    }
                }
                break;

            case EVENT_STORAGE_QUERY_PERM_EVENTS:
                Cursor cursor = null;
                final String key = (String) EventFactory.getArgument(msg, 0);
                final String exclusion = (String) EventFactory.getArgument(msg, 1);
                final EventsListener listener2 =
                        (EventsListener) EventFactory.getArgument(msg, 2);
                try {
                    final long queryTime = System.nanoTime();
                    // The SQL text is built from key and exclusion by selectPermEventsByKeyValue
                    // and run on a readable connection. Events are read without their properties.
                    cursor = dbHelper.getReadableDatabase().rawQuery(EventsDatabaseHelper.selectPermEventsByKeyValue(
                            key, exclusion
                    ), null);
                    final LinkedList<Event> events = new LinkedList<>();
                    if (cursor.moveToFirst()) {
                        do {
                            events.add(Event.fromCursorWithoutProperties(cursor));
                        } while (cursor.moveToNext());
                    }
                    if (settings.debug) {
                        for (final Event event : events) {
                        }
                    }
                    // The listener receives the count and the list. On error it receives only the
                    // exception.
                    listener2.onEvents(events.size(), events);
                    logTime("select perm events", queryTime);
                } catch (Exception e2) {
                    listener2.onError(e2);
                    // Returning here skips the break but still runs finally, so the cursor closes
                    // on both paths.
                    return true;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                break;

            case EVENT_STORAGE_QUERY_TEMP_EVENTS_COUNT:
                final EventsListener listener3 =
                        (EventsListener) EventFactory.getPayload(msg);
                // Flushes first so events just handed to addEvent are counted.
                flushPending();
                e = null;
                try {
                    final long selectCount = System.nanoTime();
                    final long sqlTempEventsCount = statementOf(
                            dbHelper.getReadableDatabase(),
                            STATEMENT_SELECT_TEMP_EVENTS_COUNT
                    ).simpleQueryForLong();
                    // The count is temp rows plus in-memory entries. For example, 12 rows and 3
                    // entries give 15. Each memory entry counts as one, whatever its merged count.
                    final long tempCount = sqlTempEventsCount + tempEvents.events.size();
                    logTime("query temp events", selectCount);
                    listener3.onEvents(tempCount, Collections.emptyList());
                } catch (SQLiteDatabaseCorruptException | SQLiteCantOpenDatabaseException ex) {
                    e = ex;
                    // The file is deleted here, and the in-memory map may still answer below.
                    clearStorage();
                } catch (Throwable t) {
                    e = new Exception(t);
                }
                if (e != null) {
                    // After a failure, the listener gets the size of the in-memory map if it holds
                    // events. It gets onError only when the map is empty.
                    if (tempEvents.events.isEmpty()) {
                        listener3.onError(e);
                    } else {
                        listener3.onEvents(tempEvents.events.size(), Collections.emptyList());
                    }
                }
                break;

            case EVENT_STORAGE_CLEAR:
                // Both stores are emptied here. The caller's queue was already cleared by delete
                // or reset.
                tempEvents.events.clear();
                clearStorage();
                break;

            case EVENT_STORAGE_CONNECTION_TIMEOUT:
                // The top of this method re-armed the timeout for this very message. Removing it
                // leaves no timer after the close, and the next message arms a new one.
                worker.getOrCreateHandler().removeMessages(MessageType.EVENT_STORAGE_CONNECTION_TIMEOUT.ordinal());
                closeDatabase();
                break;

            case API_STOP:
                // Closes the connection, then drops every queued or delayed message on the worker,
                // including a pending debounced collect. Events still in pendingEvents wait for
                // the next flush.
                closeDatabase();
                final Handler handler = worker.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                break;

            case API_RESET:
                // The clear is posted to the back of the worker queue, so messages already queued
                // run before the stores are wiped.
                pendingEvents.clear();
                worker.getOrCreateHandler()
                        .sendMessage(EventFactory.createMessage(MessageType.EVENT_STORAGE_CLEAR, null));
                break;

            case API_SHUTDOWN:
                final HandlerThread handlerThread = worker.handlerThread;
                if (handlerThread != null) {
                    // quitSafely lets messages already due finish but discards delayed ones such
                    // as the 500 ms collect and the idle timeout.
                    handlerThread.quitSafely();
                }
                break;

            default:
                // Thrown on the worker thread, where the worker's ExceptionHandler closes the
                // database before delegating.
                throw new IllegalArgumentException("EventStorage is not implemented");

        }
        return true;
    }

    public final void logTempEvents(final LinkedList<Event> tempEvents) {
        if (settings.debug) {
            for (final Event event : tempEvents) {
                final int flags = event.flags;
                final ConcurrentLinkedQueue<Event> pool = Event.POOL;
            }
        }
    }

    /**
     * Fills eventIds and reports whether its ids form one gapless run. For example, {7, 8, 9} is
     * contiguous and {7, 9} is not. If every event has an empty tempIds list, the set stays empty
     * and first() throws NoSuchElementException.
     */
    public final boolean isContiguous(final List<Event> removedEvents,
                                        final TreeSet<Long> eventIds) {
        boolean contiguous;
        final long checkTime = System.nanoTime();
        for (final Event actualEvent : removedEvents) {
            if (actualEvent.tempIds == null) {
                throw new IllegalStateException("Temporary event must have an assigned tempId");
            }
            eventIds.addAll(actualEvent.tempIds);
        }
        Long previous = eventIds.first();
        contiguous = true;
        for (final Long next : eventIds) {
            // The first pass compares the first id with itself, so it is skipped instead of being
            // read as a gap.
            if (previous.equals(next)) {
                continue;
            }
            final Long diff = next - previous;
            // Comparing the boxed Long with an int literal unboxes it, so the test is numeric.
            if (diff != 1) {
                contiguous = false;
                break;
            }
            previous = next;
        }
        logTime("check range", checkTime);
        if (settings.debug) {
            eventIds.first();
            eventIds.last();
        }
        return contiguous;
    }

    /**
     * Returns up to maxCount events: database rows first, oldest in-memory events after. If
     * actualEvents is given, it must be non-empty, because get(0) on an empty list throws and the
     * call ends in the error branch.
     */
    public final void selectTempEvents(final int maxCount,
                                        final List<Event> actualEvents, final EventsListener listener) {
        final SQLiteDatabase db;
        Cursor cursor = null;
        Exception e = null;
        flushPending();
        try {
            db = dbHelper.getWritableDatabase();
            if (actualEvents != null) {
                actualEvents.get(0).getFirstTempId();
                final Long lastActualTempId =
                        actualEvents.get(actualEvents.size() - 1)
                                .getFirstTempId();
                // When the last event the caller holds has the highest relevant temp id, nothing
                // new was stored. The caller's own list comes back unchanged, without a database
                // read and without memory events.
                if (lastActualTempId != null) {
                    final long maxTempIdTime = System.nanoTime();
                    final long maxTempId = statementOf(
                            db, STATEMENT_SELECT_MAX_RELEVANT_TEMP_ID
                    ).simpleQueryForLong();
                    logTime("query max temp event id", maxTempIdTime);
                    // The Long unboxes, so the comparison is on values. A null id was excluded
                    // just above.
                    if (maxTempId == lastActualTempId) {
                        listener.onEvents(
                                actualEvents.size(), actualEvents
                        );
                        return;
                    }
                }
            }
            final long fetchTime = System.nanoTime();
            cursor = db.rawQuery(
                    EventsDatabaseHelper.selectTmpEventsLimit(
                            maxCount
                    ), null
            );
            // Rows are read in the order and number set by selectTmpEventsLimit(maxCount).
            final LinkedList<Event> events = new LinkedList<>();
            if (cursor.moveToFirst()) {
                do {
                    events.add(Event.fromCursor(cursor));
                } while (cursor.moveToNext());
            }
            // Marks the last database row as the end of this interval before memory events are
            // appended, so the flag always sits on a stored row.
            markIntervalEnd(db, events);
            // Only free slots are filled: with maxCount 10 and 7 rows, at most the 3 oldest memory
            // events are added.
            if (events.size() < maxCount &&
                    !tempEvents.events.isEmpty()) {
                final List<Event> oldest =
                        tempEvents.selectOldest(maxCount - events.size());
                events.addAll(oldest);
            }
            logTime("select temp events", fetchTime);
            logTempEvents(events);
            listener.onEvents(events.size(), events);
        } catch (SQLiteDatabaseCorruptException | SQLiteCantOpenDatabaseException ex) {
            e = ex;
            clearStorage();
        } catch (Throwable t) {
            e = new Exception(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // After a failure, the listener gets the oldest in-memory events, up to maxCount, or the
        // error if memory is empty.
        if (e != null) {
            if (tempEvents.events.isEmpty()) {
                listener.onError(e);
            } else {
                final List<Event> oldest = tempEvents.selectOldest(maxCount);
                listener.onEvents(oldest.size(), oldest);
            }
        }
    }

    /**
     * Updates the last row through its first temp id and sets intervalEnd only if exactly one row
     * changed. Any other count, or a null id, throws to the caller. A full disk or I/O error is
     * swallowed, so the events are still returned, just without the mark.
     */
    public final void markIntervalEnd(final SQLiteDatabase db,
            final LinkedList<Event> events) {
        try {
            if (!events.isEmpty()) {
                final Event lastEvent = events.getLast();
                final SQLiteStatement intervalEndStatement =
                        statementOf(db, STATEMENT_MARK_INTERVAL_END);
                final Long interval = lastEvent.getFirstTempId();
                if (interval != null) {
                    intervalEndStatement.bindLong(1, interval);
                    if (intervalEndStatement.executeUpdateDelete() == 1) {
                        lastEvent.intervalEnd = true;
                    } else {
                        throw new IllegalStateException(
                                "Can't mark last event as an interval end"
                        );
                    }
                } else {
                    throw new IllegalStateException("Temp id must be not null");
                }
            }
        } catch (SQLiteFullException | SQLiteDiskIOException ignored) {
        }
    }

    /**
     * Copies removed events into the permanent table through upsertEvent. Nothing is written
     * unless user settings contain "notify_save_events", and events with the count flag are always
     * skipped. Success and failure counts only feed the debug average.
     */
    public final void saveEvents(final SQLiteDatabase db,
                                   final List<Event> removedEvents) {
        int successWrites = 0;
        int failureWrites = 0;
        long writeTime = 0;
        try {
            for (Event actualEvent : removedEvents) {
                if (!settingsProvider.get().hasKey("notify_save_events")) {
                    continue;
                }
                if (Event.hasCountFlag(actualEvent.flags)) {
                    continue;
                }
                final long upsertTime = System.nanoTime();

                final boolean success = upsertEvent(db, actualEvent);
                if (success) {
                    successWrites++;
                } else {
                    failureWrites++;
                }
                writeTime += System.nanoTime() - upsertTime;
            }

            if (settings.debug) {
                final int total = successWrites + failureWrites;
                // Average time per write. The zero check avoids dividing by zero when every event
                // was skipped.
                final long totalTime = total != 0 ? writeTime / total : 0;
                TimeUnit.NANOSECONDS.toMillis(totalTime);
            }
        } catch (SQLiteFullException ignored) {
            // On a full disk, the permanent table is cleared to free space, and a second full-disk
            // error is ignored.
            try {
                db.compileStatement(EventsDatabaseHelper.clearPermEvents)
                        .executeUpdateDelete();
            } catch (SQLiteFullException ignored2) {

            }
        }
    }

    /**
     * Drains the queue and merges equal events with join, so for example A, A' and B, where A
     * equals A', become two entries with A carrying A's count. Duplicates go back to the pool at
     * once. While the in-memory map holds anything, new events join it and skip the database.
     */
    public final void flushPending() {
        HashMap<Event, Event> pending = null;
        do {
            final Event event = pendingEvents.poll();
            if (event == null) {
                break;
            }
            if (pending == null) {
                pending = new HashMap<>();
            }
            final Event existing = pending.get(event);
            if (existing != null) {
                existing.join(event);
                Event.recycle(event, null);
            } else {
                pending.put(event, event);
            }
        } while (true);
        // An empty queue posts no collected message.
        if (pending == null) {
            return;
        }
        int collectedCount = 0;
        pending.size();
        if (tempEvents.events.isEmpty()) {
            final long insertTime = System.nanoTime();

            Exception e = null;
            SQLiteDatabase db = null;

            try {
                db = dbHelper.getWritableDatabase();
                //noinspection ConstantConditions
                db.beginTransaction();
                for (Map.Entry<Event, Event> entry : pending.entrySet()) {
                    final Event event = entry.getValue();
                    // collectedCount adds up the merged count of each entry, not the number of
                    // entries.
                    collectedCount += event.count;
                    if (settings.debug) {
                        // Called only for its result. Each event is then inserted through the
                        // cached insert statement.
                        Event.isKeyOnlyFlag(event.flags);
                    }
                    insertTempEvent(db, event);
                }
                //noinspection ConstantConditions
                db.setTransactionSuccessful();
                logTime("insert temp events", insertTime);
            } catch (SQLException ex) {
                e = ex;
            } catch (Throwable t) {
                e = new Exception(t);
            } finally {
                try {
                    if (db != null && db.inTransaction()) {
                        //noinspection ConstantConditions
                        db.endTransaction();
                    }
                } catch (SQLException ex) {
                    e = ex;
                }
            }
            // After a failed write, every merged event moves into the in-memory map and the count
            // is summed again there. After a successful write the events are recycled, because
            // their rows now hold the data.
            if (e != null) {
                if (e instanceof SQLiteDatabaseCorruptException ||
                        e instanceof SQLiteCantOpenDatabaseException) {
                    clearStorage();
                }
                collectedCount = mergeTempEvents(pending);
            } else {
                Event.recycle(null, pending.values());
            }
            debugDump(db);
        } else {
            collectedCount = mergeTempEvents(pending);
        }
        // Posted on the database path and on the memory path alike, so listeners learn about every
        // batch that was flushed.
        eventCallback.post(EventFactory.createMessage(
                MessageType.EVENT_STORAGE_EVENTS_COLLECTED,
                collectedCount
        ));
    }

    /**
     * Moves events into the in-memory map, joining each into an equal entry if one exists. Returns
     * the sum of their counts. Events that carry tempIds came from the database and are rejected
     * with an exception.
     */
    public final int mergeTempEvents(Map<Event, Event> pending) {
        int collectedCount = 0;
        for (Map.Entry<Event, Event> entry : pending.entrySet()) {
            final Event event = entry.getValue();
            collectedCount += event.count;
            if (event.tempIds != null && event.tempIds.size() > 0) {
                throw new IllegalStateException("Can't insert events from the storage");
            }
            final Event existing = tempEvents.events.get(event);
            if (existing != null) {
                existing.join(event);
                continue;
            }
            tempEvents.events.put(event, event);
        }
        tempEvents.events.size();
        pending.size();
        return collectedCount;
    }

    /**
     * Clears cached statements before closing, so statementOf compiles new ones on the next
     * connection instead of reusing statements from the closed one.
     */
    public final void closeDatabase() {
        for (int i = 0; i < statementCache.length; i++) {
            statementCache[i] = null;
        }
        dbHelper.close();
    }

    public final void clearStorage() {
        closeDatabase();
        // The connection is closed first so the file is not held open while it is deleted.
        context.deleteDatabase("collected_events.db");
    }

    /**
     * Debug only: loads every temp row grouped by equal events, then appends the in-memory events
     * in COMPARATOR order, and reads the first and last timestamps of the combined list. A failed
     * query is ignored, and the memory part still runs.
     */
    public final void debugDump(final SQLiteDatabase db) {
        if (settings.debug && db != null) {
            Cursor cursor = null;
            final HashMap<Event, LinkedList<Event>> tempKeys = new HashMap<>();
            final LinkedList<Event> temp = new LinkedList<>();
            try {
                cursor = db.rawQuery(EventsDatabaseHelper.selectTmpEventsLimit(
                        Integer.MAX_VALUE
                ), null);
                if (cursor.moveToFirst()) {
                    do {
                        final Event event = Event.fromCursor(cursor);
                        LinkedList<Event> linked = tempKeys.get(event);
                        if (linked == null) {
                            linked = new LinkedList<>();
                            tempKeys.put(event, linked);
                        }
                        linked.add(event);
                        temp.add(event);
                    } while (cursor.moveToNext());
                }
                Event.recycle(null, temp);
            } catch (Throwable ignored) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (!tempEvents.events.isEmpty()) {
                PriorityQueue<Event> sortedActualList = null;
                if (!tempEvents.events.isEmpty()) {
                    sortedActualList = new PriorityQueue<>(
                            tempEvents.events.size(), OldestEventSelector.COMPARATOR);
                }
                if (sortedActualList != null) {
                    sortedActualList.addAll(tempEvents.events.values());
                    while (!sortedActualList.isEmpty()) {
                        if (sortedActualList != null) {
                            final Event key = sortedActualList.poll();
                            LinkedList<Event> children = tempKeys.get(key);
                            if (children == null) {
                                children = new LinkedList<>();
                                tempKeys.put(key, children);
                            }
                            children.add(key);
                            temp.add(key);
                        } else {
                            throw new NoSuchElementException();
                        }
                    }
                }
            }
            if (!temp.isEmpty()) {
                final Calendar c = Calendar.getInstance(Locale.ENGLISH);
                c.setTimeInMillis(temp.getFirst().timestamp);
                final String firstDate = DateFormat.format(
                        "dd-MM-yyyy hh:mm:ss:sss", c
                ).toString();
                c.setTimeInMillis(temp.getLast().timestamp);
                final String lastDate = DateFormat.format(
                        "dd-MM-yyyy hh:mm:ss:sss", c
                ).toString();
                temp.size();
                tempEvents.events.size();
                tempKeys.size();
                final long startTime = temp.getFirst().timestamp;
                final long endTime = temp.getLast().timestamp;
            }
        }
    }

    /**
     * Turns a System.nanoTime start value into elapsed milliseconds, and only in debug mode.
     */
    public final void logTime(final String method, final long time) {
        if (settings.debug) {
            final long diffTime = System.nanoTime() - time;
            final long millis = TimeUnit.NANOSECONDS.toMillis(diffTime);
        }
    }

    /**
     * Binds ten parameters. Missing value, sum, max and min are bound as NULL. Parameter 10 is
     * left unbound when metadata is null; statementOf cleared all bindings, so it is NULL there
     * rather than a value left from an earlier event.
     */
    public final void insertTempEvent(SQLiteDatabase db, Event event) {
        final SQLiteStatement statement = statementOf(
                db, STATEMENT_INSERT_TEMP
        );
        statement.bindString(1, event.sessionId);
        statement.bindString(2, event.key);
        if (event.toStorageString() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, event.toStorageString());
        }
        if (event.sumValue == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, event.sumValue);
        }
        if (event.maxValue == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, event.maxValue);
        }
        if (event.minValue == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, event.minValue);
        }
        statement.bindLong(7, event.timestamp);
        statement.bindLong(8, event.count);
        int storageFlags = event.flags;
        // flag 8 is stored for events that carry properties
        if (event.properties != null && !event.properties.isEmpty()) {
            storageFlags = (storageFlags | 8);
        }
        statement.bindLong(9, storageFlags);
        if (event.metadata != null) {
            statement.bindString(10, event.metadata);
        }
        statement.execute();
    }

    public final SQLiteStatement statementOf(
            SQLiteDatabase db, int statement) {
        // Each slot is compiled once, on the connection passed at that moment, and reused until
        // closeDatabase clears the cache.
        SQLiteStatement s = statementCache[c0_2.Z(statement)];
        if (s == null) {
            // Stays as the query when the case chosen is 2, which assigns nothing.
            String query = EventsDatabaseHelper.deleteTmpEventByRowId;
            switch (EventsDatabaseHelper.StatementCases.INDEX[c0_2.Z(statement)]) {
                case 1:
                    query = EventsDatabaseHelper.insertTmpEvent;
                    break;
                case 2:
                    break;
                case 3:
                    query = EventsDatabaseHelper.deleteTmpEventsByRowIdRange;
                    break;
                case 4:
                    query = EventsDatabaseHelper.insertPermEvent;
                    break;
                case 5:
                    query = EventsDatabaseHelper.clearTmpEvents;
                    break;
                case 6:
                    query = EventsDatabaseHelper.clearPermEvents;
                    break;
                case 7:
                    query = EventsDatabaseHelper.countTmpEvents;
                    break;
                case 8:
                    query = EventsDatabaseHelper.countPermEvents;
                    break;
                case 9:
                    query = EventsDatabaseHelper.maxTmpRowId;
                    break;
                case 10:
                    query = EventsDatabaseHelper.markTmpEventIntervalEnd;
                    break;
                case 11:
                    query = EventsDatabaseHelper.deleteOldestPermEvents;
                    break;
                case 12:
                    query = EventsDatabaseHelper.updatePermEventValue;
                    break;
                case 13:
                    query = EventsDatabaseHelper.deletePermEventByKey;
                    break;
                default:
                    throw new IllegalArgumentException(c0_2.l0(statement));
            }
            s = db.compileStatement(query);
            statementCache[c0_2.Z(statement)] = s;
        }
        // Clearing bindings on every return stops values from an earlier call from leaking into
        // parameters that this call does not bind.
        s.clearBindings();
        return s;
    }

    /**
     * Only key-only events are written. The value and timestamp are set by key. Zero rows changed
     * gives false and one gives true. With several rows, the second statement must remove the same
     * number: for example, 3 updated needs 3 removed, or this throws. A constraint violation gives
     * false.
     */
    public final boolean upsertEvent(SQLiteDatabase db, Event event) {
        if (!Event.isKeyOnlyFlag(event.flags)) {
            return false;
        }
        try {
            SQLiteStatement statement;
            statement = statementOf(
                    db, STATEMENT_UPDATE_TEMP_EVENT
            );
            if (event.value == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, event.value);
            }
            statement.bindLong(2, event.timestamp);
            statement.bindString(3, event.key);
            int updated = statement.executeUpdateDelete();
            if (updated == 0) {
                return false;
            } else if (updated == 1) {
                return true;
            } else {
                statement = statementOf(
                        db, STATEMENT_CLEAR_TEMP_EVENTS_PROPERTIES
                );
                statement.bindString(1, event.key);
                int removed = statement.executeUpdateDelete();
                if (removed != updated) {
                    String.format(Locale.US,
                            "Failed to delete property (deleted count: %d, updated count: %d)",
                            removed, updated);
                    throw new IllegalStateException("Failed to delete property");
                }
                return true;
            }
        } catch (SQLiteConstraintException ignored) {
            return false;
        }
    }

    /**
     * Builds an event from a loosely typed value. Null values, key-only flags and strings pass
     * through as they are. Long or Integer values become a pooled event whose sum, max and min all
     * equal the number, with a count of 1: the value 5 gives 5, 5, 5 and 1. Arrays of int, long or
     * String become text, so new int[]{1, 2} gives "[1, 2]".
     */
    public final Event createEvent(final String key, final Object value,
                                     final Map<String, String> metadata,
                                     final String sessionId, final String logSuffix,
                                     final int flags, final long timestamp) {
        if (value == null || Event.isKeyOnlyFlag(flags)) {
            return Event.create(
                    key, value, metadata, sessionId, logSuffix, flags, timestamp
            );
        }
        if (value instanceof String) {
            return Event.create(
                    key, value, metadata, sessionId, logSuffix, flags, timestamp
            );
        }
        Long valueLong = null;
        if (value instanceof Long) {
            valueLong = (Long) value;
        } else if (value instanceof Integer) {
            // Only Integer is widened here. Other Number types such as Short or Double skip this
            // path and go to the array check unchanged.
            valueLong = ((Number) value).longValue();
        }
        if (valueLong != null) {
            final long longValue = valueLong;
            final Event result;
            if (Event.isKeyOnlyFlag(flags)) {
                result = Event.create(
                        key, longValue, metadata, sessionId, logSuffix, flags, timestamp
                );
            } else {
                result = Event.obtain();
                // The value argument is null and the number is passed three times, once each for
                // sum, max and min.
                result.reset(
                        key, null, EventProperties.toPropertySet(metadata), longValue, longValue, longValue,
                        flags, timestamp, 1, sessionId, logSuffix, null, false
                );
            }
            return result;
        }

        // otherwise handle arrays of primitives and strings
        Object converted = value;
        // Component types other than int, long and String leave the array object unchanged.
        final Class<?> classType = value.getClass();
        if (classType.isArray()) {
            final Class<?> type = classType.getComponentType();
            if (type == int.class) {
                converted = Arrays.toString((int[]) value);
            } else if (type == long.class) {
                converted = Arrays.toString((long[]) value);
            } else if (type == String.class) {
                converted = Arrays.toString((String[]) value);
            }
        }

        return Event.create(key, converted, metadata, sessionId, logSuffix, flags, timestamp);
    }

    /**
     * Closes the database before passing the error to the wrapped handler, ignoring any failure of
     * the close, so an open connection is not left behind after a crash on the worker thread.
     */
    public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

        public final Thread.UncaughtExceptionHandler defaultHandler;

        public ExceptionHandler(Thread.UncaughtExceptionHandler eventHandler) {
            defaultHandler = eventHandler;
        }

        @Override
        public void uncaughtException(final Thread t, final Throwable e) {
            try {
                closeDatabase();
            } catch (Throwable ignored) {
            }
            defaultHandler.uncaughtException(t, e);
        }
    }
}
