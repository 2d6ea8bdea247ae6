package animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Grows or shrinks the view's layout height from what it has when the animation starts to
 * [targetHeight] pixels.
 */
class ViewHeightAnimation(private val view: View, private val targetHeight: Int) : Animation() {

    private var startHeight = 0

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        startHeight = view.layoutParams.height.takeIf { it >= 0 } ?: height
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        view.layoutParams.height = startHeight + ((targetHeight - startHeight) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
