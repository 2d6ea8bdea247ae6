/*
 * Extends ComponentDependencies with one getter that yields an AppRequiredDataProvider.
 */
package app.components

import app.required.AppRequiredDataProvider
import app.di26.ComponentDependencies

interface ComponentOwner : ComponentDependencies {
    fun getFeatureComponent(): AppRequiredDataProvider
}
