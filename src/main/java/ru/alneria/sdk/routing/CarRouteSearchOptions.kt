package ru.alneria.sdk.routing

/**
 * Опции поиска маршрута для транспорта [CarRouteSearchOptions].
 *
 * @property avoidTollRoads Запрещать заезд на платные дороги. По умолчанию false.
 * @property avoidUnpavedRoads Запрещать заезд на грунтовые дороги. По умолчанию false.
 * @property avoidFerry Запрещать заезд на паромы. По умолчанию false.
 * @property routeSearchType Тип алгоритма поиска маршрута. По умолчанию RouteSearchType.JAM.
 */
data class CarRouteSearchOptions(
    val avoidTollRoads: Boolean = false,
    val avoidUnpavedRoads: Boolean = false,
    val avoidFerry: Boolean = false,
    val routeSearchType: RouteSearchType = RouteSearchType.JAM
) {
    companion object
}
