package app.order3

/**
 * Lists the navigation stages, from not requested through started or no routes found.
 */
enum class NavigationState {
    NAVIGATION_NOT_REQUESTED,
    NAVIGATION_REQUESTED_BY_USER,
    NAVIGATION_REQUESTED_BY_WIDGET,
    NAVIGATION_STARTED,
    NAVIGATION_ROUTES_NOT_FOUND,
}
