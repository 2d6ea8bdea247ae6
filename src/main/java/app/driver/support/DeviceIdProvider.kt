/*
 * Chooses a device identifier. It uses the telephony device id where reading it is allowed,
 * otherwise the secure Android id, otherwise a new random string. Each candidate is rejected when
 * it is null, blank, all zeros or on a short deny list.
 */
package app.driver.support

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import driver.contracts.ChangeRequestFactory
import driver.session.DriverSessionManager
import java.math.BigInteger
import java.security.SecureRandom

class DeviceIdProvider(
    @JvmField val driverInfoManager: DriverSessionManager,
    private val requestPermissionWithFlowUseCase: ChangeRequestFactory
) {
    companion object {
        /**
         * Specific identifiers that are rejected along with null, blank and all-zero values.
         */
        private val invalidIds = listOf("776F6E6B6E75", "A100003A5028D8")
    }

    fun Context.getAndroidId(): String {
        val contentResolver = this.contentResolver
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        return if (isValidId(androidId)) {
            androidId!!
        } else {
            // Builds a random 130-bit number written in base 32, so the fallback differs on every
            // call.
            BigInteger(130, SecureRandom()).toString(32)
        }
    }

    fun Context.getDeviceId(): String {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var deviceId: String?
        deviceId = if (Build.VERSION.SDK_INT >= 26) {
            null
        } else {
            telephonyManager.deviceId
        }
        return if (isValidId(deviceId)) {
            deviceId!!
        } else {
            getAndroidId()
        }
    }

    fun isValidId(deviceId: String?): Boolean {
        return !isInvalidId(deviceId)
    }

    fun isInvalidId(deviceId: String?): Boolean {
        // The regex matches strings made only of zeros, such as "000000".
        return deviceId == null || deviceId.isBlank() || Regex("^0*$").matches(deviceId) || invalidIds.contains(
            deviceId
        )
    }
}
