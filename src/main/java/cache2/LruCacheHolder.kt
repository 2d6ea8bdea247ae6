/*
 * Process-wide LRU cache holding up to 20 entries, created lazily on first access without
 * synchronization.
 */
package cache2

import android.util.LruCache

object LruCacheHolder {
    val cache = lazy(LazyThreadSafetyMode.NONE) { LruCache<Any, Any>(20) }
}
