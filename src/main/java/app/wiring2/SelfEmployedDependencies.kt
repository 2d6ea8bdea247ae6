/*
 * Lists what the self-employed component needs from outside: a ChatSource, a Tracker, schedulers
 * and an AppConfig that may be null.
 */
package app.wiring2

import analytics4.Tracker
import robot.repository.ChatSource
import app.config.AppConfig
import app.di26.ComponentDependencies
import schedulers.SchedulerProvider

interface SelfEmployedDependencies : ComponentDependencies {
    fun getDeviceInfo(): ChatSource

    fun getAnalytics(): Tracker

    fun getSchedulers(): SchedulerProvider

    fun getConfig(): AppConfig?
}
