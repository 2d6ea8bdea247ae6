package app.sheet2

import android.graphics.Path
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin

/**
 * The outline of a rounded rectangle whose corners are superellipse arcs (|x|^n + |y|^n = r^n)
 * instead of circle arcs: the larger the factor, the squarer the corner.
 */
object SuperellipseShape {

    private const val STEPS_PER_CORNER = 16

    /**
     * The radius is clamped to half the shorter side; an empty size gives an empty path.
     */
    fun superellipse(width: Float, height: Float, radius: Int, factor: Double): Path {
        val path = Path()
        if (width <= 0f || height <= 0f) return path
        val r = min(radius.toFloat(), min(width, height) / 2)
        val exponent = 2.0 / factor
        // corner centers from the top right, clockwise; each corner sweeps a quarter turn
        val centers = arrayOf(
            floatArrayOf(width - r, r), floatArrayOf(width - r, height - r),
            floatArrayOf(r, height - r), floatArrayOf(r, r)
        )
        val startAngles = doubleArrayOf(-Math.PI / 2, 0.0, Math.PI / 2, Math.PI)
        for (corner in 0 until 4) {
            for (step in 0..STEPS_PER_CORNER) {
                val angle = startAngles[corner] + Math.PI / 2 * step / STEPS_PER_CORNER
                val c = cos(angle)
                val s = sin(angle)
                val x = centers[corner][0] + (r * sign(c) * abs(c).pow(exponent)).toFloat()
                val y = centers[corner][1] + (r * sign(s) * abs(s).pow(exponent)).toFloat()
                if (corner == 0 && step == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
        }
        path.close()
        return path
    }

    /** The same for a view's size in whole pixels. */
    fun superellipse(width: Int, height: Int, radius: Int, factor: Double): Path =
        superellipse(width.toFloat(), height.toFloat(), radius, factor)
}
