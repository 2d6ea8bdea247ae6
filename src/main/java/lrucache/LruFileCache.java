package lrucache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A size-bounded cache of files in one directory, least recently used out first: each entry holds
 * valueCount files (key.0, key.1 ...), written through an editor to .tmp files and made visible by
 * completeEdit. The entries found in the directory are taken in at open.
 */
public final class LruFileCache {
    public final File directory;
    public final int valueCount;
    public final long maxSize;
    public long size;
    public final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>(0, 0.75f, true);

    private LruFileCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static LruFileCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be positive");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        LruFileCache cache = new LruFileCache(directory, valueCount, maxSize);
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".tmp")) {
                    file.delete();
                } else if (name.endsWith(".0")) {
                    Entry entry = new Entry(cache, name.substring(0, name.length() - 2));
                    if (entry.complete()) {
                        cache.entries.put(entry.key, entry);
                        cache.size += entry.length();
                    }
                }
            }
        }
        return cache;
    }

    public synchronized Snapshot get(String key) throws IOException {
        Entry entry = entries.get(key);
        if (entry == null || entry.currentEditor != null) {
            return null;
        }
        InputStream[] streams = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                streams[i] = new FileInputStream(entry.cleanFile(i));
            }
        } catch (FileNotFoundException e) {
            for (InputStream stream : streams) {
                if (stream != null) {
                    stream.close();
                }
            }
            return null;
        }
        return new Snapshot(key, streams);
    }

    /** Null while another edit of the key is under way. */
    public synchronized EntryEditor edit(String key) throws IOException {
        Entry entry = entries.get(key);
        if (entry == null) {
            entry = new Entry(this, key);
            entries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        EntryEditor editor = new EntryEditor(entry);
        entry.currentEditor = editor;
        return editor;
    }

    public static void completeEdit(LruFileCache cache, EntryEditor editor, boolean success) throws IOException {
        synchronized (cache) {
            Entry entry = editor.cacheEntry;
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFile(i);
                if (success && dirty.exists()) {
                    File clean = entry.cleanFile(i);
                    cache.size -= clean.length();
                    clean.delete();
                    if (!dirty.renameTo(clean)) {
                        throw new IOException("cannot rename " + dirty);
                    }
                    cache.size += clean.length();
                } else {
                    dirty.delete();
                }
            }
            entry.currentEditor = null;
            if (success) {
                cache.entries.put(entry.key, entry);
            } else if (!entry.complete()) {
                // An aborted edit of a key with no stored value leaves no entry behind.
                cache.entries.remove(entry.key);
            }
            cache.trimToSize();
        }
    }

    public synchronized boolean remove(String key) throws IOException {
        Entry entry = entries.get(key);
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            File file = entry.cleanFile(i);
            size -= file.length();
            file.delete();
        }
        entries.remove(key);
        return true;
    }

    private void trimToSize() throws IOException {
        Iterator<String> keys = new ArrayList<>(entries.keySet()).iterator();
        while (size > maxSize && keys.hasNext()) {
            remove(keys.next());
        }
    }

    public static final class Entry {
        public final LruFileCache cache;
        public final String key;
        public EntryEditor currentEditor;

        Entry(LruFileCache cache, String key) {
            this.cache = cache;
            this.key = key;
        }

        File cleanFile(int index) {
            return new File(cache.directory, key + "." + index);
        }

        File dirtyFile(int index) {
            return new File(cache.directory, key + "." + index + ".tmp");
        }

        boolean complete() {
            for (int i = 0; i < cache.valueCount; i++) {
                if (!cleanFile(i).exists()) {
                    return false;
                }
            }
            return true;
        }

        long length() {
            long length = 0;
            for (int i = 0; i < cache.valueCount; i++) {
                length += cleanFile(i).length();
            }
            return length;
        }
    }

    public static final class EntryEditor {
        public final Entry cacheEntry;
        /** Set when a write to one of the editor's streams failed. */
        public boolean hasErrors;
        /** Set by the caller once the edit is committed or aborted. */
        public boolean done;

        EntryEditor(Entry cacheEntry) {
            this.cacheEntry = cacheEntry;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return new FilterOutputStream(new FileOutputStream(cacheEntry.dirtyFile(index))) {
                @Override
                public void write(int b) {
                    try {
                        out.write(b);
                    } catch (IOException e) {
                        hasErrors = true;
                    }
                }

                @Override
                public void write(byte[] buffer, int offset, int length) {
                    try {
                        out.write(buffer, offset, length);
                    } catch (IOException e) {
                        hasErrors = true;
                    }
                }

                @Override
                public void close() {
                    try {
                        out.close();
                    } catch (IOException e) {
                        hasErrors = true;
                    }
                }
            };
        }

        public void abort() throws IOException {
            completeEdit(cacheEntry.cache, this, false);
        }
    }

    public static final class Snapshot {
        public final String key;
        public final InputStream[] streams;

        Snapshot(String key, InputStream[] streams) {
            this.key = key;
            this.streams = streams;
        }
    }
}
