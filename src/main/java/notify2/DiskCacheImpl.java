/*
 * Stores streams in an LruFileCache opened on the device cache directory, reading and writing
 * value index 0 of each entry. Keys pass through d_2.d before each lookup and edit. If the cache
 * fails to open, the field stays null and both openStream and edit return null, so callers must
 * handle null for reads and edits. Each Editor wraps one cache edit: commit closes the stream,
 * completes the edit and reopens the stored entry, and abort drops the entry.
 */
package notify2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lrucache.LruFileCache;
import app.device2.DeviceInfoProvider;
import ru.pelraro.notify.core.utils.d_2;

public class DiskCacheImpl implements DiskCache {
    /**
     * Null when opening failed; both public methods check it before use.
     */
    public final LruFileCache cache;

    @Override
    public InputStream openStream(String key) {
        if (this.cache == null) {
            return null;
        }
        String keyEncoded = d_2.d(key);
        try {
            LruFileCache.Snapshot snapshot = this.cache.get(keyEncoded);
            if (snapshot != null) {
                // A missing entry and a read failure both give null, so callers cannot tell the
                // two apart.
                return snapshot.streams[0];
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    public DiskCacheImpl(DeviceInfoProvider deviceInfoProvider) {
        LruFileCache cache2;
        try {
            // An open failure is swallowed, which leaves the cache disabled instead of failing
            // construction.
            cache2 = LruFileCache.open(deviceInfoProvider.getCacheDir(), 0, 1, 10311680L);
        } catch (IOException e) {
            cache2 = null;
        }
        this.cache = cache2;
    }

    @Override
    public Editor edit(final String key) {
        if (this.cache == null) {
            return null;
        }
        final String keyEncoded = d_2.d(key);
        try {
            // A null editor from the cache is passed on to the caller as a null Editor.
            final LruFileCache.EntryEditor entry = this.cache.edit(keyEncoded);
            if (entry == null) {
                return null;
            }
            // The stream is opened once here, so getOutputStream returns this same stream every
            // time.
            final OutputStream os = entry.newOutputStream(0);
            return new Editor() {
                public OutputStream getOutputStream() {
                    return os;
                }

                public void abort() {
                    // Skips the cache abort once commit has set done. In both cases it then closes
                    // the stream and removes the key, ignoring IO failures.
                    if (!entry.done) {
                        try {
                            entry.abort();
                        } catch (IOException e) {
                        }
                    }
                    try {
                        os.close();
                        DiskCacheImpl.this.cache.remove(keyEncoded);
                    } catch (IOException e2) {
                    }
                }

                public InputStream commit() {
                    try {
                        // Closed first so the edit completes only after writing has ended.
                        os.close();
                        // Finish the edit; a failed write is discarded and its entry removed.
                        if (entry.hasErrors) {
                            LruFileCache.completeEdit(DiskCacheImpl.this.cache, entry, false);
                            DiskCacheImpl.this.cache.remove(entry.cacheEntry.key);
                        } else {
                            LruFileCache.completeEdit(DiskCacheImpl.this.cache, entry, true);
                        }
                        // Set before reading back, so that if get throws, the abort call in the
                        // catch block skips entry.abort() and only removes the key.
                        entry.done = true;
                        LruFileCache.Snapshot snapshot = DiskCacheImpl.this.cache.get(keyEncoded);
                        if (snapshot != null) {
                            return snapshot.streams[0];
                        }
                        return null;
                    } catch (IOException e) {
                        // Any IO failure during commit abandons the entry, and abort also removes
                        // its key.
                        abort();
                        return null;
                    }
                }
            };
        } catch (IOException e2) {
            return null;
        }
    }
}
