package collections

/**
 * Provides a skeletal list implementation whose [size] is supplied by [computeSize]
 * and whose removal by index goes to [removeAt].
 *
 * To implement a list, a derived class has to implement the following methods:
 *   * [computeSize]
 *   * [get]
 *   * [removeAt]
 */
internal abstract class AbstractSizedList<E> : java.util.AbstractList<E>() {
    abstract fun computeSize(): Int

    /**
     * Final and uncached, so every read calls computeSize again.
     */
    final override val size: Int get() = computeSize()

    /**
     * Declared abstract again, so subclasses must supply removal. The inherited version throws
     * UnsupportedOperationException.
     */
    abstract override fun removeAt(index: Int): E
}
