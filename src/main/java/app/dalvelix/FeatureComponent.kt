/*
 * Extends ComponentDependencies with the feature flags, account repository and combined listener
 * that UsefulInformationFragment reads.
 */
package app.dalvelix

import account.AccountRepository
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import app.listeners.CombinedListener

interface FeatureComponent : ComponentDependencies {
    val config: FeatureFlags
    val profile: AccountRepository
    val featureMediator: CombinedListener
}
