/*
 * Holds the map padding for a route controller and recomputes its right edge whenever the scale
 * mode or zoom level changes. setMode stores the mode and hands the new padding to stateSubject,
 * which observe() wraps for readers. setPlan only stores a zoom level and reapplies the remembered
 * mode, so padding changes on a plan only after setMode has been called once.
 */
package app.chat.insets

import app.map.model.MapScale
import app.map.model.ZoomCommand
import app.map.ui.MapPaddingData
import dimens.Dimens
import map.geometry.MapRouteController

class ChatInsetsHolder : MapRouteController {
    private val stateSubject = jk.a_2<MapPaddingData>()
    private var zoomLevel = 0
    private var padding = MapPaddingData(0, Dimens.dpToPx(16), 0, 0)
    private var currentMode: MapScale? = null

    override fun setPlan(plan: ZoomCommand) {
        // The plan is cast to ZoomCommand.ZoomLevelCommand, so any other kind of command throws
        // ClassCastException here.
        zoomLevel = (plan as ZoomCommand.ZoomLevelCommand).level
        currentMode?.let { setMode(it) }
    }

    override fun setMode(mode: MapScale) {
        val scaleValue = when (mode) {
            is MapScale.FixedScale -> mode.value
            is MapScale.RangeScale -> mode.value + zoomLevel
        }
        // Only the right padding changes; the 16 dp start value and the other edges are kept.
        // Example: RangeScale value 10 at zoom level 3 gives 8 dp in pixels plus 13, while
        // FixedScale value 10 gives 8 dp in pixels plus 10, whatever the zoom.
        padding = padding.copy(rightPadding = Dimens.dpToPx(8) + scaleValue)
        stateSubject.f(padding)
        currentMode = mode
    }

    override fun observe(): lj.o_2<MapPaddingData> = xj.f0_2(stateSubject.u())
}
