package app.diffing

import app.map.update.UpdatePolygonListData as PolygonListUpdate
import estimation.OptionsProvider
import polygons.Demand
import lj.w_2

class ListDiffCallbackFactory : OptionsProvider {

    /**
     * Both lists are captured as given; the update is built only inside the lambda.
     */
    override fun createListDiff(
            oldList: List<Demand>,
            newList: List<Demand>
    ): w_2<PolygonListUpdate> = yj.b_2({ PolygonListUpdate(oldList, newList) }, 1)
}
