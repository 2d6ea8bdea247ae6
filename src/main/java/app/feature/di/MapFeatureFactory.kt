/*
 * Every call to invoke builds a new FeatureComponent from the dashboard sources, the map
 * dependencies and a fresh FeatureModule.
 */
package app.feature.di

import app.dashboard.di2.DashboardSources
import app.di11.FeatureModule

class MapFeatureFactory(
    private val mapComponent: DashboardSources,
    private val mapDependencies: MapDependencies
) : () -> Any {
    override fun invoke(): Any {
        return FeatureComponent(mapComponent, mapDependencies, FeatureModule())
    }
}
