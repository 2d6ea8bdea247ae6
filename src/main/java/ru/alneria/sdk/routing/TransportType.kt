/*
 * Lists route transport kinds, each tagged with a fixed integer value.
 */
package ru.alneria.sdk.routing

public enum class TransportType(
    public val `value`: Int
) {
    UNKNOWN(0),
    BICYCLE(1),
    CAR(2),
    PEDESTRIAN(3),
    PUBLIC(4);

    public companion object {
    }
}
