package deviceid

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.driver.support.DeviceIdProvider
import app.prefs.KeyValueStorage
import driver.contracts.ChangeRequestFactory

/**
 * The device's id for sign-in: the one saved in the app's preferences, or one read off the device by
 * app.driver.support.DeviceIdProvider (below API 26 the telephony id, after requestingPermissionUseCase
 * has the phone state permission granted).
 */
class DeviceIdResolver(
    val ids: DeviceIdProvider,
    val storage: Storage,
    val requestingPermissionUseCase: ChangeRequestFactory
) {
    fun isValidId(deviceId: String?) = ids.isValidId(deviceId)

    fun getAndroidId(context: Context) = with(ids) { context.getAndroidId() }

    /**
     * The telephony id below API 26, else the Android ID: DeviceIdProvider's Context.getDeviceId,
     * which Context's own getDeviceId (API 34) hides from callers.
     */
    @Suppress("DEPRECATION")
    fun getDeviceId(context: Context): String {
        val telephonyId = if (Build.VERSION.SDK_INT < 26) {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
        } else null
        return if (ids.isValidId(telephonyId)) telephonyId!! else getAndroidId(context)
    }

    class Storage(private val preferences: KeyValueStorage) {
        fun getSavedDeviceId(): String = preferences.resolve("device_id", "")

    }
}
