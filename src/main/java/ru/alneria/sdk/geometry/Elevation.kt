package ru.alneria.sdk.geometry

public data class Elevation(
    /**
     * Elevation above the sea level.
     */
    val value: Float
) {
    public companion object
}
