package ru.alneria.sdk.navigation

import ru.alneria.sdk.routing.RoadRule
import ru.alneria.sdk.routing.RouteInstruction

/**
 * Описание следующего манёвра на активном маршруте
 * @param routePosition позиция на маршруте
 * @param instruction информация о текущем манёвре
 * @param laneSignIndex индекс знака с рекомендованными полосами движения
 * @param roadRule правило проезда перекрестка
 */
data class InstructionInfo(
    val routePosition: RoutePosition,
    val instruction: RouteInstruction,
    val laneSignIndex: Long?,
    val roadRule: RoadRule = RoadRule.UNKNOWN
) {
    /**
     * Kept empty so extension functions can be declared on InstructionInfo.Companion and called
     * through the class name.
     */
    companion object
}
