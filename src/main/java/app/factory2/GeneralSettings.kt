package app.factory2

import app.prefs.KeyValueStorage
import app.settings.AppSettings
import app.settings.NotificationMode

/** The general settings group of the settings store, kept in [keyValueStorage]. */
class GeneralSettings(@JvmField val keyValueStorage: KeyValueStorage) {
    /** The theme mode, stored under its constant's name; AUTO until one is set. */
    fun getUiMode(): AppSettings.ThemeMode =
        AppSettings.ThemeMode.valueOf(keyValueStorage.resolve("ui_mode", AppSettings.ThemeMode.AUTO.name))

    fun setUiMode(mode: String) = keyValueStorage.putString("ui_mode", mode)

    /** The NavigatorApp position the driver chose; -1 (always ask) until one is set. */
    fun getDefaultNavigator(): Int = keyValueStorage.getInt("default_navigator", -1)

    fun setDefaultNavigator(position: Int) = keyValueStorage.putInt("default_navigator", position)

    /** The mode AppSettingsStore.setNotificationMode writes; all on until one is set. */
    fun getNavigatorSoundSettings(): NotificationMode =
        NotificationMode.getValueMap()[keyValueStorage.resolve("navigator_sound_settings", "")] ?: NotificationMode.ALL_ON
}
