/*
 * Holder for one session's id, a provider of the instance-id string, the lazily created API,
 * preferences and schedulers.
 */
package app.driver.gateway

import api.logs.InstanceIdApi
import app.data.Preferences
import dagger.Lazy
import javax.inject.Provider
import schedulers.SchedulerProvider

class SessionDependencies(
    val sessionId: String,
    val libNotifyInstanceIdProvider: Provider<String>,
    val apiServiceLazy: Lazy<InstanceIdApi>,
    val authGateway: Preferences,
    val schedulerProvider: SchedulerProvider
)
