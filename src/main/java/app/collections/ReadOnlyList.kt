/*
 * Defines a read-only list whose sublists are views into a source list through an offset, reading
 * elements from the source rather than holding their own.
 */
package app.collections

import app.delta.Ranges

interface ReadOnlyList<E> : Collection<E>, List<E> {
    class ReadOnlySubList<E>(
        private val source: ReadOnlyList<E>,
        private val offset: Int,
        end: Int,
    ) : AbstractList<E>(), ReadOnlyList<E> {
        override var size: Int = 0

        init {
            // Bounds are checked against the source size before the view's size is set.
            Ranges.checkRangeIndexes(offset, end, source.size)
            this.size = end - offset
        }

        override operator fun get(index: Int): E {
            Ranges.checkElementIndex(index, size)

            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            Ranges.checkRangeIndexes(fromIndex, toIndex, this.size)

            // Offsets add up, so nested views still read the original source: offset 2 with
            // fromIndex 1 and toIndex 3 gives source indices 3 up to 5.
            return ReadOnlySubList(source, fromIndex + offset, offset + toIndex)
        }
    }
}
