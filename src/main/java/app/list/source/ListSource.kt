/*
 * Declares a single method that loads a list of Demand items.
 */
package app.list.source

import polygons.Demand
import lj.o_2

interface ListSource {

    fun loadItems(): o_2<List<Demand>>
}
