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
 * receives this same instance. The application's graph is these dependencies: analytics and schedulerProvider are in
 * getter form, as properties they clashed with the graph's (SplashComponentDependencies' analytics, its own
 * getSchedulerProvider()).
 */
interface ScreenDependencies : ComponentDependencies {
    fun getAnalytics(): Tracker
    val requisitesFlow: RequisitesFlow
    val accountRepository: AccountRepository
    fun getSchedulerProvider(): SchedulerProvider
    val combinedListener: CombinedListener
    val requisitesResultListener: RequisitesResultListener
    val requisitesStorage: RequisitesStorage
}
