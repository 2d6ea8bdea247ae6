/*
 * Wraps one Float density value as a distinct type.
 */
package ru.alneria.sdk.map

data class DeviceDensity(val value: Float) {
    companion object
}
