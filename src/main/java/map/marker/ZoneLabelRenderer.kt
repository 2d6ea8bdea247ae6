/*
 * Renders a zone's title and subtitle as a rounded-corner label on the given background color.
 * render fills a ZoneMetaMarkerView, measures and lays it out against the display size, copies it
 * through snapshotView, and then masks the copy to rounded corners. canRender accepts every
 * polygon. createModel keys on the polygon info alone, so the cached label does not vary with
 * zoom.
 */
package map.marker

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.ViewGroup
import app.map.view.ZoneMetaMarkerView
import polygons.Demand
import mapicons.CacheKey
import ru.zennomex.driver.R

internal class ZoneLabelRenderer(
    private val context: Context
) : MapItemRenderer {

    override fun render(polygon: Demand, backColor: Int, zoom: Float): Bitmap {
        val title = polygon.info.title
        val subtitle = polygon.info.subtitle

        // Nothing to show without a title or subtitle
        if (title.isBlank() && subtitle.isBlank()) {
            // Returns a 1×1 ALPHA_8 bitmap so callers still receive a bitmap when both texts are
            // blank.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
        }

        val zoneMetaView = ZoneMetaMarkerView(context)
        zoneMetaView.setBackgroundColor(backColor)
        zoneMetaView.titleView.text = title
        zoneMetaView.subtitleView.text = subtitle

        val metrics = DisplayMetrics()
        // The renderer's context must be an Activity. Any other Context makes this cast throw
        // ClassCastException.
        val activity: Activity = (zoneMetaView.context as Activity)
        activity.windowManager.defaultDisplay.getMetrics(metrics)

        zoneMetaView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Raw pixel counts are passed directly as measure specs rather than built with
        // makeMeasureSpec. snapshotView uses the measured size, not the display-sized layout
        // bounds.
        zoneMetaView.measure(metrics.widthPixels, metrics.heightPixels)
        zoneMetaView.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        zoneMetaView.buildDrawingCache()
        val fullSizeBitmap = snapshotView(zoneMetaView)

        val cornerRadius = context.resources.getDimension(R.dimen.map_zone_label_corners_radius).toInt()

        // Clip the snapshot to rounded corners
        val roundedBitmap = Bitmap.createBitmap(fullSizeBitmap.width, fullSizeBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(roundedBitmap)
        val paint = Paint().apply {
            isAntiAlias = true
        }
        val rect = Rect(0, 0, fullSizeBitmap.width, fullSizeBitmap.height)
        val rectF = RectF(rect)
        // The rounded rectangle is drawn first as a mask. SRC_IN then keeps only the snapshot
        // pixels that fall inside it, which leaves the corners transparent.
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(fullSizeBitmap, 0f, 0f, paint)
        // The full-size snapshot is recycled after the copy, so only the rounded bitmap stays in
        // use.
        fullSizeBitmap.recycle()

        return roundedBitmap
    }

    override fun canRender(polygon: Demand): Boolean {
        return true
    }

    override fun createModel(request: MapItemRenderer.RenderRequest): CacheKey {
        return CacheKey(polygonMeta = request.polygon.info)
    }
}
