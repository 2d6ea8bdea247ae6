/*
 * Holds the road item models shown in the route list.
 */
package app.route.ui

import androidx.lifecycle.v_2
import app.lifecycle2.BaseViewModel
import app.model.road.RoadItemModel

class RouteListViewModel : BaseViewModel() {
    val routes = v_2<List<RoadItemModel>>()
}
