/*
 * Immutable row model for a setting nested under a parent setting. It holds both setting types,
 * the on and off text resources, the preferences, an update callback taking a SettingsModel, and a
 * line theme that defaults to DEFAULT.
 */
package app.settings.model

import androidx.annotation.StringRes
import app.settings.AppSettings
import ru.zennomex.driver.feature.settings.SettingsItem
import ru.zennomex.driver.feature.settings.SettingsLineTheme

data class SettingsChildModel(
        val settingsType: SettingsItem,
        val parentSettingsType: SettingsItem,
        @StringRes
        val turnOnTextRes: Int,
        @StringRes
        val turnOffTextRes: Int,
        val applicationPreferences: AppSettings,
        val updateListener: (SettingsModel) -> Unit,
        val designType: SettingsLineTheme = SettingsLineTheme.DEFAULT
) : SettingsModel
