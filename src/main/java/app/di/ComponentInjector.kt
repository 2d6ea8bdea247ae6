package app.di

import app.dormetix.ui.DormeTixFragment
import app.di26.ComponentDependency

/**
 * Lets the component inject fields into DormeTixFragment.
 */
interface ComponentInjector : ComponentDependency {
    fun inject(fragment: DormeTixFragment)
}
