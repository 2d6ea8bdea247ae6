package map.widget

import android.animation.ValueAnimator
import android.view.View
import android.view.WindowManager

/** Moves an overlay window as the animated value changes: axis 0 sets its x, any other its y. */
class TranslationUpdateListener(
    private val params: WindowManager.LayoutParams,
    private val view: View,
    private val wm: WindowManager,
    private val axis: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        if (axis == 0) params.x = value else params.y = value
        wm.updateViewLayout(view, params)
    }
}
