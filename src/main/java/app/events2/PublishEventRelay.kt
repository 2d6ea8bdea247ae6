/*
 * Implements the relay over one subject field: publish hands each state to it through f, and
 * observe returns that same subject wrapped by f0_2.
 */
package app.events2

import app.map.model.MapCameraState
import io.reactivex.Observable
import jk.a_2
import xj.f0_2

class PublishEventRelay : EventRelay {

    private val subject: a_2<MapCameraState> = a_2()

    override fun publish(state: MapCameraState) {
        subject.f(state)
    }

    override fun observe(): Observable<MapCameraState> {
        return f0_2(subject)
    }

}
