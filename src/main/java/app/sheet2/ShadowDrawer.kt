package app.sheet2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.core.graphics.ColorUtils

/**
 * Draws a soft shadow by hand, for canvases without shadow layers: edge strips filled with a
 * linear gradient and quarter rings at the corners filled with a radial gradient, both fading from
 * the shadow color to transparent.
 */
class ShadowDrawer {

    /** The gradient's colors for a shadow color: full, half and no alpha. */
    fun shadowColors(color: Int): IntArray = intArrayOf(
        color,
        ColorUtils.setAlphaComponent(color, Color.alpha(color) / 2),
        ColorUtils.setAlphaComponent(color, 0)
    )

    /**
     * Draws the strip rect (reaching out along -x, running along +y) at (x, y), turned clockwise by
     * position quarter turns:
     * 0 left edge, 1 top, 2 right, 3 bottom.
     */
    fun drawEdge(canvas: Canvas, paint: Paint, rect: RectF, x: Float, y: Float, position: Int) {
        val saveCount = canvas.save()
        canvas.translate(x, y)
        canvas.rotate(90f * position)
        canvas.drawRect(rect, paint)
        canvas.restoreToCount(saveCount)
    }

    /**
     * Draws the quarter ring of the given radius around the corner center (x, y): position 0
     * bottom right, 1 bottom left, 2 top left, 3 top right.
     */
    fun drawCorner(canvas: Canvas, paint: Paint, path: Path, x: Float, y: Float, radius: Float, position: Int) {
        val saveCount = canvas.save()
        canvas.translate(x, y)
        canvas.rotate(90f * position)
        path.reset()
        path.moveTo(0f, 0f)
        path.arcTo(RectF(-radius, -radius, radius, radius), 0f, 90f)
        path.close()
        canvas.drawPath(path, paint)
        canvas.restoreToCount(saveCount)
    }

    companion object {
        @JvmField
        val DEFAULT = ShadowDrawer()

        /** Where the corners' radial gradient colors stand: at the center, halfway and at the rim. */
        @JvmField
        val gradientStops = floatArrayOf(0f, 0.5f, 1f)

        /** The same stops for the edges' linear gradients. */
        @JvmField
        val gradientOffsets = floatArrayOf(0f, 0.5f, 1f)
    }
}
