package interpolation

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos

/**
 * The easing of a color change: it starts and ends slowly and is fastest halfway.
 */
class ColorInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float =
        (cos((input + 1) * PI) / 2.0 + 0.5).toFloat()
}
