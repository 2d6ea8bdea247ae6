/*
 * Renders port-queue polygons as marker bitmaps: a plane icon, plus the polygon title when zoomed
 * in, on a padded background tinted with the marker color. render builds a Subtitle1TextView
 * off-screen, measures and lays it out at its natural size, and then copies it into a bitmap
 * through snapshotView. createModel keys the result on the polygon info and the zoom, because
 * whether the title appears depends on zoom.
 */
package map.marker

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import app.sheet2.SheetDimens
import app.ui.util.UiHelpers.appendSpan
import app.ui.util.UiHelpers.setTextColorSafe
import polygons.Demand
import polygons.PolygonType
import androidx.core.content.ContextCompat
import mapicons.CacheKey
import orderfilter.ColorResources
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.Subtitle1TextView
import span.FixedWidthSpan

internal class AirportMarkerRenderer(
    private val context: Context
) : MapItemRenderer {

    override fun canRender(polygon: Demand): Boolean {
        return polygon.type == PolygonType.PORT_QUEUE
    }

    override fun render(polygon: Demand, backColor: Int, zoom: Float): Bitmap {
        val textView = Subtitle1TextView(context)
        textView.background =
            ContextCompat.getDrawable(textView.context, R.drawable.map_airport_marker_background)
        // Rebuilds the color with alpha forced to 255, so any alpha in backColor is dropped; for
        // example, 0x80FF0000 becomes opaque 0xFFFF0000.
        textView.backgroundTintList = ColorStateList.valueOf(
            Color.argb(
                255,
                backColor shr 16 and 255,
                backColor shr 8 and 255,
                backColor and 255
            )
        )

        // Draw the icon as an image span inside the text
        val stringBuilder = SpannableStringBuilder()
        val imageSize = SheetDimens.dpToPx(18)
        val drawableIcon = ColorResources.getTintedDrawable(
            context,
            R.drawable.wilhelm_plane,
            R.color.wilhelm_texts_primary_light_independent
        ).apply {
            setBounds(0, 0, imageSize, imageSize)
        }
        // The tinted drawable is first rasterized into an 18dp square bitmap, and that bitmap is
        // what the ImageSpan receives.
        val icon = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
        val iconCanvas = Canvas(icon)
        drawableIcon.isFilterBitmap = true
        drawableIcon.draw(iconCanvas)
        appendSpan(stringBuilder, ImageSpan(context, icon, ImageSpan.ALIGN_CENTER))

        // Show the title only above zoom 11 and when it is not blank
        val title = polygon.info.title
        // The test is strictly greater, so at exactly zoom 11 only the icon shows. A blank title
        // also skips the 4dp spacer.
        if (zoom > 11.0f && !title.isBlank()) {
            appendSpan(stringBuilder, FixedWidthSpan(SheetDimens.dpToPx(4)))
            stringBuilder.append(title)
        }
        textView.text = stringBuilder
        textView.setTextColorSafe(R.color.wilhelm_texts_primary_light_independent)

        val textPadding =
            textView.context.resources.getDimensionPixelSize(R.dimen.map_airport_marker_text_padding)
        textView.setPadding(textPadding, textPadding, textPadding, textPadding)

        // UNSPECIFIED in both directions lets the view take its unbounded content size. layout
        // then applies that measured size, which snapshotView reads for the bitmap dimensions.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)

        return snapshotView(textView)
    }

    override fun createModel(request: MapItemRenderer.RenderRequest): CacheKey {
        return CacheKey(polygonMeta = request.polygon.info, zoom = request.zoom)
    }
}
