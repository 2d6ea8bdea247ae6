/*
 * Holds a speed interval as a minimum and a maximum Double value.
 */
package ru.alneria.sdk.navigation

data class SpeedRange (
    val minSpeed: Double,

    val maxSpeed: Double
) {
        companion object
}
