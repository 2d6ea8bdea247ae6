/*
 * Produces map bitmaps and caches them in one lazily created BitmapCache keyed by CacheKey.
 * Drawable resources are rasterized once at their intrinsic size. Polygon icons use the first
 * renderer in iconStrategies that accepts the polygon, fall back to the zone label renderer, and
 * are cached under a key that renderer builds.
 */
package mapicons

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.imageloading.BitmapCache
import map.marker.AirportMarkerRenderer
import map.marker.MapItemRenderer
import map.marker.ZoneLabelRenderer
import polygons.Demand

class MapIconFactory(private val context: Context) {

    /**
     * Holds only the airport renderer; the first renderer whose canRender returns true is used.
     */
    private val iconStrategies: Set<MapItemRenderer> = mutableSetOf<MapItemRenderer>().apply {
        add(AirportMarkerRenderer(context))
    }.toSet()
    private val defaultStrategy: ZoneLabelRenderer = ZoneLabelRenderer(context)

    private val iconCache by lazy { BitmapCache<CacheKey>() }

    /**
     * The key carries only the resource id, with zoom at its 0f default, so each drawable gets one
     * bitmap regardless of zoom.
     */
    fun loadResourceBitmap(@DrawableRes resId: Int) = iconCache.getOrPut(CacheKey(drawableResourceId = resId)) {
        // A null drawable from create ends in an IllegalStateException through error.
        VectorDrawableCompat.create(context.resources, resId, context.theme)?.let {
            it.toBitmap(
                width = it.intrinsicWidth,
                height = it.intrinsicHeight,
                config = Bitmap.Config.ARGB_8888
            )
        } ?: error("can't retrieve icon from resources")
    }

    fun getPolygonBitmap(polygon: Demand, iconSize: Int, zoom: Float): Bitmap {
        val strategy = iconStrategies.firstOrNull { it.canRender(polygon) } ?: defaultStrategy
        // The key comes from the chosen renderer's createModel over polygon and zoom only, so
        // iconSize does not affect which cached bitmap is returned.
        return iconCache.getOrPut(
            key = strategy.createModel(
                request = MapItemRenderer.RenderRequest(
                    polygon = polygon,
                    zoom
                )
            )
        ) {
            val result = strategy.render(
                polygon = polygon,
                backColor = iconSize,
                zoom = zoom
            )
            result
        }
    }
}
