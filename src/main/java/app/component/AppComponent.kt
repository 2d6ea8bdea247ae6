/*
 * Application dependencies exposing the CoreComponent, and an AuthApi through
 * getBlockingComponent.
 */
package app.component

import di.CoreComponent
import app.di26.ComponentDependencies
import app.network.api.AuthApi

interface AppComponent : ComponentDependencies {
    fun getCoreComponent(): CoreComponent
    fun getBlockingComponent(): AuthApi
}
