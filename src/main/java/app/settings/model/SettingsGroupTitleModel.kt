/*
 * Settings model holding only a group title string resource; equality compares that id.
 */
package app.settings.model

import androidx.annotation.StringRes

data class SettingsGroupTitleModel(@StringRes val titleRes: Int) : SettingsModel
