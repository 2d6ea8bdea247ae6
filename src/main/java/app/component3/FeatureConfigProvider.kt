/*
 * Supplies a LocationProvider2 on each call to getFeatureConfig.
 */
package app.component3

import location.LocationProvider2

interface FeatureConfigProvider {
    fun getFeatureConfig(): LocationProvider2
}
