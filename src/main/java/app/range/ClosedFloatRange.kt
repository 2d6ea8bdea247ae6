/*
 * Closed `Float` range whose equality is empty-aware: any two empty ranges are equal and all of
 * them hash to -1, so equal ranges share a hash.
 */
package app.range

class ClosedFloatRange(override val start: Float, override val endInclusive: Float)
    : ComparableRange<Float> {

    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

    /**
     * The negated `<=` also counts NaN bounds as empty. For example, with `start` = NaN, `start <=
     * endInclusive` is false, so `isEmpty` is true.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)

    override fun equals(other: Any?): Boolean {
        if (other is ClosedFloatRange) {
            return (isEmpty() && other.isEmpty()) ||
                (start == other.start && endInclusive == other.endInclusive)
        }
        return false
    }

    override fun hashCode(): Int {
        // A non-empty range hashes from both bounds. For example, 1.0..2.0 gives 31 *
        // 1.0f.hashCode() + 2.0f.hashCode().
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String = "$start..$endInclusive"
}
