package collections

/**
 * A base class to simplify implementing iterators so that implementations only have to implement `computeNext`
 * to implement the iterator, calling `done` when the iteration is complete.
 */
public abstract class AbstractIterator<T> : Iterator<T> {
    private var state = State.NotReady
    private var nextValue: T? = null

    override fun hasNext(): Boolean {
        // Once computeNext has failed, the iterator stays unusable and every later call throws
        // IllegalArgumentException.
        require(state != State.Failed)
        return when (state) {
            State.Done -> false
            State.Ready -> true
            else -> {
                // Set to Failed before computeNext, so it stays Failed if computeNext throws or
                // calls neither setNext nor done.
                state = State.Failed
                computeNext()
                state == State.Ready
            }
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // Resetting to NotReady makes the next hasNext compute a fresh value.
        state = State.NotReady
        // Reached only in Ready state, which only setNext sets, so a null here is a real element
        // of type T.
        return nextValue as T
    }

    /**
     * Computes the next item in the iterator.
     *
     * This callback method should call one of these two methods:
     *
     *   * [setNext] with the next value of the iteration
     *   * [done] to indicate there are no more elements
     *
     * Failure to call either method will result in the iteration terminating with a failed state
     */
    protected abstract fun computeNext()

    /**
     * Sets the next value in the iteration, called from the [computeNext] function.
     */
    protected open fun setNext(value: T) {
        nextValue = value
        state = State.Ready
    }

    /**
     * Sets the state of the iteration to done, called from the [computeNext] function.
     */
    protected fun done() {
        state = State.Done
    }

    /**
     * The internal state of the [AbstractIterator], specifying the state in which the iteration is in currently.
     */
    private enum class State {
        /**
         * The state is unknown, next value should be computed
         */
        NotReady,

        /**
         * The next value is ready
         */
        Ready,

        /**
         * There are no more elements to iterate
         */
        Done,

        /**
         * Failed to compute next element
         */
        Failed
    }
}
