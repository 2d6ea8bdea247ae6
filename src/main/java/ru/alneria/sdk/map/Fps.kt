/*
 * Wraps one Int frame-rate value in an immutable data class compared by value.
 */
package ru.alneria.sdk.map

public data class Fps(
    public val value: Int,
) {
    public companion object
}
