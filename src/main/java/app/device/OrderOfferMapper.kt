package app.device

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import util.runOrDefault

/** The fingerprint sensor: whether there is one and whether a finger is enrolled. */
@Suppress("DEPRECATION")
class OrderOfferMapper(
    private val fingerprintManager: FingerprintManagerCompat
) : DeviceSignalSource {
    override fun signals(): List<DeviceSignal> = listOf(
        DeviceSignal("fingerprintSensor", runOrDefault(false) { fingerprintManager.isHardwareDetected }.toString()),
        DeviceSignal("fingerprintEnrolled", runOrDefault(false) { fingerprintManager.hasEnrolledFingerprints() }.toString())
    )
}
