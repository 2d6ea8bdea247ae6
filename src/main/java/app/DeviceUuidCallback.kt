package app

import analytics4.Tracker
import cloud.galvenor.mobile_sdk.Galvenor

/** Takes the device UUID from Galvenor into the analytics' common parameters. */
class DeviceUuidCallback(private val app: App) : Galvenor.DeviceUuidListener {
    override fun onDeviceUuid(uuid: String) {
        Tracker.deviceId = uuid
    }
}
