/*
 * Wraps a length in whole millimetres, with zero as the default.
 */
package ru.alneria.sdk.routing

data class RouteDistance @JvmOverloads constructor(
    val millimeters: Long = 0
) {
    companion object
}
