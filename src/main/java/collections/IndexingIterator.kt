package collections

import util.MathUtils

/**
 * An [Iterator] that either wraps another iterator and returns [IndexedValue] objects,
 * where [IndexedValue.value] are the values from the original iterator and [IndexedValue.index]
 * are numbers, starting from 0 and incremented by 1 for each value, or returns the elements of an array.
 */
public class IndexingIterator<out T> private constructor(private val mode: Int, private val source: Any) : Iterator<Any?> {
    // mode: 0 = Iterator; 1 = Array

    /**
     * Creates an indexing iterator from the given source [iterator].
     */
    constructor(iterator: Iterator<T>) : this(0, iterator)
    /**
     * Creates an iterator over the elements of the given [array].
     */
    constructor(array: Array<out T>) : this(1, array)

    private var index: Int = 0

    override fun hasNext(): Boolean = when (mode) {
        0 -> (source as Iterator<*>).hasNext()
        else -> index < (source as Array<*>).size
    }

    override fun next(): Any? = when (mode) {
        0 -> {
            // Post-increment gives the first element index 0. Beyond Int.MAX_VALUE the counter
            // wraps negative, which is reported as overflow.
            val i = index++
            if (i < 0) MathUtils.throwIndexOverflow()
            val iterator = source as Iterator<*>
            IndexedValue(i, iterator.next())
        }
        else -> {
            try {
                val array = source as Array<*>
                // In array mode, raw elements are returned, not IndexedValue.
                array[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Undoes the increment, so a failed next leaves index unchanged.
                index--
                throw NoSuchElementException(e.message)
            }
        }
    }
}
