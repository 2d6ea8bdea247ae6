package app.data

import android.content.Context
import app.sheet2.DeviceQualifiers
import session.AuthSession

/**
 * Определяет, к какому типу данные устройства относится
 * Для ТТ используем 'TABLET', для телефонов – 'PHONE'
 */
class DeviceTypeProvider(
    val context: Context
) : AuthSession {

    override val deviceType: String
        get() = when {
            // Any device not detected as a tablet reports "PHONE". The value is recomputed on
            // every read.
            DeviceQualifiers.isTablet(context) -> "TABLET"
            else -> "PHONE"
        }
}
