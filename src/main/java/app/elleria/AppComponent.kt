/*
 * Declares the shared dependencies this component exposes on top of ComponentDependencies: a Gson
 * instance, an analytics tracker, a network client, a driver status store and two more.
 */
package app.elleria

import analytics4.Tracker
import app.di26.ComponentDependencies
import app.driverstatus.DriverStatusStore
import app.listeners.CombinedListener
import app.network.NetworkClient
import app.network.api.TariffApi
import com.google.gson.Gson

interface AppComponent : ComponentDependencies {

    val settings: TariffApi
    val gson: Gson
    val analytics: Tracker
    val networkClient: NetworkClient
    val driverStatusStore: DriverStatusStore
    val mapProvider: CombinedListener
}
