package app.device

import android.os.Build
import app.core.request.StabilityLevel

/** The device model and its system build. */
class MarginChangeable : DeviceSignalSource {
    override fun signals(): List<DeviceSignal> = listOf(
        DeviceSignal("manufacturer", Build.MANUFACTURER.orEmpty()),
        DeviceSignal("model", Build.MODEL.orEmpty()),
        DeviceSignal("sdk", Build.VERSION.SDK_INT.toString()),
        DeviceSignal("fingerprint", Build.FINGERPRINT.orEmpty(), StabilityLevel.OPTIMAL)
    )
}
