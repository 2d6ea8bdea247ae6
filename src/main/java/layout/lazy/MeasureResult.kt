package layout.lazy

/**
 * Returned by MeasureScope.layout, where placeChildren runs the stored placement block.
 */
interface MeasureResult {
    val width: Int
    val height: Int
    fun getAlignmentLines(): Map<AlignmentLine, Int>
    fun placeChildren()
}
