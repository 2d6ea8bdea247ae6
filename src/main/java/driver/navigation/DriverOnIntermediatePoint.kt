/*
 * Holds a destination point id and whether the driver is on that point.
 */
package driver.navigation

data class DriverOnIntermediatePoint(
    val destinationPointId: String,
    val onPoint: Boolean
)
