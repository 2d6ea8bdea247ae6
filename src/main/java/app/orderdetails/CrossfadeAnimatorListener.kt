/*
 * Crossfades two views from the animator's value dy, which runs from 0 to maxTranslation.
 */
package app.orderdetails

import android.animation.ValueAnimator
import android.view.View

class CrossfadeAnimatorListener(
    val animator: ValueAnimator,
    val maxTranslation: Float,
    val oldContent: View,
    val newContent: View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animator.animatedValue as Float).also { dy ->
            oldContent.translationY = dy
            (dy / maxTranslation).also { alpha ->
                oldContent.alpha = 1 - alpha
                // For example, with maxTranslation 100 and dy 25, the old alpha is 0.75, the new
                // alpha is 0.25, and the new translationY is 75.
                newContent.alpha = alpha
            }
            newContent.translationY = maxTranslation - dy
        }
    }
}
