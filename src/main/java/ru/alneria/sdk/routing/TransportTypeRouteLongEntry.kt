/*
 * Holds a transport type value tied to a route point and length.
 */
package ru.alneria.sdk.routing

data class TransportTypeRouteLongEntry(
  val point: RoutePoint,
  val length: RouteDistance,
  val value: TransportType
) {

  companion object
}
