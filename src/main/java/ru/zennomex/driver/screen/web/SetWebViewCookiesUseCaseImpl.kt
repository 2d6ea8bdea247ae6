/*
 * Writes session, device and display values as cookies for the web view URL taken from the
 * settings. execute pairs each fixed cookie name with its current value, drops pairs with a null
 * value, and stores the rest as "name=value" strings.
 */
package ru.zennomex.driver.screen.web

import android.os.Build
import cookie.CookieStore
import ru.zennomex.driver.webview.domain.SetWebViewCookiesUseCase
import driver.session.DriverSessionManager
import app.factory2.DriverSettings
import app.settings2.SettingsUrls

class SetWebViewCookiesUseCaseImpl(
    private val driverInfoManager: DriverSessionManager,
    private val driver: DriverSettings,
    private val getUrlConfigUseCase: SettingsUrls,
    private val cookieManager: CookieStore
): SetWebViewCookiesUseCase {

    /**
     * Only dayNightMode comes from the caller. The other values are read when this runs, so
     * calling it again sets every cookie from current data.
     */
    override fun execute(dayNightMode: String) {
        val url = getUrlConfigUseCase.urlConfig.webView
        val cookies = listOf(
            APP_VERSION to "6.46.0.43901",
            DEVICE_COOKIE to driverInfoManager.deviceId,
            AUTH_TOKEN_COOKIE to driverInfoManager.authToken,
            DAY_NIGHT_MODE_COOKIE to dayNightMode,
            SDK_VERSION_COOKIE to Build.VERSION.SDK_INT.toString(),
            USER_COOKIE to driver.driverId,
            REFERRAL_CODE_COOKIE to driver.preferences.resolve("referral_code", "")
        )

        // Cookies without a value are not set
        cookies
            .filter { it.first != null && it.second != null }
            .toMap()
            .forEach { (key, value) ->
                cookieManager.setCookie(url, "$key=$value")
            }
    }

    /**
     * Cookie names sent with the web page. They are all distinct, so toMap in execute keeps one
     * entry per cookie.
     */
    companion object {
        private const val APP_VERSION = "cm_app_version"
        private const val DEVICE_COOKIE = "cm_device"
        private const val AUTH_TOKEN_COOKIE = "cm_auth_token"
        private const val DAY_NIGHT_MODE_COOKIE = "cm_day_night_mode"
        private const val SDK_VERSION_COOKIE = "cm_android_sdk_version"
        private const val USER_COOKIE = "cm_user"
        private const val REFERRAL_CODE_COOKIE = "cm_referral_code"
    }

}
