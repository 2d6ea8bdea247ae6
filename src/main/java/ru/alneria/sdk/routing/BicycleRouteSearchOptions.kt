package ru.alneria.sdk.routing

/** @suppress */
public data class BicycleRouteSearchOptions(
    public val avoidCarRoads: Boolean = false,
    public val avoidStairways: Boolean = false,
    public val avoidUnderpasses: Boolean = false
) {
    /** @suppress */
    public companion object
}
