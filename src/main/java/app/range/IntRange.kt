/*
 * Int range built on `IntProgression` with step 1. `start` and `endInclusive` read `first` and
 * `last` from the superclass.
 */
package app.range

/**
 * A range of values of type `Int`.
 */
class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override val start: Int get() = first
    override val endInclusive: Int get() = last

    /**
     * No step check is needed because the step is fixed at 1, so every value between the bounds
     * belongs to the range.
     */
    override fun contains(value: Int): Boolean = first <= value && value <= last

    /**
     * For example, `IntRange(1, 0)` is empty because 1 > 0.
     */
    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1, which matches `equals` treating all empty ranges as equal.
     * For example, 1..3 hashes to 31 * 1 + 3 = 34.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"
    /**
     * `EMPTY` is built from 1 and 0, so it is empty and equals every other empty `IntRange`.
     */
    companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
