package ru.alneria.sdk.routing

/**
 * Set of lanes
 */
public data class RouteLaneSign(
    val lanes: List<RouteLane>,
) {
    /**
     * Empty companion allows extensions on RouteLaneSign.Companion; lanes may be empty.
     */
    public companion object
}
