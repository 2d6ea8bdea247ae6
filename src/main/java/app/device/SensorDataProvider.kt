/*
 * Lists every sensor from the injected SensorManager as SensorData with name and vendor, with
 * runOrDefault given an empty list as its default.
 */
package app.device

import android.hardware.Sensor
import android.hardware.SensorManager
import util.runOrDefault

class SensorDataProvider(
    private val sensorManager: SensorManager
) : SensorDataLoader {

    /**
     * Sensor.TYPE_ALL asks for sensors of every type.
     */
    override fun getSensorDataList(): List<SensorData> = runOrDefault(
        default = emptyList(),
        action = {
            sensorManager
                .getSensorList(Sensor.TYPE_ALL)
                .map { sensor ->
                    SensorData(
                        sensorName = sensor.name,
                        vendorName = sensor.vendor
                    )
                }
        }
    )
}
