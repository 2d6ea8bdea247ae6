/*
 * Wraps a SensorData list as a stability item keyed "sensors" and labelled "Sensors".
 */
package app.deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import deviceinfo.DeviceInfo as GreenActivity
import app.device.SensorData

internal class SensorsItem(
    private val device: GreenActivity,
    stabilityLevel: StabilityLevel,
    sensors: List<SensorData>
) : StabilityItem<List<SensorData>>(
    1,
    null,
    stabilityLevel = stabilityLevel,
    text = "sensors",
    secondText = "Sensors",
    value = sensors
) {
    /**
     * Joins each device sensor's name and vendor with no separators, so sensors (acc, x) and
     * (gyro, y) give "accxgyroy".
     */
    override fun toString(): String =
        device.sensors.joinToString(separator = "") { "${it.sensorName}${it.vendorName}" }
}
