package mapping

import app.feature.toggle.FeatureSettingsSnapshot
import app.feature.toggle.FeatureToggleRepository
import app.feature.toggle.PreferenceFeatureToggles
import app.features.Feature
import io.reactivex.functions.Consumer

/**
 * Applies the loaded feature settings to the toggles: each setting whose key names a toggle sets
 * its network value, read by its type ("integer", "boolean", "double", else the text); a value that
 * does not parse is reported and skipped. The network values then replace the toggles' values, are
 * stored under "feature_toggle_" plus the name when the toggles keep their values in preferences,
 * and changes is signalled once for the whole batch.
 */
class FeatureSettingsMapper(private val repository: FeatureToggleRepository) : Consumer<Any> {

    override fun accept(value: Any) {
        val snapshot = value as FeatureSettingsSnapshot
        for (setting in snapshot.featureSettings) {
            val feature = repository.features[setting.key] ?: continue
            try {
                when (setting.type) {
                    "integer" -> repository.setToggleValue(feature, setting.value.toInt())
                    "boolean" -> repository.setToggleValue(feature, setting.value.toBoolean())
                    "double" -> repository.setToggleValue(feature, setting.value.toDouble())
                    else -> repository.setToggleValue(feature, setting.value)
                }
            } catch (e: Exception) {
                t11.a_2.a.e(Exception("Cant set network toggle value"))
            }
        }
        for (feature in repository.featureToggles.values) {
            repository.features[feature.name] = feature
            val preferences = (repository as? PreferenceFeatureToggles)?.preferences ?: continue
            val key = "feature_toggle_${feature.name}"
            when (val newValue = feature.value) {
                is Boolean -> preferences.putBoolean(key, newValue)
                is String -> preferences.putString(key, newValue)
                is Int -> preferences.putInt(key, newValue)
                is Double -> preferences.putDouble(key, newValue, false)
                else -> t11.a_2.a.e(Exception("Неподдерживаемый тип тоггла: $newValue для ${feature.name}"))
            }
        }
        repository.changes.f(Unit)
    }
}
