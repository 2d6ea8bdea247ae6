/*
 * Callback that is handed a MapStateView whenever an implementer's onChange is called.
 */
package map.geometry

import mapview.MapStateView

interface MapChangeListener {
    fun onChange(state: MapStateView)
}
