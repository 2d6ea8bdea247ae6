package app.range

interface ComparableRange<T : Comparable<T>> : ClosedRange<T> {

    /**
     * Compares two values of the range's type.
     */
    fun lessThanOrEquals(a: T, b: T): Boolean

    /**
     * Redeclared without a body, so every implementation must define its own emptiness rule.
     */
    override fun isEmpty(): Boolean
}
