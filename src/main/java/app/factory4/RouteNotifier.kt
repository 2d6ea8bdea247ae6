/*
 * Reports an in-app notification impression to analytics and sends route address requests to the
 * mediator. The string handler registered in init reacts to notification ids, and requestRoutes
 * issues the address events.
 */
package app.factory4

import android.content.Context
import analytics4.Tracker
import analytics4.VersionedEvent
import app.listeners.CombinedListener
import driver.navigation.EventHandler
import driver.navigation.NavigationEvent

/**
 * Отправляет в аналитику показ уведомления об отсутствии маршрутов
 */
class RouteNotifier(
    private val context: Context,
    private val featureMediator: CombinedListener,
    private val analytics: Tracker,
) {
    /**
     * Only the routes-not-found notification id sends the screen event; any other id does nothing
     * because the when has no other branch.
     */
    private val actions = listOf<EventHandler.GenericHandler.StringHandler>(
        EventHandler.GenericHandler.StringHandler { uniqueName ->
            when (uniqueName) {
                "NAVIGATION_ROUTES_NOT_FOUND_NOTIFICATION_ID" -> {
                    analytics.dispatchScreen(
                        VersionedEvent(
                            eventName = "App - InApp Notification - Show",
                            eventParameters = mapOf("message" to "routes_not_found"),
                        )
                    )
                }
            }
        },
    )

    init {
        featureMediator.onItemsAdded(actions)
    }

    fun requestRoutes() {
        // Sends two AddressEvents in fixed order: the route search client id first, then the
        // not-found client id.
        featureMediator.onResult(NavigationEvent.AddressEvent("NAVIGATION_ROUTE_SEARCH_CLIENT_ID"))
        featureMediator.onResult(NavigationEvent.AddressEvent("NAVIGATION_ROUTES_NOT_FOUND_CLIENT_ID"))
    }
}
