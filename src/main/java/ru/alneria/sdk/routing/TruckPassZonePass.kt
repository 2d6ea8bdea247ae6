/*
 * Groups a pass id and name with the set of zone ids it lists.
 */
package ru.alneria.sdk.routing

data class TruckPassZonePass(
  val id: TruckPassZonePassId,
  val name: String,
  val passZoneIds: Set<TruckPassZoneId>
) {

  companion object
}
