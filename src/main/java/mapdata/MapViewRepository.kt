/*
 * Holds the current MapStateView, wrapping each value in Optional so that a null can pass through
 * the subject too; observe exposes that subject.
 */
package mapdata

import app.common.Optional
import jk.a_2
import lj.o_2 as Observable
import map.geometry.MapStateHolder
import mapview.MapStateView
import xj.f0_2

class MapViewRepository : MapStateHolder {

    private val mapViewSubject = a_2<Optional<MapStateView>>()

    override fun setState(state: MapStateView?) {
        mapViewSubject.f(Optional(state))
    }

    override fun observe(): Observable<Optional<MapStateView>> {
        return f0_2(mapViewSubject)
    }
}
