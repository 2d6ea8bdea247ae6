/*
 * Yields each key and value slot pair of the buffer as a MapEntry, advancing two slots per call.
 */
package persistent.hashmap

internal class EntryIterator<K, V> : BufferIterator<K, V, MapEntry<K, V>>() {

    @Suppress("UNCHECKED_CAST")
    override fun next(): MapEntry<K, V> {
        index += 2
        return MapEntry(buffer[index - 2] as K, buffer[index - 1] as V)
    }
}
