package app.factory2

import app.prefs.KeyValueStorage
import app.settings.AppSettings
import app.settings.NotificationMode
import navigator.NavigatorApp
import orderfilter2.OrderFilterItem
import java.util.UUID
import javax.inject.Provider

/**
 * The device's own settings in the key-value storage: theme, default navigator, navigator sounds,
 * the push token and the installation id. Listeners hear of theme and navigator changes.
 */
class GeneralSettings(
    @JvmField val keyValueStorage: KeyValueStorage,
    /** The time the settings entity is stamped with when it is read. */
    @JvmField val currentTimeProvider: Provider<Long> = Provider { System.currentTimeMillis() },
    /** The app's feature switches, which ServiceFactory kind 1 hands in. */
    @JvmField val features: app.features4.FeatureFlags? = null
) {

    var uiModeChangeListener: (() -> Unit)? = null

    /** Told each time the selected order filters are written. */
    @JvmField
    val listeners = ArrayList<() -> Unit>()
    var navigatorChangeListener: (() -> Unit)? = null

    /** A NavigatorApp position; ALWAYS_ASK until one is chosen. */
    var defaultNavigator: Int
        get() = keyValueStorage.getInt(DEFAULT_NAVIGATOR, NavigatorApp.ALWAYS_ASK.position)
        set(value) {
            keyValueStorage.putInt(DEFAULT_NAVIGATOR, value)
            navigatorChangeListener?.invoke()
        }

    /** The theme by its stored name; AUTO when none or an unknown one is stored. */
    fun getUiMode(): AppSettings.ThemeMode = dayNightModes[keyValueStorage.getStringOrNull(UI_MODE)] ?: AppSettings.ThemeMode.AUTO

    fun setUiMode(mode: String?) {
        keyValueStorage.putString(UI_MODE, mode)
        uiModeChangeListener?.invoke()
    }

    fun getNavigatorSoundSettings(): NotificationMode =
        NotificationMode.getValueMap()[keyValueStorage.getStringOrNull(NAVIGATOR_SOUND_SETTINGS)] ?: NotificationMode.ALL_ON

    /** The default navigator's package name (the start-up log's preferences; keys as the settings entity reads them). */
    fun getNavigatorApp(): String = NavigatorApp.fromId(defaultNavigator).packageName

    fun getDayNightMode(): AppSettings.ThemeMode = getUiMode()

    fun isNotificationSoundEnabled(): Boolean = keyValueStorage.getBoolean("app_notification_sound", false)

    fun isNotificationVibrationEnabled(): Boolean = keyValueStorage.getBoolean("app_vibration", true)

    fun isNotificationFlashEnabled(): Boolean = keyValueStorage.getBoolean("app_light_indicator", false)

    /** Stores the selected order filters, where the order filter repository reads them, and tells the listeners. */
    fun setFilters(filters: List<OrderFilterItem>) {
        keyValueStorage.putObject(SELECTED_ORDER_FILTERS, filters)
        listeners.forEach { it() }
    }

    fun setFloatingButtonEnabled(enabled: Boolean) = keyValueStorage.putBoolean(FLOATING_BUTTON_ENABLED, enabled)

    fun getGcmToken(): String = keyValueStorage.resolve(GCM_TOKEN, "")

    fun setGcmToken(token: String?) = keyValueStorage.putString(GCM_TOKEN, token)

    fun savePushToken(token: String) = setGcmToken(token)

    /** The push registration token the server sends notifications to. */
    fun getRegistrationId(): String = getGcmToken()

    /** The advertising id the app caches (AdvertisingIdCacheImpl's key); empty until one is cached. */
    fun getAdvertisingId(): String = keyValueStorage.resolve("app_advertising_id", "")

    /** Made once, on first use, and kept for the life of the installation. */
    fun getInstallationId(): String = keyValueStorage.getStringOrNull(INSTALLATION_ID)
        ?: UUID.randomUUID().toString().also { keyValueStorage.putStringWithCommit(INSTALLATION_ID, it, true) }

    /** Log-out: every stored setting goes, save the installation id, which outlives sessions. */
    fun clear() {
        val installationId = keyValueStorage.getStringOrNull(INSTALLATION_ID)
        keyValueStorage.clear()
        installationId?.let { keyValueStorage.putStringWithCommit(INSTALLATION_ID, it, true) }
    }

    companion object {
        private const val UI_MODE = "ui_mode"
        private const val DEFAULT_NAVIGATOR = "default_navigator"
        private const val NAVIGATOR_SOUND_SETTINGS = "navigator_sound_settings"
        private const val FLOATING_BUTTON_ENABLED = "floating_button_enabled"
        private const val GCM_TOKEN = "gcm_token"
        private const val SELECTED_ORDER_FILTERS = "selected_order_filter_list"
        private const val INSTALLATION_ID = "installation_id"

        /** Stored theme names to themes. */
        @JvmField
        val dayNightModes: HashMap<String, AppSettings.ThemeMode> =
            AppSettings.ThemeMode.values().associateByTo(HashMap()) { it.name }
    }
}
