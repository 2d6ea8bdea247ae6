package app.factory2

import app.driver.profile2.ActiveOrderData
import app.order.flow.RouteConsumer
import app.prefs.KeyValueStorage

/**
 * The driver's session in the key-value storage: the auth token, the driver id, the registration
 * status and when it was saved, the city support phone, whether the server's URL set changed and
 * when a profile was last picked. DriverSessionManager writes these keys through [preferences].
 * Each registration status saved also goes to [registration] (the driver repository's, as app.factory2.ServiceFactory
 * builds it), which the screens observe as the driver's register type.
 */
class DriverSettings @JvmOverloads constructor(@JvmField val preferences: KeyValueStorage,
    private val registration: RouteConsumer? = null,
    /** The statuses' own stream (the driver repository's), which ServiceFactory kind 0 hands in beside [registration]. */
    @JvmField val registrationStatuses: app.order.flow.RouteSource? = null) {

    /** "" when signed out. */
    val authToken: String get() = preferences.resolve(AUTH_TOKEN, "")

    var driverId: String?
        get() = preferences.getStringOrNull(USER_ID)
        set(value) = preferences.putString(USER_ID, value)

    /** EMPTY until a status is saved, and after it is cleared. */
    val driverStatus: ActiveOrderData
        get() = ActiveOrderData.values().find { it.name == preferences.getStringOrNull(DRIVER_STATUS) } ?: ActiveOrderData.EMPTY

    fun setDriverStatus(status: ActiveOrderData?) {
        preferences.putString(DRIVER_STATUS, status?.name)
        if (status != null) registration?.consumeRoute(status)
    }

    fun setUpdatedAt(time: Long) = preferences.putLong(UPDATED_AT, time)

    val driverCitySupportPhone: String get() = preferences.resolve(DRIVER_CITY_SUPPORT_PHONE, "")

    /** Set when the last driver data brought another URL cache version than the stored one. */
    fun isUrlsChanged(): Boolean = preferences.getBoolean(URLS_CHANGED, false)

    /** The driver screen syncs the session's data only while a driver is signed in. */
    fun isSyncEnabled(): Boolean = authToken.isNotEmpty()

    var lastProfileSelectionTimestamp: Long
        get() = preferences.getLong(LAST_PROFILE_SELECTION_TIMESTAMP, 0L)
        set(value) = preferences.putLong(LAST_PROFILE_SELECTION_TIMESTAMP, value)

    companion object {
        private const val AUTH_TOKEN = "auth_token"
        private const val USER_ID = "user_id"
        private const val DRIVER_STATUS = "driver_status"
        private const val UPDATED_AT = "updated_at"
        private const val DRIVER_CITY_SUPPORT_PHONE = "driver_city_support_phone"
        private const val URLS_CHANGED = "urls_changed"
        private const val LAST_PROFILE_SELECTION_TIMESTAMP = "last_profile_selection_timestamp"
    }
}
