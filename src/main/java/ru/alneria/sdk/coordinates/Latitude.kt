/*
 * Wraps a latitude as a Double, defaulting to 0.0; no range is checked here.
 */
package ru.alneria.sdk.coordinates

data class Latitude(val value: Double = 0.0) {
    companion object
}
