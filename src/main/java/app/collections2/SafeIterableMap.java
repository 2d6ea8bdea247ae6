/*
 * Keeps key-value pairs as a doubly linked list of Entry nodes in insertion order, finds keys by a
 * linear scan, and allows entries to be removed while iterators over the list are still in use.
 * Each iterator handed out is registered in a weak map, and remove tells every registered iterator
 * about the doomed node before unlinking it, so each one can move its cursor off that node.
 * ListIteratorBase walks from a start node to a fixed end node through abstract forward and
 * backward steps, with one subclass for each direction. IteratorWithRemove instead follows the
 * live head and links.
 */
package app.collections2;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Tail of the list. append and remove keep mStart and mEnd both null exactly when the list is
     * empty, and both pointing at the same node when it holds one entry.
     */
    public Entry<K, V> mEnd;
    public Entry<K, V> mStart;
    /**
     * Weak keys let an iterator that callers have dropped fall out of the registry without an
     * explicit unregister. Every put stores false, so only the key set matters.
     */
    public WeakHashMap<SupportRemove<K, V>, Boolean> mIterators = new WeakHashMap<>();
    /**
     * Counts nodes. append itself does not check for an existing key, so calling it directly with
     * a duplicate key adds a second node, and get will only ever reach the first one.
     */
    public int mSize = 0;

    /**
     * Visits nodes from mNext up to and including mExpectedEnd. The end is captured when the
     * iterator is created, so a ForwardIterator made before an append never reaches the appended
     * node.
     */
    public static abstract class ListIteratorBase<K, V> implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {
        public Entry<K, V> mExpectedEnd;
        public Entry<K, V> mNext;

        public abstract Entry<K, V> backward(Entry<K, V> entry);

        public abstract Entry<K, V> forward(Entry<K, V> entry);

        public ListIteratorBase(Entry<K, V> start, Entry<K, V> expectedEnd) {
            this.mExpectedEnd = expectedEnd;
            this.mNext = start;
        }

        public boolean hasNext() {
            return this.mNext != null;
        }

        @Override // java.util.Iterator
        public Map.Entry<K, V> next() {
            Entry<K, V> result = this.mNext;
            Entry<K, V> entry = this.mExpectedEnd;
            // With A, B, C and end C, next returns A and then B. When it returns C, that node
            // equals the end, so mNext becomes null. A null end, as for an empty map, stops the
            // walk after the node just returned.
            this.mNext = (result == entry || entry == null) ? null : forward(result);
            return result;
        }

        @Override // app.collections2.SafeIterableMap.SupportRemove
        public void supportRemove(Entry<K, V> entry) {
            Entry<K, V> entry2 = this.mExpectedEnd;
            // The removed node is both the next node and the end, for example the last unvisited
            // entry, so the iteration is ended outright.
            if (entry2 == entry && entry == this.mNext) {
                this.mNext = null;
                this.mExpectedEnd = null;
            }
            Entry<K, V> entry3 = this.mExpectedEnd;
            // If the end itself is removed, the end moves one step back so the walk still stops
            // inside the list.
            if (entry3 == entry) {
                this.mExpectedEnd = backward(entry3);
            }
            if (this.mNext == entry) {
                Entry<K, V> entry4 = this.mNext;
                Entry<K, V> entry5 = this.mExpectedEnd;
                // With A, B, C, next B and end C, removing B moves mNext to C. If the removed node
                // was also the end, mNext becomes null.
                this.mNext = (entry4 == entry5 || entry5 == null) ? null : forward(entry4);
            }
        }
    }

    public interface SupportRemove<K, V> {
        void supportRemove(Entry<K, V> entry);
    }

    /**
     * Registers the iterator before returning it, so removals made during a for-each loop are
     * reported to it.
     */
    public Iterator<Map.Entry<K, V>> iterator() {
        ForwardIterator<K, V> forwardIterator = new ForwardIterator<>(this.mStart, this.mEnd);
        this.mIterators.put(forwardIterator, false);
        return forwardIterator;
    }

    /**
     * Same registration as iterator(), but this iterator follows the live links, so it also
     * reaches entries appended after it was created.
     */
    public IteratorWithRemove ascendingIterator() {
        IteratorWithRemove iteratorWithRemove = new IteratorWithRemove();
        this.mIterators.put(iteratorWithRemove, false);
        return iteratorWithRemove;
    }

    /**
     * Two maps are equal only if they have the same count and Entry-equal pairs in the same order.
     * The size test avoids walking the lists when the counts already differ.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        if (this.mSize != safeIterableMap.mSize) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = iterator();
        Iterator it2 = safeIterableMap.iterator();
        while (true) {
            ListIteratorBase listIteratorBase = (ListIteratorBase) it;
            boolean hasNext = listIteratorBase.hasNext();
            boolean hasNext2 = ((ListIteratorBase) it2).hasNext();
            if (!hasNext || !hasNext2) {
                // Reached once either side runs out, and returns true only if both ran out
                // together.
                return !(hasNext2 || hasNext);
            }
            Map.Entry entry = (Map.Entry) listIteratorBase.next();
            Object next = ((ListIteratorBase) it2).next();
            if (entry == null && next != null) {
                return false;
            }
            if (entry != null && !entry.equals(next)) {
                return false;
            }
        }
    }

    /**
     * Sums the entry hashes, wrapping on int overflow. A sum does not depend on order, so maps
     * holding the same pairs in a different order hash alike.
     */
    public int hashCode() {
        Iterator<Map.Entry<K, V>> it = iterator();
        int i = 0;
        while (true) {
            ListIteratorBase listIteratorBase = (ListIteratorBase) it;
            if (!listIteratorBase.hasNext()) {
                return i;
            }
            i += ((Map.Entry) listIteratorBase.next()).hashCode();
        }
    }

    /**
     * Appends each entry as key=value and adds ", " only when another entry follows, then closes
     * with "]".
     */
    public String toString() {
        StringBuilder sb = android.support.v4.media.e_2.a("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (true) {
            ListIteratorBase listIteratorBase = (ListIteratorBase) it;
            if (!listIteratorBase.hasNext()) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(((Map.Entry) listIteratorBase.next()).toString());
            if (listIteratorBase.hasNext()) {
                sb.append(", ");
            }
        }
    }

    /**
     * Returns the first node whose key equals k, or null. Because the stored key's equals is
     * called, a null stored key would throw.
     */
    public Entry<K, V> get(K k) {
        Entry<K, V> entry = this.mStart;
        while (entry != null && !entry.mKey.equals(k)) {
            entry = entry.mNext;
        }
        return entry;
    }

    /**
     * An existing entry keeps its value and that value is returned. Otherwise the pair is added at
     * the tail and null is returned.
     */
    public V putIfAbsent(K k, V v) {
        Entry<K, V> entry = get(k);
        if (entry != null) {
            return entry.mValue;
        }
        append(k, v);
        return null;
    }

    /**
     * Links the new node at the tail without notifying any iterators.
     */
    public Entry<K, V> append(K k, V v) {
        Entry<K, V> entry = new Entry<>(k, v);
        this.mSize++;
        Entry<K, V> entry2 = this.mEnd;
        if (entry2 == null) {
            this.mStart = entry;
            this.mEnd = entry;
        } else {
            entry2.mNext = entry;
            entry.mPrevious = entry2;
            this.mEnd = entry;
        }
        return entry;
    }

    /**
     * A missing key returns null and leaves the list and mSize unchanged.
     */
    public V remove(K k) {
        Entry<K, V> entry = get(k);
        if (entry == null) {
            return null;
        }
        this.mSize--;
        if (!this.mIterators.isEmpty()) {
            // Notifies iterators while the node is still linked, as supportRemove requires.
            for (SupportRemove<K, V> supportRemove : this.mIterators.keySet()) {
                supportRemove.supportRemove(entry);
            }
        }
        Entry<K, V> previous = entry.mPrevious;
        if (previous != null) {
            previous.mNext = entry.mNext;
        } else {
            this.mStart = entry.mNext;
        }
        Entry<K, V> next = entry.mNext;
        if (next != null) {
            next.mPrevious = previous;
        } else {
            this.mEnd = previous;
        }
        // Clearing the removed node's links stops a node held elsewhere from chaining back into
        // the list.
        entry.mNext = null;
        entry.mPrevious = null;
        return entry.mValue;
    }

    /**
     * Holds a cursor on the last node returned. mIsAtStart means the next call must read the map's
     * current head.
     */
    public class IteratorWithRemove implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {
        public Entry<K, V> mCurrent;
        public boolean mIsAtStart;

        public IteratorWithRemove() {
            this.mIsAtStart = true;
        }

        @Override // app.collections2.SafeIterableMap.SupportRemove
        public void supportRemove(Entry<K, V> entry) {
            Entry<K, V> entry2 = this.mCurrent;
            if (entry == entry2) {
                // Steps back to the predecessor, so the next call returns that node's next link,
                // which after unlinking is the removed node's successor. With no predecessor, the
                // cursor returns to the start and reads the new head.
                Entry<K, V> entry3 = entry2.mPrevious;
                this.mCurrent = entry3;
                this.mIsAtStart = entry3 == null;
            }
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            if (this.mIsAtStart) {
                return SafeIterableMap.this.mStart != null;
            }
            Entry<K, V> entry = this.mCurrent;
            // A null cursor means the walk ran past the tail, so nothing further is offered.
            return (entry == null || entry.mNext == null) ? false : true;
        }

        @Override // java.util.Iterator
        public Map.Entry<K, V> next() {
            if (this.mIsAtStart) {
                this.mIsAtStart = false;
                this.mCurrent = SafeIterableMap.this.mStart;
            } else {
                Entry<K, V> entry = this.mCurrent;
                // Calling next past the tail yields null rather than throwing.
                this.mCurrent = entry != null ? entry.mNext : null;
            }
            return this.mCurrent;
        }
    }

    /**
     * Key and value are fixed at construction, and setValue always throws. equals and hashCode
     * call methods on both the key and the value, so both must be non-null for these to work.
     */
    public static class Entry<K, V> implements Map.Entry<K, V> {
        public final K mKey;
        public Entry<K, V> mNext;
        public Entry<K, V> mPrevious;
        public final V mValue;

        public Entry(K k, V v) {
            this.mKey = k;
            this.mValue = v;
        }

        @Override // java.util.Map.Entry
        public K getKey() {
            return this.mKey;
        }

        @Override // java.util.Map.Entry
        public V getValue() {
            return this.mValue;
        }

        @Override // java.util.Map.Entry
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public String toString() {
            return this.mKey + "=" + this.mValue;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Entry)) {
                return false;
            }
            Entry entry = (Entry) obj;
            return this.mKey.equals(entry.mKey) && this.mValue.equals(entry.mValue);
        }

        public int hashCode() {
            return this.mKey.hashCode() ^ this.mValue.hashCode();
        }
    }

    /**
     * Steps along mNext, and backward uses mPrevious, which lets supportRemove pull the end toward
     * the head.
     */
    public static class ForwardIterator<K, V> extends ListIteratorBase<K, V> {
        public ForwardIterator(Entry<K, V> entry, Entry<K, V> entry2) {
            super(entry, entry2);
        }

        @Override // app.collections2.SafeIterableMap.ListIteratorBase
        public Entry<K, V> forward(Entry<K, V> entry) {
            return entry.mNext;
        }

        @Override // app.collections2.SafeIterableMap.ListIteratorBase
        public Entry<K, V> backward(Entry<K, V> entry) {
            return entry.mPrevious;
        }
    }

    /**
     * The directions are swapped, so starting at the tail with the head as the end walks the list
     * in descending order.
     */
    public static class BackwardIterator<K, V> extends ListIteratorBase<K, V> {
        public BackwardIterator(Entry<K, V> entry, Entry<K, V> entry2) {
            super(entry, entry2);
        }

        @Override // app.collections2.SafeIterableMap.ListIteratorBase
        public Entry<K, V> forward(Entry<K, V> entry) {
            return entry.mPrevious;
        }

        @Override // app.collections2.SafeIterableMap.ListIteratorBase
        public Entry<K, V> backward(Entry<K, V> entry) {
            return entry.mNext;
        }
    }
}
