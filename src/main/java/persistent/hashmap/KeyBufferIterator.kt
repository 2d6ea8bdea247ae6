/*
 * Returns the key slot of each pair and steps past its value.
 */
package persistent.hashmap

internal class KeyBufferIterator<K, V> : BufferIterator<K, V, K>() {

    @Suppress("UNCHECKED_CAST")
    override fun next(): K {
        index += 2
        return buffer[index - 2] as K
    }
}
