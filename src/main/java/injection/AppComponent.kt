/*
 * Exposes shared dependencies as getters: an AccountRepository, the response handler, schedulers,
 * an IntentLauncher, Gson and a ServiceHolder.
 */
package injection

import account.AccountRepository
import app.driver.gateway.ServiceHolder
import app.navigation.callbacks.IntentLauncher
import com.google.gson.Gson
import driver.session.ResponseHandler
import schedulers.SchedulerProvider

/**
 * Component for dependency injection
 */
interface AppComponent {
    
    fun getRemoteConfig(): AccountRepository

    fun getResponseManager(): ResponseHandler

    fun getSchedulerProvider(): SchedulerProvider

    fun getDiagnosticsLogger(): IntentLauncher

    fun getGson(): Gson

    fun getPreferences(): ServiceHolder
}
