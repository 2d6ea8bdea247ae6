/*
 * Checks whether the current configuration is in night mode, and maps the app's theme setting to
 * an AppCompat default night mode, which is applied only when it differs.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import app.settings.AppSettings

fun getThemeName(context: Context): String{
    return if(context.isNightMode()) "night" else "day"
}

fun Context?.isNightMode(): Boolean {
    // Masks uiMode down to its night bits. A null context or configuration, or any value other
    // than NIGHT_YES, gives false.
    return when (this?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> false
    }
}

fun setDefaultNightMode2(theme: AppSettings.ThemeMode) {

    // Because this when is used as an expression, it must cover every ThemeMode, so a new mode
    // will not compile until it is mapped here.
    val mode=  when(theme){
        AppSettings.ThemeMode.AUTO -> AppCompatDelegate.MODE_NIGHT_AUTO_TIME
        AppSettings.ThemeMode.DAY ->  AppCompatDelegate.MODE_NIGHT_NO
        AppSettings.ThemeMode.NIGHT -> AppCompatDelegate.MODE_NIGHT_YES
        AppSettings.ThemeMode.AUTO_FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }

    when (mode) {
        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, AppCompatDelegate.MODE_NIGHT_AUTO_TIME, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
        }
        else -> {
            Log.d("AppCompatDelegate","setDefaultNightMode() called with an unknown mode")
            return
        }
    }

    // Changing the default night mode can recreate running activities, so it is set only when the
    // value actually differs.
    if (AppCompatDelegate.getDefaultNightMode() != mode) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }

}
