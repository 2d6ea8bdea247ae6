package ru.alneria.sdk.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class MapControl
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private var map: Map? = null

    override fun onAttachedToWindow() {
        // The lookup happens before super, so a control placed outside a MapView fails as soon as
        // it is attached.
        val mapView = findMapView(this)
            ?: throw RuntimeException("MapControl should be placed inside MapView")

        super.onAttachedToWindow()

        mapView.getMapAsync {
            // The map may arrive after the control was detached. Skipping it here avoids an
            // attachToMap call that no detachFromMap would ever undo.
            if (isAttachedToWindow) {
                map = it
                attachToMap(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // detachFromMap runs only if attachToMap did, since map is set only there.
        map?.let { detachFromMap(it) }
        map = null

        super.onDetachedFromWindow()
    }

    /**
     * This method is called when map is ready, override it to tie your custom [MapControl] to the loaded map.
     * @param[map] Loaded map.
     */
    abstract fun attachToMap(map: Map)

    /**
     * This method is called when the control is detached from its window, override it to untie your custom [MapControl] from the loaded map.
     * @param[map] Currently loaded map.
     */
    abstract fun detachFromMap(map: Map)
}
