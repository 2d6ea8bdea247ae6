/*
 * Data-free singleton settings model; every reference is the same instance, so all of them compare
 * equal.
 */
package app.settings.model

object SettingsFooterModel : SettingsModel
