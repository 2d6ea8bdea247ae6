package com.bumptech.glide.load.engine

import app.settings.model.SettingsChildModel
import app.settings.model.SettingsItem
import app.settings.model.SettingsNavigatorModel
import app.settings.model.SettingsSliderModel
import app.settings.model.SettingsSwitchModel
import app.settings.model.SettingsThemeModel

/**
 * A merged Dagger module of the application graph; [a] says which of its modules this instance is.
 * As 16 it is the settings list's item rule (SettingsAdapter.areItemsTheSame): a row is the same
 * row when it is of the same kind and, where the kind has one, of the same setting.
 */
class q_2(@JvmField val a: Int) {

    fun g(oldItem: SettingsNavigatorModel, newItem: SettingsItem): Boolean = newItem is SettingsNavigatorModel

    fun h(oldItem: SettingsSwitchModel, newItem: SettingsItem): Boolean =
        newItem is SettingsSwitchModel && newItem.settingsType == oldItem.settingsType

    fun i(oldItem: SettingsSliderModel, newItem: SettingsItem): Boolean =
        newItem is SettingsSliderModel && newItem.settingsType == oldItem.settingsType

    fun j(oldItem: SettingsThemeModel, newItem: SettingsItem): Boolean = newItem is SettingsThemeModel

    fun f(oldItem: SettingsChildModel, newItem: SettingsItem): Boolean =
        newItem is SettingsChildModel && newItem.settingsType == oldItem.settingsType
}
