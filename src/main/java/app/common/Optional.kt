package app.common

class Optional<T>(
    @JvmField val value: T?
) {
    @JvmField val present: Boolean = value != null

    /** The name Kotlin callers read (`optional.isPresent`). */
    val isPresent: Boolean get() = present

    /** The value, or other when there is none. */
    fun orElse(other: T?): T? = value ?: other

    override fun equals(other: Any?) =
        this === other || other is Optional<*> && value == other.value

    /**
     * A null value hashes to 0, consistent with two empty Optionals being equal.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun toString() = "Optional(value=$value)"

    companion object {
        @JvmField val EMPTY = Optional(null)

        /** An Optional without a value, typed for the caller. */
        fun <T> empty(): Optional<T> = Optional(null)
    }
}
