package app.map.update

import polygons.Demand

/**
 * Demand polygon changes: polygons to remove, replace or add. All lists are empty by default.
 */
data class UpdatePolygonListData(
    val removingList: List<Demand> = emptyList(),
    /**
     * первый параметр здесь - полигон, который должен быть удален
     * второй - новый полигон
     */
    val updatingList: List<Pair<Demand, Demand>> = emptyList(),
    val addingList: List<Demand> = emptyList()
)
