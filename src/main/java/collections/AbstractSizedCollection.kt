package collections

/**
 * Provides a skeletal collection implementation whose [size] is supplied by [computeSize].
 *
 * To implement a collection, a derived class has to implement the following methods:
 *   * [computeSize]
 *   * [iterator]
 */
internal abstract class AbstractSizedCollection<E> : java.util.AbstractCollection<E>() {
    abstract fun computeSize(): Int

    /**
     * Final and uncached, so every read calls computeSize again.
     */
    final override val size: Int get() = computeSize()
}
