/*
 * Wraps one Float pixel-density value in an immutable data class compared by value.
 */
package ru.alneria.sdk.map

public data class DevicePpi(
    public val value: Float,
) {
    public companion object
}
