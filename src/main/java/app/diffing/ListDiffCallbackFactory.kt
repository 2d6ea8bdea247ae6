package app.diffing

import app.map.update.UpdatePolygonListData as PolygonListUpdate
import estimation.OptionsProvider
import polygons.Demand
import lj.w_2

class ListDiffCallbackFactory : OptionsProvider {

    /**
     * Both lists are captured as given; the update is built only inside the lambda. Polygons are
     * matched by id: old ones missing from the new list are removed, new ones missing from the old
     * list are added, and a changed polygon under the same id is replaced.
     */
    override fun getUpdatedPolygonList(
            oldList: List<Demand>,
            newList: List<Demand>
    ): w_2<PolygonListUpdate> = yj.b_2({
        val oldById = oldList.associateBy { it.id }
        val newIds = newList.mapTo(HashSet()) { it.id }
        PolygonListUpdate(
            removingList = oldList.filter { it.id !in newIds },
            updatingList = newList.mapNotNull { new -> oldById[new.id]?.takeIf { it != new }?.let { it to new } },
            addingList = newList.filter { it.id !in oldById }
        )
    }, 1)
}
