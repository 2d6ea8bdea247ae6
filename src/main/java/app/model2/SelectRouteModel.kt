/*
 * Screen state for route selection: the route options plus an in-progress flag.
 */
package app.model2

data class SelectRouteModel(
    val routeItems: List<SelectRouteItem>,
    val inProgress: Boolean
)
