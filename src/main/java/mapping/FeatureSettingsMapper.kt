package mapping

import app.dashboard.ui.CallbackDispatcher
import app.feature.toggle.FeatureToggleRepository
import io.reactivex.functions.Consumer

/**
 * Applies the loaded required data and feature settings to the toggles: app.dashboard.ui.CallbackDispatcher's
 * applyRemoteSettings does it (the application settings, the toggles' and A/B tests' configs, then the V3 feature
 * settings by key, stored under "feature_toggle_" plus the name, and changes signalled once for the whole batch).
 */
class FeatureSettingsMapper(private val repository: FeatureToggleRepository) : Consumer<Any> {

    override fun accept(value: Any) = CallbackDispatcher(repository).d(value)
}
