/*
 * A RouteListener that overrides nothing, so it keeps whatever the interface itself provides.
 */
package map.route

import mapview.RouteListener

internal class EmptyRouteListener : RouteListener
