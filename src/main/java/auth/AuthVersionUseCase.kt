package auth

import device.DeviceInfo2

/** Gives the app's version and the device's, as app.session.data.VersionInfoProvider reads them. */
interface AuthVersionUseCase {
    fun getVersionInfo(): DeviceInfo2
}
