/*
 * Declares a single source of the current FeatureFlags.
 */
package app.di24

import app.features4.FeatureFlags

interface FeaturesProvider {
    fun getFeatures(): FeatureFlags
}
