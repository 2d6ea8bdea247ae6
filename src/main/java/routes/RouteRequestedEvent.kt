package routes

import analytics4.VersionedEvent

/** Sent when the driver picks one of the offered routes: its duration and distance as shown. */
class RouteRequestedEvent(route: String) :
    VersionedEvent("Active Order - Route - Click", mapOf("route" to route))
