/*
 * Wraps an integer identifying a truck pass, compared by value.
 */
package ru.alneria.sdk.routing

data class TruckPassZonePassId(val `value`: Int) {

  companion object
}
