/*
 * Declares the shared objects a component can pull from the application: a Gson instance, the
 * Android Context, a scheduler provider, storage, an API client and a few other services. Each one
 * sits behind its own no-argument getter.
 */
package app.di20

import android.content.Context
import app.navigation.callbacks.ScreenNavigator
import app.network.api.StoriesApi
import app.prefs.KeyValueStorage
import app.ride.timer.TaskScheduler
import app.ui.VersionProvider
import com.google.gson.Gson
import schedulers.SchedulerProvider
import delegation.DelegatingProviderContract

interface AppDependencies {
    fun getSettings(): StoriesApi

    fun getGson(): Gson

    fun getAnalytics(): ScreenNavigator

    fun getCrashReporter(): KeyValueStorage

    fun getPreferences(): VersionProvider

    fun getContext(): Context

    fun getLocationProvider(): TaskScheduler

    fun getImageLoader(): DelegatingProviderContract

    fun getNetworkConfig(): SchedulerProvider
}
