package ru.alneria.sdk.navigation

import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.routing.RoutePoint

/**
 * Общая информация о точке на маршруте.
 */
public data class RoutePosition(
    /**
     * Описание точки, привязанное к маршруту.
     */
    val routePoint: RoutePoint,

    /**
     * Географическая точка.
     */
    val geoPoint: GeoPoint,

    /**
     * Направление перемещения при достижении точки.
     */
    val bearing: Bearing,
) {

    /**
     * Empty companion permits extensions; with no defaults, all three fields must be supplied.
     */
    public companion object {}
}
