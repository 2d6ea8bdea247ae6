package ru.alneria.sdk.navigation

import ru.alneria.sdk.routing.RouteLaneSign

/**
 * Описание ближайшего знака с рекомендованным выбором полосы на активном маршруте
 * @param routePosition позиция на маршруте
 * @param laneSign информация о доступных полосах и рекомендации по выбору полос в момент нахождение vehicle в точке routePosition
 */
data class LaneSignInfo(
    val routePosition: RoutePosition,
    val laneSign: RouteLaneSign
) {
    /**
     * Empty so extensions can be declared on LaneSignInfo.Companion and called via the type.
     */
    companion object
}
