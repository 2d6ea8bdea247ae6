/*
 * Declares one way to fetch the list of Demand items, returned wrapped in o_2.
 */
package app.listing

import polygons.Demand
import lj.o_2

interface ItemsSource {
    fun fetchItems(): o_2<List<Demand>>
}
