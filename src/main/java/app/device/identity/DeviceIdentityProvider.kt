package app.device.identity

import android.media.MediaDrm
import java.util.UUID

/** DeviceIdRequest's name for the DRM identity provider. */
typealias OrderListIdProvider = DeviceIdentityProvider

/**
 * The device's DRM identity (Widevine's device unique id) as hex, or null where the device has no
 * Widevine or refuses it.
 */
class DeviceIdentityProvider : () -> String? {

    override fun invoke(): String? {
        var drm: MediaDrm? = null
        return try {
            drm = MediaDrm(WIDEVINE)
            drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID).joinToString("", transform = HexFormatter)
        } catch (e: Exception) {
            null
        } finally {
            drm?.close()
        }
    }

    private companion object {
        val WIDEVINE: UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
    }
}
