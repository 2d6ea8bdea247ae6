/*
 * Represents one event record and keeps a process-wide pool of instances to cut allocation. obtain
 * reuses a pooled object or makes a new one, and reset fills it; fromCursor,
 * fromCursorWithoutProperties and create all follow that path. recycle returns objects to the pool
 * and trims the pool when it has grown and its oldest entry has sat unused for 30 seconds. equals,
 * hashCode and getKey decide which events count as the same, and join merges such events by adding
 * counts and keeping the newer timestamp.
 */
package ru.pelraro.libnotify.storage.eventsdb;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.notify4.EventProperties;
import json.JsonUtils;
import app.notify.support.ErrorLogger;

import ru.pelraro.notify.core.utils.Gsonable;
import ru.pelraro.notify.core.utils.json.JsonParseException;

public class Event {
    /**
     * FIFO queue of recycled events; the head is the one recycled longest ago, which trimPool
     * relies on.
     */
    public static final ConcurrentLinkedQueue<Event> POOL = new ConcurrentLinkedQueue<>();

    /**
     * CREATED_COUNT counts constructor calls, OBJECT_COUNT counts obtain calls and RECYCLE_COUNT
     * counts recycle calls; the gap between the first two shows how often the pool supplied the
     * object.
     */
    public static final AtomicInteger CREATED_COUNT = new AtomicInteger(0);
    public static final AtomicInteger RECYCLE_COUNT = new AtomicInteger(0);
    public static final AtomicInteger OBJECT_COUNT = new AtomicInteger(0);

    /**
     * recycle pools nothing once the pool holds more than POOL_LIMIT entries; trimPool drains it
     * to just under POOL_LEAVE.
     */
    private static final int POOL_LIMIT = 1000;
    private static final int POOL_LEAVE = 100;

    /**
     * Bits of the flags column. Bit 8 marks a value that holds StorageValue JSON and is cleared on
     * load, so flags 9 load as 1.
     */
    public static final int IS_LONG_EVENT_MASK = 1;
    public static final int IS_KEY_ONLY_MASK = 2;
    public static final int PRIVATE_METADATA_MASK = 8;
    /**
     * Set by recycle and cleared by obtain; volatile so other threads see the change.
     */
    public volatile boolean recycled = false;
    public volatile long recycledTime = 0;
    public String key;
    public int flags;
    public String value;
    public Set<Property> properties;
    public Long sumValue;
    public Long maxValue;
    public Long minValue;
    public int count;
    public long timestamp;
    public String sessionId;
    public String metadata;
    public Boolean intervalEnd;
    /**
     * Row ids of the stored records merged into this event; reset keeps the list across reuses.
     */
    public LinkedList<Long> tempIds;
    /**
     * Cache for getKey, cleared by reset.
     */
    public String cachedKey;

    public Event() {
        CREATED_COUNT.incrementAndGet();
    }

    // сборка event'а из бд
    public static Event fromCursor(@NonNull Cursor cursor) {
        // Column layout of this query: 0 row id, 1 session, 2 key, 3 value, 4 to 6 sum, max and
        // min, 7 timestamp, 8 count, 9 flags, 10 metadata, 11 interval end.
        final String sessionId = cursor.getString(1);
        final String key = cursor.getString(2);
        String value = cursor.getString(3);
        final Long sumValue = cursor.isNull(4) ? null : cursor.getLong(4);
        final Long maxValue = cursor.isNull(5) ? null : cursor.getLong(5);
        final Long minValue = cursor.isNull(6) ? null : cursor.getLong(6);
        final int count = cursor.getInt(8);
        final long timestamp = cursor.getLong(7);
        int flags = cursor.getInt(9);
        final long tempId = cursor.getLong(0);
        final String metadata = cursor.getString(10);
        // A null column stays null; any stored number other than 1 reads as false.
        final Boolean intervalEnd = cursor.isNull(11) ? null : cursor.getInt(11) == 1;
        Set<Property> properties = null;
        // The stored value is StorageValue JSON that holds both the value and the properties. The
        // bit is cleared so that equals and hashCode, which compare flags, ignore it.
        if ((flags & PRIVATE_METADATA_MASK) == PRIVATE_METADATA_MASK) {
            flags ^= PRIVATE_METADATA_MASK;
            StorageValue storageValue;
            try {
                storageValue = JsonUtils.fromJson(value, StorageValue.class);
            } catch (JsonParseException e) {
                // A parse failure is logged and leaves both value and properties null instead of
                // failing the read.
                ErrorLogger.log("JsonParser", "json parse error", e);
                storageValue = null;
            }
            if (storageValue != null) {
                value = storageValue.value != null ? storageValue.value : null;
                properties = storageValue.properties;
            } else {
                value = null;
            }
        }

        Event event = obtain();
        event.reset(key, value, properties, sumValue, maxValue, minValue, flags, timestamp, count, sessionId, metadata, tempId, intervalEnd);
        return event;
    }

