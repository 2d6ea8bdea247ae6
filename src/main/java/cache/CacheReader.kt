package cache

/** Holds the cache that TaskCallable kind 14 reads. */
class CacheReader(@JvmField val cache: Cache) {
    fun interface Cache {
        fun read(): Any?
    }
}
