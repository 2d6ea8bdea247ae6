/*
 * Base for iterators that walk a flat buffer of key and value slot pairs, where index is the next
 * key slot and limit ends the pairs being read.
 */
package persistent.hashmap

internal abstract class BufferIterator<K, V, T> : Iterator<T> {

    var limit: Int = 0
    var index: Int = 0
    /**
     * Starts on the empty node's buffer with limit 0, so hasNext is false until setBuffer is
     * called.
     */
    var buffer: Array<Any?> = HashMapNode.EMPTY.buffer

    fun hasRemaining() = index < limit

    fun hasBufferRemaining() = index < buffer.size

    fun resetBuffer(buffer: Array<Any?>, limit: Int) = setBuffer(buffer, limit, 0)

    fun setBuffer(buffer: Array<Any?>, limit: Int, index: Int) {
        this.buffer = buffer
        this.limit = limit
        this.index = index
    }

    override fun hasNext(): Boolean = hasRemaining()
}
