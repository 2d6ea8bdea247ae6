package di

import android.app.Application
import balance.BalanceComponent
import location.LocationComponent
import map.MapComponent
import network.NetworkComponent
import ui.UiComponent

/** What each feature component takes from the core and the components built before it. */
class NetworkDependenciesAdapter(val core: CoreComponent)

class UiDependenciesAdapter(
    val core: CoreComponent, val network: NetworkComponent, val application: Application,
    val applicationProvider: ApplicationProvider
)

class LocationDependenciesAdapter(val ui: UiComponent, val core: CoreComponent)

class MapDependenciesAdapter(val core: CoreComponent, val ui: UiComponent)

class OrderDependenciesAdapter(
    val map: MapComponent, val location: LocationComponent, val core: CoreComponent, val network: NetworkComponent
)

class PaymentDependenciesAdapter(val core: CoreComponent)

class ChatDependenciesAdapter(val core: CoreComponent)

class BalanceDependenciesAdapter(val core: CoreComponent, val ui: UiComponent)

class StatsDependenciesAdapter(val core: CoreComponent, val balance: BalanceComponent, val ui: UiComponent)

class RatingDependenciesAdapter(val core: CoreComponent, val ui: UiComponent)

class CallsDependenciesAdapter(
    val core: CoreComponent, val application: Application, val applicationProvider: ApplicationProvider,
    val ui: UiComponent
)
