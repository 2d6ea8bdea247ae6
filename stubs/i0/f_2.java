package i0;

/**
 * androidx.collection's LruCache under its shortened name (notify's bitmap cache, the entry cache).
 * It is the library's LruCache; get, put and evictAll are the library's own.
 */
public class f_2<K, V> extends androidx.collection.LruCache<K, V> {
    public f_2(int maxSize) {
        super(maxSize);
    }
}
