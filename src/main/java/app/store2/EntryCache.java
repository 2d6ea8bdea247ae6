/*
 * Keeps up to 20 StoredEntry values by id and evicts the least recently used first. store ignores
 * null ids, and INSTANCE offers one shared cache.
 */
package app.store2;

import app.entries.StoredEntry;

public class EntryCache {

    public final static EntryCache INSTANCE = new EntryCache();

    public final androidx.collection.LruCache<String, StoredEntry> cache;

    public EntryCache() {
        cache = new androidx.collection.LruCache<>(20);
    }

    public void store(String entryId, StoredEntry entry) {
        if (entryId == null) {
            return;
        }

        cache.put(entryId, entry);
    }
}
