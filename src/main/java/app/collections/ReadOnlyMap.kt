/*
 * Declares a read-only map that converts to a builder map and back through toReadOnly.
 */
package app.collections

interface ReadOnlyMap<K, V> : Map<K, V> {
    fun asBuilder(): MapBuilder<K, V>

    interface MapBuilder<K, V> : Map<K, V> {
        fun toReadOnly(): ReadOnlyMap<K, V>
    }
}
