package app.settings.model

/** A row of the settings list; each model is one, and each holder binds one kind of it. */
interface SettingsItem

/** The name the models give the same row type. */
typealias SettingsModel = SettingsItem
