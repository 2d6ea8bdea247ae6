/*
 * Data-free singleton settings model; all references are one instance and compare equal.
 */
package app.settings.model

object SettingsSpacerModel : SettingsModel