    // сборка облегченного event'а из бд
    @NonNull
    public static Event fromCursorWithoutProperties(@NonNull Cursor cursor) {
        final String sessionId = null;
        // This lighter query has its own layout: 1 key, 2 value, 3 to 5 sum, max and min, 6
        // timestamp, 7 count. Session, metadata, row id and properties are not read, flags are 0,
        // and the value is kept as stored with no JSON decoding.
        final String key = cursor.getString(1);
        final String value = cursor.getString(2);
        final int count = cursor.getInt(7);
        final long timestamp = cursor.getLong(6);
        final Set<Property> properties = null;
        final Long sumValue = cursor.isNull(3) ? null : cursor.getLong(3);
        final Long maxValue = cursor.isNull(4) ? null : cursor.getLong(4);
        final Long minValue = cursor.isNull(5) ? null : cursor.getLong(5);
        final Long tempId = null;
        final String metadata = null;
        final Boolean intervalEnd = false;

        Event event = obtain();
        event.reset(key, value, properties, sumValue, maxValue, minValue, 0, timestamp, count, sessionId, metadata, tempId, intervalEnd);
        return event;
    }

    // создание нового event'а
    public static Event create(@NonNull String key, @Nullable Object value, @Nullable Map<String, String> properties, String sessionId, @Nullable String metadata, int flags, long timestamp) {
        // A new event starts with count 1 and no aggregates or row id.
        final int count = 1;
        final Long sumValue = null;
        final Long maxValue = null;
        final Long minValue = null;
        final Long tempId = null;
        final Boolean intervalEnd = false;

        Event event = obtain();
        final Set<Property> propertySet = EventProperties.toPropertySet(properties);
        // Any value is stored as text, e.g. Integer 5 becomes "5".
        final String stringValue = value == null ? null : String.valueOf(value);

        event.reset(key, stringValue, propertySet, sumValue, maxValue, minValue, flags, timestamp, count, sessionId, metadata, tempId, intervalEnd);
        return event;
    }

    // drops pooled objects while the pool is large and its oldest entry has been unused for 30 seconds
    public static void trimPool(int poolSize) {
        // Acts only when the caller's pool size snapshot exceeds 150, which is 15% of POOL_LIMIT.
        if (poolSize > POOL_LIMIT * 0.15) {
            int left;
            do {
                final Event oldestObject = POOL.peek();
                // The head is the oldest entry; if even it was recycled less than 30 seconds ago,
                // nothing is removed.
                if (oldestObject == null || System.nanoTime() - oldestObject.recycledTime < TimeUnit.SECONDS.toNanos(30)) {
                    return;
                }
                // Polls up to poolSize - 99 entries from the head: with poolSize 200, left runs
                // from 100 down to 0, which removes 101 entries and leaves 99. The outer loop
                // repeats only if this pass ended with left at or below zero and at least 100
                // entries are still pooled.
                for (left = poolSize - POOL_LEAVE; left >= 0 && POOL.poll() != null; left--) {
                }
            } while (left <= 0 && POOL.size() >= POOL_LEAVE);
        }
    }

