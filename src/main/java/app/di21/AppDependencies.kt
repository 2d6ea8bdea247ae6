/*
 * Lists the shared objects a component can get. Go by each property's type, not its name:
 * preferences is a SchedulerProvider and router is a SurgeZonesApi.
 */
package app.di21

import android.content.Context
import app.network.api.SurgeZonesApi
import app.network.api.SocketMessageApi
import analytics4.Tracker
import com.google.gson.Gson
import schedulers.SchedulerProvider

interface AppDependencies {
    val router: SurgeZonesApi
    val analytics: Tracker
    val preferences: SchedulerProvider
    val context: Context
    val gson: Gson
    val apiClient: SocketMessageApi
}
