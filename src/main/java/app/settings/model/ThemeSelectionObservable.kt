/*
 * Selection flag that, on every set whatever the value, refreshes the owning theme model's title
 * from preferences and then calls its updateListener.
 */
package app.settings.model

import androidx.databinding.ObservableBoolean

class ThemeSelectionObservable(private val themeModel: SettingsThemeModel) : ObservableBoolean() {
    override fun set(value: Boolean) {
        super.set(value)

        val titleRes = themeModel.themeTitle
        titleRes.set(themeModel.getThemeTitleRes(themeModel.applicationPreferences))
        themeModel.updateListener.invoke(themeModel)
    }
}
