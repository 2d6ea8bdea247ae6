/*
 * Tracks device tilt from the accelerometer and magnetometer. The listener copies each new reading
 * into the array for its sensor type, and the angle getters turn the latest two arrays into a
 * rotation matrix and then into orientation angles on every read. register must be called for
 * readings to arrive, and unregister stops both sensors with one call. Until both sensors have
 * reported, the arrays still hold their initial zeros.
 */
package app.camera5

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class SensorTracker(context: Context) {
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    val magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    /**
     * Each array has three slots, one per axis reported by these two sensor types; rotationMatrix
     * holds the 3×3 matrix in nine floats.
     */
    val accelerometerValues = FloatArray(3)
    val magneticValues = FloatArray(3)
    val gravityValues = FloatArray(3)
    val rotationMatrix = FloatArray(9)

    var listener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // Writes the values by index, so an event with more than three values would overrun
            // these arrays.
            event.values.forEachIndexed { index, value ->
                when (event.sensor.type) {
                    Sensor.TYPE_ACCELEROMETER -> {
                        accelerometerValues[index] = value
                    }
                    Sensor.TYPE_MAGNETIC_FIELD -> {
                        magneticValues[index] = value
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }


    /** Listens to both sensors while the camera screen is resumed; a missing sensor is skipped. */
    fun register() {
        accelerometer?.let { sensorManager.registerListener(listener, it, SensorManager.SENSOR_DELAY_NORMAL) }
        magnetometer?.let { sensorManager.registerListener(listener, it, SensorManager.SENSOR_DELAY_NORMAL) }
    }

    /**
     * A single call removes the listener from every sensor it was registered with.
     */
    fun unregister() = sensorManager.unregisterListener(listener)

    /** The device's pitch (around X) and roll (around Y) in degrees, from the latest readings. */
    val degreeAroundTheXAxis: Float
        get() = orientationDegrees()[1]

    val degreeAroundTheYAxis: Float
        get() = orientationDegrees()[2]

    /**
     * Recomputes on each call, so reading the X angle and then the Y angle runs two computations
     * that may see different readings.
     */
    private fun orientationDegrees(): FloatArray {
        val angles = FloatArray(3)
        // Passes null for the inclination matrix because only the rotation matrix is used.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues)
        SensorManager.getOrientation(rotationMatrix, angles)
        // Converts each angle from radians to degrees, e.g. π/2 becomes 90.
        return FloatArray(3) { Math.toDegrees(angles[it].toDouble()).toFloat() }
    }
}
