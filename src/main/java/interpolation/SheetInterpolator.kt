package interpolation

import android.view.animation.Interpolator

/**
 * The bottom sheet's default easing: the sheet starts fast and slows to a stop at its resting
 * offset (a cubic ease-out).
 */
class SheetInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val rest = 1f - input
        return 1f - rest * rest * rest
    }
}
