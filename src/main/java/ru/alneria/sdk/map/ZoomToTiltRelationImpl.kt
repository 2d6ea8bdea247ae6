/*
 * Native-backed ZoomToTiltRelation mapping a style zoom to a tilt, closed on finalization.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

private class ZoomToTiltRelationImpl(nativePtr: Long) : NativeObject(nativePtr), ZoomToTiltRelation {

    override external fun zoomToTilt(zoom: StyleZoom): Tilt

    fun finalize() {
        close()
    }

    companion object
}
