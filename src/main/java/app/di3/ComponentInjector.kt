/*
 * Adds to ComponentDependency a single inject entry point that takes a
 * MapLayersPreferencesFragment.
 */
package app.di3

import app.di26.ComponentDependency
import map.layers.MapLayersPreferencesFragment

interface ComponentInjector : ComponentDependency {

    fun inject(fragment: MapLayersPreferencesFragment)
}
