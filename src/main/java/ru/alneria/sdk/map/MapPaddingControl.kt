/*
 * Keeps the map camera's padding matched to where this control sits inside the map view. On attach
 * it records the camera's current padding, applies the computed one and listens for global layout
 * changes to reapply it. On detach it stops listening, restores the recorded padding and closes
 * the camera.
 */
package ru.alneria.sdk.map

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver

/**
 * Pads map contents to bounds of this [MapControl].
 */
class MapPaddingControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MapControl(context, attrs, defStyle), ViewTreeObserver.OnGlobalLayoutListener {
    private var camera: Camera? = null
    private var prevPadding: Padding? = null

    private fun applyPadding(camera: Camera) {
        findMapView(this)?.let { mapView ->
            camera.setPadding(getPadding(this, mapView))
        }
    }

    override fun attachToMap(map: Map) {
        viewTreeObserver.addOnGlobalLayoutListener(this)
        val camera = map.camera
        prevPadding = camera.padding
        applyPadding(camera)
        this.camera = camera
    }

    override fun detachFromMap(map: Map) {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Runs only after an attach; the saved padding is restored before the camera is released.
        camera?.run {
            prevPadding?.let { setPadding(it) }
            camera = null
            prevPadding = null
            close()
        }
    }

    override fun onGlobalLayout() {
        camera?.run { applyPadding(this) }
    }
}
