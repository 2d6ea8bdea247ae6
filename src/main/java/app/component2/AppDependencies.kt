/*
 * Declares the getters a component must supply for shared objects: AuthDataSource,
 * ThreadSchedulers, Gson, TimeSource, AppApi, SchedulerProvider, LocalizedTexts and
 * DriverSettingsApi, each identified by its return type.
 */
package app.component2

import app.api2.AppApi
import app.api2.DriverSettingsApi
import app.auth2.AuthDataSource
import app.threads.ThreadSchedulers
import app.data.TimeSource
import app.ui.texts.LocalizedTexts
import com.google.gson.Gson
import schedulers.SchedulerProvider

interface AppDependencies {
    fun getConfigProvider(): AuthDataSource

    fun getSchedulers(): ThreadSchedulers

    fun getGson(): Gson

    fun getTimeSource(): TimeSource

    fun getOrderRepository(): AppApi

    fun getProfileStore(): SchedulerProvider

    fun getPaymentApi(): LocalizedTexts

    fun getRideHistory(): DriverSettingsApi
}
