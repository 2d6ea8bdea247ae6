/*
 * Returns the value slot of each pair, stepping two slots per call.
 */
package persistent.hashmap

internal class ValueBufferIterator<K, V> : BufferIterator<K, V, V>() {

    @Suppress("UNCHECKED_CAST")
    override fun next(): V {
        index += 2
        return buffer[index - 1] as V
    }
}
