package comparators

class NullsFirstComparator<T>(val comparator: Comparator<in T>) : Comparator<T?> {
    /**
     * A null compares smaller, so nulls sort before non-null values in ascending order; two nulls
     * are equal through the identity check.
     */
    override fun compare(a: T?, b: T?): Int = when {
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> comparator.compare(a, b)
    }
}
