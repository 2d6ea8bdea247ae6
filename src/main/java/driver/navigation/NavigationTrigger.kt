/*
 * Enumerates five navigation trigger constants, from a status button to a found route.
 */
package driver.navigation

enum class NavigationTrigger {
    CHANGE_ORDER_STATUS_BUTTON,
    AUTOSTART,
    SELECTED_ROUTE_ON_WAY,
    NAVIGATION_MANAGER_INIT,
    ROUTE_FOUND
}
