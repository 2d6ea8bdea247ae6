package consumers

/** Takes each value handed on (ValueSetterAdapter passes it the changed ones). */
fun interface ValueConsumer<T> {
    fun accept(value: T)
}
