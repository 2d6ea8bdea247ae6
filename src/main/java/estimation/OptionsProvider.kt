/*
 * Contract turning two Demand lists into a polygon list update wrapped in w_2.
 */
package estimation

import app.map.update.UpdatePolygonListData as PolygonListUpdate
import polygons.Demand
import lj.w_2

interface OptionsProvider {
    fun getUpdatedPolygonList(a: List<Demand>, b: List<Demand>): w_2<PolygonListUpdate>
}
