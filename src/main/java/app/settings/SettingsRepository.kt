package app.settings

import android.content.SharedPreferences
import app.api.ApiRepository
import com.squareup.moshi.Moshi
import ru.zennomex.fuelsdk.settings.domain.Settings

/**
 * The fuel SDK's settings, kept as JSON in the SDK's preferences; defaults until the first save.
 */
class SettingsRepository(
    val apiRepository: ApiRepository,
    private val preferences: SharedPreferences,
    moshi: Moshi
) {

    private val adapter = moshi.adapter(Settings::class.java)

    fun getSettings(): Settings =
        preferences.getString(KEY_SETTINGS, null)?.let { adapter.fromJson(it) } ?: Settings()

    /** Stores the settings and hands them back, so a stream can go on with them. */
    fun saveSettings(settings: Settings): Settings {
        preferences.edit().putString(KEY_SETTINGS, adapter.toJson(settings)).apply()
        return settings
    }

    private companion object {
        const val KEY_SETTINGS = "settings"
    }
}
