/*
 * Function object whose every call builds a new ApiClientProvider around the held AppComponent.
 */
package injection

import app.di26.ComponentDependency

class ComponentProviderLambda(
    private val component: AppComponent
) : () -> ComponentDependency {

    override fun invoke(): ComponentDependency = ApiClientProvider(component)
}
