/*
 * Delivers a device UUID to each callback in SdkCore.deviceUuidCallbacks, removing each entry
 * after invoking it so that it fires once.
 */
package app.sdk

internal class DeviceUuidCallbackRunner(private val deviceUuid: String) : Runnable {

    override fun run() {
        with(SdkCore) {
            deviceUuidCallbacks.keys.forEach {
                deviceUuidCallbacks[it]?.invoke(deviceUuid)
                deviceUuidCallbacks.remove(it)
            }
        }
    }
}
