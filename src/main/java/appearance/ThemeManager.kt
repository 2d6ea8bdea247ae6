package appearance

import app.settings.AppSettings.ThemeMode
import preferences.AppPreferences

/** The app's theme (day, night or automatic), stored under "theme_mode"; [init] reads it. */
class ThemeManager(private val preferences: AppPreferences) {
    private var theme = ThemeMode.AUTO_FOLLOW_SYSTEM

    fun init() {
        theme = ThemeMode.values().firstOrNull { it.name == preferences.getString("theme_mode") } ?: ThemeMode.AUTO_FOLLOW_SYSTEM
    }

    fun theme(): ThemeMode = theme
}
