/*
 * Holds feature toggles. On applyTo it loads required app data and the feature settings, each on a
 * new-thread scheduler. SettingsCombiner joins the two results into a FeatureSettingsSnapshot,
 * which goes to a FeatureSettingsMapper built with this repository. Toggles are read by name from
 * the inherited features map, while setToggleValue stores replacement Feature objects in
 * featureToggles.
 */
package app.feature.toggle

import android.annotation.SuppressLint
import app.components.ComponentHolder
import app.features.Feature
import app.features4.FeatureFlags
import handlers.SingleHandlers
import lj.a_2
import lj.w_2
import mapping.FeatureSettingsMapper
import oj.c_2
import app.prefs.KeyValueStorage
import app.required.AppRequiredData
import ru.zennomex.api.v3.model.FeatureSetting
import schedulers.SchedulerProvider
import app.ui.state.ScreenStateHolder
import tj.m_2
import yj.k_2

open class FeatureToggleRepository(
    open val config: ComponentHolder,
    open val scopeProvider: SchedulerProvider,
    open val preferences: KeyValueStorage,
    open val settingsSource: ScreenStateHolder
) : FeatureFlags() {

    /**
     * Keyed by feature name; only setToggleValue writes here, and getToggle reads the inherited
     * features map rather than this one.
     */
    var featureToggles: HashMap<String, Feature<*>> = hashMapOf()

    @SuppressLint("CheckResult")
    override fun applyTo(): a_2 {
        // Sets the inherited enabled flag on every call; nothing in this class clears it again.
        if (!enabled) {
            enabled = true
        }
        // Both requireNotNull calls throw IllegalArgumentException before either request is built
        // if the component or the presenter state is null.
        val swapData =
            requireNotNull(config.component).load()
                .z(scopeProvider.newThread())

        val innerSettingsRequest =
            w_2.o(requireNotNull(settingsSource.presenterState).getFeatureSettings())
                .z(scopeProvider.newThread())

        // Pairs the required data with the feature settings before applying them
        return m_2(
            k_2(w_2.H(swapData, innerSettingsRequest, SettingsCombiner()), FeatureSettingsMapper(this))
                .t(SingleHandlers.FEATURE_SETTINGS)
        )
    }

    /**
     * Throws IllegalArgumentException if the feature's name has no entry in features.
     */
    fun <T : Any> getToggle(feature: Feature<T>): Feature<*> =
        requireNotNull(features[feature.name])

    /**
     * Stores a new Feature with newValue as data. The passed feature object is left unchanged.
     */
    open fun <T> setToggleValue(feature: Feature<*>, newValue: T) {
        // Overwrites any earlier entry with the same name; a null newValue fails the cast to Any
        // and throws instead of being stored.
        featureToggles[feature.name] =
            Feature(feature.name, feature.description, feature.defaultValue, feature.owner, newValue as Any, feature.isOldToggle)
    }


    /**
     * Receives the required data first and the settings second, matching the order the two sources
     * are passed in applyTo.
     */
    class SettingsCombiner : c_2<Any, Any, Any> {

        /**
         * A first argument that is not AppRequiredData throws ClassCastException; the list cast
         * checks only that u is a List, not its element type.
         */
        override fun a(t: Any, u: Any): Any? =
            FeatureSettingsSnapshot(t as AppRequiredData, u as List<FeatureSetting>)
    }

    companion object {

        const val DEFAULT_VERSION = 0
    }
}
