/*
 * Collects throttled accelerometer readings into a bounded buffer and, when constructed, tries to
 * obtain a stability checker. If that attempt throws, the exception class and message are written
 * to fingerprintResult. The listener object is only built here. Nothing in this class registers
 * sensorListener with sensorManager, so samples stays empty until a caller registers it.
 * fingerprintResult and attestation are plain mutable fields that other classes overwrite.
 */
package app.security2

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import app.security.BoundedList
import device.stability.StabilityChecker
import device.stability.StabilityCheckerFactory
import device.stability.StabilityConfiguration
import ru.zennomex.security.model.AccelerometerEvent
import ru.zennomex.security.model.SecurityConfig

internal class AccelerometerMonitor(
    val context: Context,
    private val config: SecurityConfig,
) {

    /**
     * Capacity comes from config.rawSensorDataEventsCount; the buffer's handling of overflow is
     * left to BoundedList.
     */
    val samples: BoundedList<AccelerometerEvent> = BoundedList(config.rawSensorDataEventsCount)

    private var lastSampleTime = 0L

    /**
     * The safe cast yields null when the service is unavailable, which also makes accelerometer
     * null.
     */
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager

    val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val elapsed = SystemClock.elapsedRealtime()
                // A reading is kept only if more than rawSensorDataTimeDiff ms of elapsedRealtime
                // have passed since the last kept one. Because lastSampleTime starts at 0, the
                // first reading after construction passes whenever uptime exceeds that gap.
                if (elapsed - lastSampleTime > config.rawSensorDataTimeDiff) {
                    // event.timestamp is in nanoseconds, and integer division truncates it to
                    // whole seconds, so 2_500_000_000 becomes 2.
                    samples.add(event.values.let { AccelerometerEvent(it[0], it[1], it[2], event.timestamp / 1_000_000_000) })
                    lastSampleTime = SystemClock.elapsedRealtime()
                }
            }
        }

        override fun onAccuracyChanged(event: Sensor, accuracy: Int) {

        }
    }

    var pendingRequest: StabilityChecker?
    var fingerprintResult = ""

    var attestation: String

    init {
        attestation = "";
        pendingRequest = null;
        // If the factory throws, pendingRequest stays null and attestation stays empty.
        try {
            pendingRequest = StabilityCheckerFactory.getChecker(
                this@AccelerometerMonitor.context,
                StabilityConfiguration(3)
            )
        }catch(e: Exception) {
            fingerprintResult = "Failed to fetch: ${e.javaClass.name}:${e.message}"
        }
    }
}
