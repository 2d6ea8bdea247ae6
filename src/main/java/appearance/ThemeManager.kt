package appearance

import app.factory2.GeneralSettings
import app.settings.AppSettings.ThemeMode

/** The app's theme (day, night or automatic), as the settings' theme popup stores it (GeneralSettings' "ui_mode"); [init] reads it. */
class ThemeManager(private val settings: GeneralSettings) {
    private var theme = ThemeMode.AUTO_FOLLOW_SYSTEM

    fun init() {
        theme = GeneralSettings.dayNightModes[settings.keyValueStorage.getStringOrNull("ui_mode")] ?: ThemeMode.AUTO_FOLLOW_SYSTEM
    }

    fun theme(): ThemeMode = theme
}
