/*
 * Implemented by DeliveryPolygonsRepository to expose o_2 streams of Demand lists.
 */
package data.delivery

import lj.o_2
import polygons.Demand

interface PolygonsSource {

    fun observePolygons(): o_2<List<Demand>>
}
