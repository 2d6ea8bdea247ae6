/*
 * Adds to ComponentDependency the duty to inject RegisterPolicyFragment.
 */
package injection

import app.di26.ComponentDependency
import app.offer.RegisterPolicyFragment

abstract class ComponentInjector : ComponentDependency {
    
    abstract fun inject(target: RegisterPolicyFragment)
}
