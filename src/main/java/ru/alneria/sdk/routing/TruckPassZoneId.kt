/*
 * Wraps an integer identifying a truck pass zone, compared by value.
 */
package ru.alneria.sdk.routing

data class TruckPassZoneId(val `value`: Int) {

  companion object
}
