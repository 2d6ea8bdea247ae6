/*
 * Contract for passing map camera states from publishers to observers as an RxJava stream.
 */
package app.events2

import app.map.model.MapCameraState
import io.reactivex.Observable

interface EventRelay {
    fun publish(state: MapCameraState)
    fun observe(): Observable<MapCameraState>
}
