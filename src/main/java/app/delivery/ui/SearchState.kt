/*
 * Three search outcomes; `OnRouteSelected` handlers receive one of them as their payload.
 */
package app.delivery.ui

enum class SearchState {
    SEARCHING,
    FOUND,
    NOT_FOUND,
}