    public static void recycle(Event toRecycle, Collection<Event> multipleObjects) {
        // At least one of the two arguments must be non-null.
        if (toRecycle == null && multipleObjects == null) {
            throw new IllegalArgumentException();
        }
        final int poolSize = POOL.size();
        if ((RECYCLE_COUNT.incrementAndGet() % 100) == 0) {
            String.format(Locale.US, "event object pool size: %d (total recycle count: %d)", poolSize, RECYCLE_COUNT.get());
        }
        // Past POOL_LIMIT the objects are not pooled and stay marked as not recycled.
        if (poolSize > POOL_LIMIT) {
            return;
        }
        // limit caps how many entries of the collection are pooled. It stays 1 when a single
        // object is also passed; otherwise it is the collection size. It is then cut to the room
        // left, e.g. poolSize 990 with 30 objects gives 10.
        int limit = 1;
        if (toRecycle != null) {
            if (toRecycle.recycled) {
                throw new IllegalStateException("Can't recycle one object twice");
            }
            // trimPool gets the size read before this call added anything.
            trimPool(poolSize);
            toRecycle.recycled = true;
            toRecycle.recycledTime = System.nanoTime();
            POOL.offer(toRecycle);
        }
        if (multipleObjects != null) {
            if (toRecycle == null) {
                limit = multipleObjects.size();
            }
            if (poolSize + limit > POOL_LIMIT) {
                limit = POOL_LIMIT - poolSize;
            }
            trimPool(poolSize);
            int i = 0;
            for (Event object : multipleObjects) {
                if (object.recycled) {
                    throw new IllegalStateException("Can't recycle one object twice");
                }
                // The recycled check runs before the limit check, so the first entry past the
                // limit is still checked but is neither marked nor pooled.
                if (++i > limit) {
                    return;
                }
                object.recycled = true;
                object.recycledTime = System.nanoTime();
                POOL.offer(object);
            }
        }
    }

    /**
     * Tests the IS_LONG_EVENT_MASK bit, value 1.
     */
    public static boolean hasCountFlag(int flags) {
        return (flags & IS_LONG_EVENT_MASK) == IS_LONG_EVENT_MASK;
    }

    public static boolean isKeyOnlyFlag(int flags) {
        return (flags & IS_KEY_ONLY_MASK) == IS_KEY_ONLY_MASK;
    }

    @NonNull
    public static Event obtain() {
        if ((OBJECT_COUNT.incrementAndGet() % 1000) == 0) {
            String.format(Locale.US, "total event object count: %d (from: %d)", CREATED_COUNT.get(), OBJECT_COUNT.get());
        }
        // A pooled object keeps its old field values, so callers must follow with reset, as every
        // factory here does.
        final Event object = POOL.poll();
        if (object != null) {
            object.recycled = false;
            object.recycledTime = 0;
            return object;
        } else {
            return new Event();
        }
    }

    /**
     * Inverse of the private-metadata branch in fromCursor: with non-empty properties, the value
     * and properties are wrapped as StorageValue JSON; otherwise the plain value is stored.
     */
    public String toStorageString() {
        if (properties != null && !properties.isEmpty()) {
            return JsonUtils.toJson(new StorageValue(value, properties));
        }
        return value;
    }

