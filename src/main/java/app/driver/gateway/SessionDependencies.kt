package app.driver.gateway

import api.logs.InstanceIdApi
import app.data.Preferences
import dj.a_2
import javax.inject.Provider
import schedulers.SchedulerProvider

class SessionDependencies(
    val sessionId: String,
    val libNotifyInstanceIdProvider: Provider<String>,
    val apiServiceLazy: a_2<InstanceIdApi>,
    val authGateway: Preferences,
    val schedulerProvider: SchedulerProvider
)
