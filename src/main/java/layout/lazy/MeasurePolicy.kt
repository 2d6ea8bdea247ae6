/*
 * Measures a list of Measurable children under Long constraints within a MeasureScope, producing a
 * MeasureResult.
 */
package layout.lazy

interface MeasurePolicy {
    fun MeasureScope.measure(measurables: List<Measurable>, constraints: Long): MeasureResult
}
