/*
 * Closed hierarchy whose only leaves are the Space and Blank singletons, so a when over
 * SettingsItemKind needs no else branch.
 */
package app.settings.model

sealed class SettingsItemModel {
    sealed class SettingsItemKind : SettingsItemModel() {
        object SettingsItemKindSpace : SettingsItemKind()
        object SettingsItemKindBlank : SettingsItemKind()
    }
}
