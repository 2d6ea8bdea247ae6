package ru.alneria.sdk.navigation

import ru.alneria.sdk.routing.RoadSurface

/**
 * Информация о покрытии дороги на маршруте.
 * @param routePosition Позиция на маршруте.
 * @param roadSurface Покрытие дороги на маршруте.
 */
data class RoadSurfaceInfo(val routePosition: RoutePosition, val roadSurface: RoadSurface = RoadSurface.UNKNOWN) {
    companion object
}
