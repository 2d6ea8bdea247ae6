/*
 * Declares loading lists of Demand, either for given MapBounds or with no arguments.
 */
package app.list.source

import app.map.model.MapBounds
import polygons.Demand
import lj.o_2

interface FilterableListSource {

    fun loadItemsFor(mapBounds: MapBounds): o_2<List<Demand>>

    fun loadItems(): o_2<List<Demand>>
}
