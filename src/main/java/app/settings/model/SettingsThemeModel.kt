/*
 * Theme row model that keeps an observable title resource and a selection flag. Setting the flag,
 * through ThemeSelectionObservable, rereads the theme mode, refreshes the title and calls
 * updateListener. Equality covers only the constructor values.
 */
package app.settings.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.settings.AppSettings
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.settings.SettingsItem

data class SettingsThemeModel(
        val settingsType: SettingsItem = SettingsItem.THEME,
        val applicationPreferences: AppSettings,
        val updateListener: (SettingsModel) -> Unit
) : SettingsModel {
    val themeTitle = ObservableInt(getThemeTitleRes(applicationPreferences))
    val themeSelected: ObservableBoolean = ThemeSelectionObservable(this)

    fun getThemeTitleRes(applicationPreferences: AppSettings): Int {
        // There is no else branch, so every ThemeMode must be mapped here and a new mode fails to
        // compile.
        return when (applicationPreferences.getThemeMode()) {
            AppSettings.ThemeMode.AUTO -> R.string.settings_adaptive_mode
            AppSettings.ThemeMode.NIGHT -> R.string.settings_night_mode
            AppSettings.ThemeMode.DAY -> R.string.settings_day_mode
            AppSettings.ThemeMode.AUTO_FOLLOW_SYSTEM -> R.string.settings_follow_system_mode
        }
    }
}
