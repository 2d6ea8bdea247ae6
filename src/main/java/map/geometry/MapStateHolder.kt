/*
 * setState takes a MapStateView or null, and observe returns an o_2 of Optional-wrapped
 * MapStateView values.
 */
package map.geometry

import app.common.Optional
import lj.o_2
import mapview.MapStateView

interface MapStateHolder {
    fun setState(state: MapStateView?)
    fun observe(): o_2<Optional<MapStateView>>
}
