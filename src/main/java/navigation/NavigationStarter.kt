/*
 * Turns an address, an order or a route into a navigator launch. Each entry point picks a route
 * mapper and goes through startNavigation, which reports a null route and otherwise calls
 * launchNavigator. launchNavigator resolves the navigator type, checks its package, builds a view
 * intent for the matching NavigationApp and falls back to the app's plain launch intent. Only a
 * successful start reaches YandexRedirectTracker.
 */
package navigation

import android.content.Intent
import app.settings.AppSettings
import app.navigation.GoogleOrYandexMapsApp
import app.navigation.HereWeGoApp
import app.navigation.MapsMeApp
import app.navigation.NavigationApp
import app.navigation.NavitelApp
import app.navigation.TwoGisApp
import app.navigation.WazeOrBgeoApp
import app.navigation.YandexNavigatorApp
import app.navigation.apps.NavigationAppsState
import app.navigation.apps.NavigatorIntentLauncher
import app.order3.OrderStatus2
import app.order4.Address as Address2
import app.order4.Order as Order2
import app.order5.toOrderStatus
import app.shared.command.TextExecutor
import navigator.NavigatorApp
import route.AcceptedOrdersRouteMapper
import route.AddressRouteMapper
import route.FreeOrdersRouteMapper
import route.GeoPointRouteMapper
import route.TaxiHouseRouteMapper

class NavigationStarter(
    private val applicationPreferences: AppSettings,
    private val navigatorRouter: NavigatorIntentLauncher,
    private val checkInstallationStatusUseCase: TextExecutor,
    private val updateNavigatorUsedUseCase: YandexRedirectTracker,
    private val addressToRouteMapper: AddressRouteMapper,
    private val fullOrderToRouteMapper: AcceptedOrdersRouteMapper,
    private val withoutCollAddressOrderToRouteMapper: FreeOrdersRouteMapper,
    val taxiHouseToRouteMapper: TaxiHouseRouteMapper,
    val targetPointToRouteMapper: GeoPointRouteMapper,
) {

    fun startNavigationForAddress(address: Address2, navigatorType: NavigatorApp?, orderStatus: OrderStatus2?): Boolean =
        startNavigation(navigatorType, orderStatus, addressToRouteMapper, address)

    fun startNavigationForOrder(order: Order2, navigatorType: NavigatorApp?): Boolean {
        // Orders in NEW or ASSIGNED status use the accepted-order mapper; every other status uses
        // the free-order mapper.
        val mapper = when (order.status) {
            OrderStatus2.NEW, OrderStatus2.ASSIGNED -> fullOrderToRouteMapper
            else -> withoutCollAddressOrderToRouteMapper
        }
        return startNavigation(navigatorType, order.status, mapper, order)
    }

    fun <T> startNavigation(
        navigatorType: NavigatorApp?,
        orderStatus: OrderStatus2?,
        mapper: (T) -> Route?,
        order: T,
    ): Boolean {
        val route = mapper.invoke(order)
        // When the mapper builds no route, an IllegalStateException is reported and false is
        // returned without touching any navigator.
        return if (route == null) {
            t11.a_2.a.r(IllegalStateException("Unable to start navigation for $order"))
            false
        } else {
            launchNavigator(navigatorType, orderStatus, route)
        }
    }

    fun launchNavigator(
        navigatorType: NavigatorApp? = null,
        orderStatus: OrderStatus2?,
        route: Route? = null,
    ): Boolean {
        // An explicit navigatorType wins; otherwise the stored default navigator code is turned
        // into a NavigatorApp.
        val type = navigatorType ?: NavigatorApp.fromId(applicationPreferences.getDefaultNavigatorCode())
        // ALWAYS_ASK short-circuits before the package check, so it gives false and is reported
        // like a navigator whose check fails.
        val success = (type != NavigatorApp.ALWAYS_ASK &&
                checkInstallationStatusUseCase.execute(type.packageName)
                ).also { isInstalled ->
                    if (!isInstalled) {
                        t11.a_2.a.r(IllegalStateException("$type is not valid for navigation"))
                    }
                }
        if (success) {
            val status = orderStatus.toOrderStatus()?.name
            val context = navigatorRouter.context
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
            // Activity, and app.handle puts the route into the intent.
            val intent = navigatorRouter.navigationAppsState.selectNavigationApp(type)?.let { app ->
                Intent(Intent.ACTION_VIEW)
                    .setPackage(app.navigatorApp.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .also { app.handle(it, route) }
            }
            val started = if (intent != null) {
                // If anything here throws, the package's launch intent is tried instead, without
                // logNavigatorStart; a missing launch intent or a second failure gives false.
                runCatching {
                    context.startActivity(intent)
                    navigatorRouter.logNavigatorStart(type, intent, status)
                    true
                }.getOrElse {
                    // Falls back to simply launching the navigator app
                    val launchIntentForPackage = context.packageManager.getLaunchIntentForPackage(type.packageName)
                    if (launchIntentForPackage == null) {
                        false
                    } else {
                        runCatching {
                            context.startActivity(launchIntentForPackage)
                            true
                        }.getOrDefault(false)
                    }
                }
            } else {
                false
            }
            // Failed launches never reach the redirect tracker.
            if (started) {
                updateNavigatorUsedUseCase(type, route)
                return true
            }
        }
        return false
    }

    private fun NavigationAppsState.selectNavigationApp(
        type: NavigatorApp,
    ): NavigationApp? = when (type) {
        // WAZE and BGEO share WazeOrBgeoApp with arguments 1 and 0, as YANDEX_MAPS and GOOGLE_MAPS
        // share GoogleOrYandexMapsApp.
        NavigatorApp.WAZE -> WazeOrBgeoApp(1)
        NavigatorApp.YANDEX_MAPS -> GoogleOrYandexMapsApp(1)
        NavigatorApp.GOOGLE_MAPS -> GoogleOrYandexMapsApp(0)
        NavigatorApp.TWO_GIS -> TwoGisApp()
        NavigatorApp.MAPS_ME -> MapsMeApp()
        NavigatorApp.YANDEX_NAVIGATOR -> YandexNavigatorApp(yandexNavigatorContext, yandexNavigatorConfig)
        NavigatorApp.HERE_WEGO -> HereWeGoApp()
        NavigatorApp.NAVITEL -> NavitelApp()
        NavigatorApp.BGEO -> WazeOrBgeoApp(0)
        // launchNavigator rejects ALWAYS_ASK before reaching this.
        NavigatorApp.ALWAYS_ASK -> null
    }
}
