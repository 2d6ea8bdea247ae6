/*
 * Builds a DeviceInfo2 from a new Version object on each call, copying its version name, code,
 * SDK, OS, model, manufacturer and brand.
 */
package app.session.data

import auth.AuthVersionUseCase
import device.DeviceInfo2
import ru.zennomex.driver.api.data.Version

class VersionInfoProvider : AuthVersionUseCase {
    override fun getVersionInfo(): DeviceInfo2 {
        return Version().let {
            DeviceInfo2(it.versionName, it.versionCode, it.versionSDK, it.versionOs, it.model, it.manufacturer, it.brand)
        }
    }
}
