/*
 * Immutable pair of a sensor's name and vendor.
 */
package app.device

data class SensorData(
    val sensorName: String,
    val vendorName: String
)
