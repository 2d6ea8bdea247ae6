package app.sync2

/**
 * A mutable cache from K to V, as StateFactory.createMutableCache makes it; nothing reads it by a member yet.
 */
public interface CellScanner<K, V>
