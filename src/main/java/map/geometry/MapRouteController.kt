/*
 * Takes a ZoomCommand through setPlan and a MapScale through setMode, and exposes MapPaddingData
 * through observe.
 */
package map.geometry

import app.map.model.MapScale
import app.map.model.ZoomCommand
import app.map.ui.MapPaddingData
import lj.o_2

interface MapRouteController {
    fun setPlan(zoomCommand: ZoomCommand)
    fun setMode(navOrSearch: MapScale)
    fun observe(): o_2<MapPaddingData>
}
