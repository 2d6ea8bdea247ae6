/*
 * Closed set of route events: a revision with a number and a string, or a single idle state.
 */
package app.route.event

sealed class RouteEvent {
    class RouteRevision(val revisionNumber: Long, val revision: String) : RouteEvent()
    object RouteEventIdle : RouteEvent()
}
