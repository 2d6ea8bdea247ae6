package ru.zennomex.driver.feature.settings

/** The name SettingsAdapter gives a row's setting (SettingsItem). */
typealias SettingsType = SettingsItem

/** The name SettingsFragment gives it. */
typealias SettingsItemType = SettingsItem
