/*
 * Plain holder of a warning's visibility, ExceedingLimitState, progress and distance text.
 */
package app.model2

data class TrafficSignWarningData(
    val visible: Boolean,
    val speedType: ExceedingLimitState,
    val progress: Int,
    val distance: String
)