    public final void reset(String key, String value, Set<Property> properties, Long sumValue, Long maxValue, Long minValue, int flags, long timestamp, int count, String sessionId, String metadata, Long tempId, Boolean intervalEnd) {
        this.key = key;
        this.value = value;
        this.properties = properties;
        this.sumValue = sumValue;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.flags = flags;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.metadata = metadata;
        // getKey depends on key, value and properties, so its cache must be cleared whenever they
        // change.
        this.cachedKey = null;
        this.count = count;
        this.intervalEnd = intervalEnd;
        // The list is emptied rather than replaced, so a reused object keeps its allocation; with
        // a null tempId it stays empty or null.
        if (tempIds != null) {
            tempIds.clear();
        }
        if (tempId != null) {
            if (tempIds == null) {
                tempIds = new LinkedList<>();
            }
            tempIds.add(tempId);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two events match only with identical flags and key. Key-only events stop there; others
        // also compare value, properties and metadata. Counts, timestamps, aggregates and session
        // are never compared, so join can merge events that differ in them.
        if (o == null || Event.class != o.getClass()) return false;

        final Event object = (Event) o;
        if (flags != object.flags) return false;
        if (!key.equals(object.key)) return false;
        if (isKeyOnlyFlag(flags)) return true;
        if (value != null ? !value.equals(object.value) : object.value != null) return false;
        if (properties != null ? !properties.equals(object.properties) : object.properties != null)
            return false;
        return metadata != null ? metadata.equals(object.metadata) : object.metadata == null;
    }

    public void join(Event object) {
        // Events that do not match throw IllegalArgumentException instead of being merged.
        if (!equals(object)) {
            throw new IllegalArgumentException("Event filter key must be equal before joining");
        }
        count += object.count;
        // For key-only events the newer payload wins, and an equal timestamp also takes the
        // other's. Example: 100 joined with 150 keeps 150 along with that event's value.
        if (isKeyOnlyFlag(flags)) {
            if (timestamp <= object.timestamp) {
                timestamp = object.timestamp;
                value = object.value;
                properties = object.properties;
                sessionId = object.sessionId;
                metadata = object.metadata;
            }
        } else {
            if (timestamp <= object.timestamp) {
                timestamp = object.timestamp;
                sessionId = object.sessionId;
            }
            // Aggregates are combined only when this event has a sum: sums 4 and 6 give 10, while
            // max and min keep the extremes.
            if (sumValue != null) {
                sumValue += object.sumValue;
                maxValue = Math.max(maxValue, object.maxValue);
                minValue = Math.min(minValue, object.minValue);
            }
        }
        // Row ids are gathered only when this event already has a list, so the merged event then
        // lists the row ids of both.
        if (tempIds != null) {
            if (object.tempIds != null && !object.tempIds.isEmpty()) {
                tempIds.addAll(object.tempIds);
            }
        }
    }

    public Long getFirstTempId() {
        if (tempIds != null && !tempIds.isEmpty()) {
            // Returns the row id added first, which is the one reset put there.
            return tempIds.peekFirst();
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Matches equals: key-only events hash on key and flags alone, so equal events always hash
        // alike.
        int result = key.hashCode();
        result = 31 * result + flags;
        if (isKeyOnlyFlag(flags)) return result;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
        return result;
    }

    /**
     * The cache stays valid after join, because join replaces value and properties only for
     * key-only events, whose key ignores them.
     */
    public String getKey() {
        if (cachedKey == null) {
            final String localKey;
            if (isKeyOnlyFlag(flags)) {
                localKey = key;
            } else {
                // Example: key "open", value "x" and no properties give "openx"; properties append
                // their set's toString.
                localKey = key + (value != null ? value : "") + (properties != null ? properties : "");
            }
            cachedKey = localKey;
        }
        return cachedKey;
    }

    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();
        // Aggregates are printed only when all three are set.
        if (sumValue == null || maxValue == null || minValue == null) {
            result.append("Event{key='").append(key)
                    .append("', tempIds='").append(tempIds)
                    .append("', value='").append(value)
                    .append("', properties='").append(properties)
                    .append("', sessionId='").append(sessionId)
                    .append("', metadata='").append(metadata)
                    .append("', timestamp=").append(timestamp)
                    .append(", intervalEnd=").append(intervalEnd)
                    .append(", count=").append(count)
                    .append('}');
        } else {
            result.append("Event{key='").append(key)
                    .append("', tempIds='").append(tempIds)
                    .append("', value='").append(value)
                    .append("', properties='").append(properties)
                    .append("', sumValue='").append(sumValue)
                    .append("', maxValue='").append(maxValue)
                    .append("', minValue='").append(minValue)
                    .append("', sessionId='").append(sessionId)
                    .append("', metadata='").append(metadata)
                    .append("', timestamp=").append(timestamp)
                    .append(", intervalEnd=").append(intervalEnd)
                    .append(", count=").append(count)
                    .append('}');
        }
        return result.toString();
    }

    /**
     * A name and value pair attached to an event; both must be non-null because equals and
     * hashCode call methods on them.
     */
    public static final class Property implements Gsonable {
        public String name;
        public Object value;

        public Property() {
        }

        public Property(@NonNull String name, @NonNull Object value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final Property property = (Property) o;
            return name.equals(property.name) && value.equals(property.value);
        }

        @Override
        public int hashCode() {
            int result = name.hashCode();
            result = 31 * result + value.hashCode();
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return '{' +
                    "name='" + name + '\'' +
                    ", value=" + value +
                    '}';
        }
    }

    /**
     * Wrapper that lets a value and its properties share the single value column; the empty
     * constructor leaves both fields null.
     */
    public static final class StorageValue implements Gsonable {
        public String value;
        public Set<Property> properties;

        public StorageValue() {
        }

        public StorageValue(String value, Set<Property> properties) {
            this.value = value;
            this.properties = properties;
        }
    }
}
