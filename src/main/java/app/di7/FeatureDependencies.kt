/*
 * Adds to ComponentDependencies one accessor whose result type is app.contracts.LocationSource2.
 */
package app.di7

import app.contracts.LocationSource2
import app.di26.ComponentDependencies

interface FeatureDependencies : ComponentDependencies {
    fun getNavigator(): LocationSource2
}
