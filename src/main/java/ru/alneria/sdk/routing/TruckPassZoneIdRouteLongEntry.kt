/*
 * Pairs a truck pass zone id with a route point and length.
 */
package ru.alneria.sdk.routing

data class TruckPassZoneIdRouteLongEntry(
  val point: RoutePoint,
  val length: RouteDistance,
  val value: TruckPassZoneId
) {

  companion object
}
