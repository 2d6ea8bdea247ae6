package common.base

import analytics4.Tracker
import android.content.Context
import app.features3.FeatureConfig
import app.listeners.CombinedListener
import app.required.AppRequiredDataProvider

/**
 * The self-employed blocking sheet's component, as Dagger writes it (its @Component is not in the tree):
 * built from the application's required data, its feature config, the context and the feature component,
 * it hands the sheet the feature mediator and the analytics of the feature config. The module argument
 * holds no state and is null.
 */
class BlockingComponent(
    @Suppress("unused") private val appRequiredDataProvider: AppRequiredDataProvider,
    featureConfig: FeatureConfig,
    @Suppress("unused") private val context: Context,
    @Suppress("unused") private val featureComponent: AppRequiredDataProvider,
    @Suppress("unused") private val module: Any?
) {
    val dependencies = Dependencies(featureConfig)

    /** The sheet's provision methods, read off the feature config. */
    class Dependencies(private val featureConfig: FeatureConfig) {
        fun featureMediator(): CombinedListener = featureConfig.navigation
        fun analytics(): Tracker = featureConfig.getAnalytics()
    }
}
