/*
 * One route option: preformatted distance and duration text, its route index and whether it is
 * selected.
 */
package app.model2

data class SelectRouteItem(
    val distance: String,
    val duration: String,
    val routeIndex: Int,
    val isSelected: Boolean
)
