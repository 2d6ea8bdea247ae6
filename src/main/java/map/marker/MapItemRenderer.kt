/*
 * Defines the renderer contract. canRender filters the polygons a renderer accepts, render
 * produces the marker bitmap for a color and zoom, and createModel builds the cache key for a
 * render request.
 */
package map.marker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import polygons.Demand
import mapicons.CacheKey

internal interface MapItemRenderer {

    fun canRender(polygon: Demand): Boolean
    fun render(polygon: Demand, backColor: Int, zoom: Float): Bitmap
    fun createModel(request: RenderRequest): CacheKey

    // Draws the already measured view into a new bitmap of its measured size
    fun snapshotView(view: View): Bitmap {
        // Bitmap.createBitmap throws IllegalArgumentException when the width or height is zero, so
        // the view must be measured before this call.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    class RenderRequest(
        val polygon: Demand,
        val zoom: Float
    )
}
