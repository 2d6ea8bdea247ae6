/*
 * Pairs a location and a camera state into a MapState, throwing ClassCastException on other input
 * types.
 */
package map2

import app.map.model.MapCameraState
import location.model.Location2
import oj.c_2

class MapStateCombiner<T1, T2, R> : c_2<T1, T2, R> {

    override fun a(t1: T1, t2: T2): R = MapStateRepository.MapState(t1 as Location2, t2 as MapCameraState) as R
}
