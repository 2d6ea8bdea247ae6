/*
 * Adds truck dimensions, weights, axle load, cargo flags and pass ids to car route options; limits
 * default to null, flags false, passes empty.
 */
package ru.alneria.sdk.routing

data class TruckRouteSearchOptions(
  val car: CarRouteSearchOptions,
  val truckLength: Int? = null,
  val truckHeight: Int? = null,
  val truckWidth: Int? = null,
  val actualWeight: Int? = null,
  val maxPermissibleWeight: Int? = null,
  val axleLoad: Int? = null,
  val dangerousCargo: Boolean = false,
  val explosiveCargo: Boolean = false,
  val passIds: Set<TruckPassZonePassId> = setOf()
) {

  companion object
}
