package app.sync2

/**
 * A cache from K to V, as StateFactory.createCache makes it; nothing reads it by a member yet.
 */
public interface CacheMap<K, V>
