package ru.alneria.sdk.navigation

import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Описание следующей промежуточной точки на активном маршруте
 * @param routePosition позиция на маршруте
 * @param geoPoint точка, отображающая следующую промежуточную точку на маршруте
 */
data class IntermediatePointInfo(
    val routePosition: RoutePosition,
    val geoPoint: GeoPoint
) {
    /**
     * Empty so extensions can be declared on IntermediatePointInfo.Companion.
     */
    companion object
}
