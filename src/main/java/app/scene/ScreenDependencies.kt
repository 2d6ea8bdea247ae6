package app.scene

import analytics4.Tracker
import account.AccountRepository
import app.di26.ComponentDependencies
import app.listeners.CombinedListener
import requisites.RequisitesFlow
import requisites.RequisitesResultListener
import requisites.RequisitesStorage
import schedulers.SchedulerProvider

/**
 * Services given to ScreenPresenter by ScreenProvider. Every presenter the provider creates
 * receives this same instance.
 */
interface ScreenDependencies : ComponentDependencies {
    val analytics: Tracker
    val requisitesFlow: RequisitesFlow
    val accountRepository: AccountRepository
    val schedulerProvider: SchedulerProvider
    val combinedListener: CombinedListener
    val requisitesResultListener: RequisitesResultListener
    val requisitesStorage: RequisitesStorage
}
