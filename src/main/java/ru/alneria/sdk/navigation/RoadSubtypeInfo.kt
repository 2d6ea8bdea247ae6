package ru.alneria.sdk.navigation

import ru.alneria.sdk.routing.RoadSubtype

/**
 * Информация о подтипе дороги на маршруте.
 * @param routePosition Позиция на маршруте.
 * @param roadSubtype Подтип дороги на маршруте.
 */
data class RoadSubtypeInfo(val routePosition: RoutePosition, val roadSubtype: RoadSubtype = RoadSubtype.NONE) {
    companion object
}
