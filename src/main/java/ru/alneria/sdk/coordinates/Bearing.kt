/*
 * Wraps a bearing as a plain Double, defaulting to 0.0 when omitted.
 */
package ru.alneria.sdk.coordinates

data class Bearing(val value: Double = 0.0) {
    companion object
}
