/*
 * A callback that copies the delivered FingerprintProvider's value into the monitor's attestation
 * field, replacing any earlier value.
 */
package app.security2

import device.stability.FingerprintProvider

internal class FingerprintResultHandler(private val monitor: AccelerometerMonitor) : (FingerprintProvider) -> Unit {

    override fun invoke(result: FingerprintProvider) {
        monitor.attestation = result.value
    }
}
