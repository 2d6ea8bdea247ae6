package ru.alneria.sdk.navigation

/**
 * Информация о названии дороги на маршруте.
 * @param routePosition Позиция на маршруте.
 * @param roadName Название дороги.
 */
data class RoadNameInfo(val routePosition: RoutePosition, val roadName: String) {
    companion object
}
