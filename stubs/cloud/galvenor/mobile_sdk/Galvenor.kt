// Stand-in for the Galvenor analytics SDK, which is not served here: it keeps the configuration and
// gives the device a UUID (kept in the app's preferences), and sends nothing over the network.
package cloud.galvenor.mobile_sdk

import android.content.Context
import java.util.UUID

object Galvenor {
    /** Receives the device UUID the SDK identifies this install by. */
    fun interface DeviceUuidListener {
        fun onDeviceUuid(uuid: String)
    }

    var configuration: GalvenorConfiguration? = null
        private set
    private var deviceUuid: String? = null

    @JvmStatic
    fun init(context: Context, configuration: GalvenorConfiguration) {
        val prefs = context.getSharedPreferences("galvenor", Context.MODE_PRIVATE)
        deviceUuid = prefs.getString("device_uuid", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_uuid", it).apply() }
        this.configuration = configuration
    }

    /** Hands the device UUID to [listener] once init has run. */
    @JvmStatic
    fun subscribeDeviceUuid(listener: DeviceUuidListener) {
        deviceUuid?.let(listener::onDeviceUuid)
    }
}
