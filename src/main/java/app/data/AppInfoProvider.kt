/*
 * Assembles device info for a PreferenceSource from the default locale's language, the
 * environment's package name, the auth token and an injected device ID.
 */
package app.data

import info.DeviceInfo
import java.util.Locale
import javax.inject.Provider
import app.auth2.AuthDataSource
import app.environment.AppEnvironment
import app.preferences.PreferenceSource

/**
 * Данные о приложении, необходимые для заполнения информации
 * об устройстве (device info).
 */

class AppInfoProvider(
    val packageProvider: AppEnvironment,
    val idProvider: AuthDataSource,
    val deviceIdProvider: Provider<String>
) : PreferenceSource {

    /**
     * Computed on every read, so each access queries all three sources anew.
     */
    override val preferences: DeviceInfo
        get() = DeviceInfo(
            language = Locale.getDefault().language,
            packageName = packageProvider.getPackageName(),
            appVersion = "6.46.0.43901",
            appBuild = "43901",
            authToken = idProvider.getAuthToken(),
            deviceID = deviceIdProvider.get()
        )
}
