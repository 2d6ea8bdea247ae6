package orders.model

/** Stores one value. */
interface LongIdProvider<T> {
    fun setValue(value: T)
}
