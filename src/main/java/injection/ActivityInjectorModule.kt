package injection

import app.account.AccountComponent
import app.di26.ComponentDependency
import app.navigation4.Navigable
import start.di.ActivityInjectorImpl
import start.di.ActivityModule

/**
 * Builds StartActivity's injector from the application component, which is also the account
 * component and the navigable it reads.
 */
class ActivityInjectorModule(
    private val component: AppComponent
) : () -> ComponentDependency {

    override fun invoke(): ComponentDependency = ActivityInjectorImpl(
        component as start.di.AppComponent,
        component as AccountComponent,
        component as Navigable,
        ActivityModule()
    )
}
