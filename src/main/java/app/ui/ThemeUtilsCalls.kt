package app.ui

import android.content.Context
import app.settings.AppSettings

/** The functions of ThemeUtils.kt as static calls, the way their callers make them. */
object ThemeUtils {

    @JvmStatic
    fun isNightMode(context: Context?): Boolean = context.isNightMode()

    @JvmStatic
    fun getThemeName(context: Context): String = app.ui.getThemeName(context)

    @JvmStatic
    fun setDefaultNightMode2(theme: AppSettings.ThemeMode) = app.ui.setDefaultNightMode2(theme)

    /** Applies the theme's night mode to the whole app. */
    @JvmStatic
    fun apply(theme: AppSettings.ThemeMode) = setDefaultNightMode2(theme)
}
