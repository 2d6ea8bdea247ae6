/*
 * Yields each pair as a MutableMapEntry that is bound to the given builder, stepping two buffer
 * slots per call.
 */
package persistent.hashmap

internal class MutableEntryIterator<K, V>(val map: PersistentHashMapBuilder<K, V>) : BufferIterator<K, V, MutableMapEntry<K, V>>() {

    @Suppress("UNCHECKED_CAST")
    override fun next(): MutableMapEntry<K, V> {
        index += 2
        return MutableMapEntry(map, buffer[index - 2] as K, buffer[index - 1] as V)
    }
}
