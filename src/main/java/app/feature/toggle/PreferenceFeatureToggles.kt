/*
 * Extends the repository so that, at construction, each known feature takes its value from
 * key-value preferences stored under "feature_toggle_" plus the feature name. The stored value is
 * read with the getter matching the runtime type of the feature's default. The default is kept
 * when the key is absent, the default's type is not String, Int, Double or Boolean, or reading
 * fails. Constructor arguments go straight to the base repository.
 */
package app.feature.toggle

import android.annotation.SuppressLint
import app.components.ComponentHolder
import app.features.Feature
import app.prefs.KeyValueStorage
import schedulers.SchedulerProvider
import app.ui.state.ScreenStateHolder

@SuppressLint("CheckResult")
class PreferenceFeatureToggles(
    override val config: ComponentHolder,
    override val scopeProvider: SchedulerProvider,
    override val preferences: KeyValueStorage,
    override val settingsSource: ScreenStateHolder
) : FeatureToggleRepository(
    config = config,
    scopeProvider = scopeProvider,
    preferences = preferences,
    settingsSource = settingsSource
) {

    init {
        // Replaces each feature's data with the value stored in preferences, if any
        features.forEach { (_, feature) ->
            val key = "feature_toggle_${feature.name}"
            val data = if (!preferences.contains(key)) feature.defaultValue else try {
                // For example, a default of 3 is an Int, so getInt is used with 3 as fallback; a
                // Long default skips the read and keeps the default even if a value is stored.
                when (feature.defaultValue) {
                    is String -> preferences.resolve(key, feature.defaultValue)
                    is Int -> preferences.getInt(key, feature.defaultValue)
                    is Double -> preferences.getDouble(key, feature.defaultValue)
                    is Boolean -> preferences.getBoolean(key, feature.defaultValue)
                    else -> feature.defaultValue
                }
            } catch (e: Exception) {
                // Any exception from the read is replaced by one naming the feature, and the
                // default value is used instead.
                t11.a_2.a.e(Exception("Failed to getValueFromPreferences for ${feature.name}"))
                feature.defaultValue
            }

            // Rebuilds the entry under the same name, changing only the value and copying every
            // other field from the old feature.
            features[feature.name] = Feature(
                name = feature.name,
                description = feature.description,
                defaultValue = feature.defaultValue,
                owner = feature.owner,
                value = data,
                isOldToggle = feature.isOldToggle
            )
        }
    }
}
