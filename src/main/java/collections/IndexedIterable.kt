package collections

/**
 * A wrapper over another [Iterable] (or any other object that can produce an [Iterator]) which returns an indexing iterator.
 * @constructor
 * Creates an indexing [Iterable] that wraps the original iterable returned by the
 * specified [iteratorFactory] and performs iteration using an [IndexingIterator] that wraps the original iterator
 * and returns [IndexedValue] on each [Iterator.next].
 */
public class IndexedIterable<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    /**
     * Calls iteratorFactory on every call, so each pass starts again at index 0.
     */
    override fun iterator(): Iterator<IndexedValue<T>> {
        // The cast is needed because IndexingIterator is typed as Iterator<Any?>. Built from an
        // iterator, it yields IndexedValue items.
        @Suppress("UNCHECKED_CAST")
        return IndexingIterator(iteratorFactory()) as Iterator<IndexedValue<T>>
    }
}
