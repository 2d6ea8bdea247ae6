/*
 * Property reference to MapCameraState's viewPort, read by casting the receiver and returning its
 * viewPort value.
 */
package app.demandmap

import app.map.model.MapCameraState
import kotlin.jvm.internal.PropertyReference1Impl

object ViewPortProperty : PropertyReference1Impl(
    MapCameraState::class.java,
    "viewPort",
    "getViewPort()Lru/zennomex/driver/map/api/entity/MapBounds;",
    0
) {
    /**
     * A receiver that is not a MapCameraState fails with a ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as MapCameraState).viewPort
}
