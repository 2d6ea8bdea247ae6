/*
 * Forwards a computed TrafficRoute list unchanged to the wrapped callback's onSuccess.
 */
package app.map.action

import lj.x_2
import ru.alneria.sdk.routing.TrafficRoute

class RoutesSuccessCallback(val callback: x_2<List<TrafficRoute>>) :
    (List<TrafficRoute>) -> Unit {

    override fun invoke(routes: List<TrafficRoute>) {
        callback.onSuccess(routes)
    }
}
