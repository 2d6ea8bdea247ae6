/*
 * Extends the component dependencies with access to the countries API.
 */
package app.dependencies2

import app.di26.ComponentDependencies
import app.network.api.CountriesApi

interface DependenciesProvider : ComponentDependencies {
    fun getDependencies(): CountriesApi
}
