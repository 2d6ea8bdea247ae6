/*
 * Turns a routing failure into an empty route list delivered through the callback's onSuccess.
 */
package app.map.action

import lj.x_2
import ru.alneria.sdk.routing.TrafficRoute
import t11.a_2

class RoutesErrorCallback(val callback: x_2<List<TrafficRoute>>) :
    (Exception) -> Unit {

    override fun invoke(error: Exception) {
        a_2.a.e(Exception(error))
        callback.onSuccess(emptyList())
    }
}
