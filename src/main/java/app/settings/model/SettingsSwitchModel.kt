/*
 * Switch row model whose state lives in three ObservableBoolean fields. checked is seeded from the
 * constructor argument, loading starts false, and enabled is computed once at construction from
 * the stored robot settings. It is not a data class, so equality is by identity.
 */
package app.settings.model

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import app.settings.AppSettings
import ru.zennomex.driver.feature.settings.SettingsItem
import ru.zennomex.driver.feature.settings.SettingsLineTheme

class SettingsSwitchModel(
    val settingsType: SettingsItem,
    val settingsTypes: List<SettingsItem>?,
    val applicationPreferences: AppSettings,
    @StringRes
    val titleRes: Int,
    @StringRes
    val descriptionRes: Int,
    val onCheckedChanged: ((SettingsModel, Boolean, SettingsItem) -> Unit)?,
    val canSetToEnabledOnUi: () -> Boolean = { true },
    val designType: SettingsLineTheme = SettingsLineTheme.DEFAULT,
    checked: Boolean = applicationPreferences.isSettingEnabled(settingsType)
) : SettingsModel {
    // The checked default reads the stored value through isSettingEnabled, which throws for types
    // it does not list, so those types must pass checked explicitly.
    val checked: ObservableBoolean = ObservableBoolean(checked)
    val loading: ObservableBoolean = ObservableBoolean(false)

    // A robot mode is locked while it is off and the other robot mode is on
    val enabled: ObservableBoolean = ObservableBoolean(
        when (settingsType) {
            // Worked case: with REQUIRED off and HOME on, the result is (true && true).not() =
            // false. With REQUIRED on, or HOME off, it is true.
            SettingsItem.ROBOT_REQUIRED -> (applicationPreferences.isSettingEnabled(
                SettingsItem.ROBOT_REQUIRED
            ).not() && applicationPreferences.isSettingEnabled(SettingsItem.ROBOT_HOME)).not()

            SettingsItem.ROBOT_HOME -> (applicationPreferences.isSettingEnabled(
                SettingsItem.ROBOT_HOME
            ).not() && applicationPreferences.isSettingEnabled(SettingsItem.ROBOT_REQUIRED)).not()

            else -> true
        }
    )
}
