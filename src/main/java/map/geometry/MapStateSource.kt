/*
 * Exposes observeStates, which returns an o_2 of Optional-wrapped MapStateView values to callers.
 */
package map.geometry

import app.common.Optional
import lj.o_2
import mapview.MapStateView

interface MapStateSource {
    fun observeStates(): o_2<Optional<MapStateView>>
}
