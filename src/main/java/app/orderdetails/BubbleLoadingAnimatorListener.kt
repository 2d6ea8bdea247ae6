/*
 * Advances the loading view's bubble index each time an animation run ends and restarts its
 * animator set, so the animation keeps looping.
 */
package app.orderdetails

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import ru.zennomex.driver.wilhelm.design.system.component.BubbleLoadingView

class BubbleLoadingAnimatorListener(
    private val loadingView: BubbleLoadingView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        with(loadingView) {
            index = index + 1
            prevIndex = index - 1
            // Index cycles 0, 1, 2 while prevIndex keeps the old value; e.g. index 2 becomes 3,
            // prevIndex becomes 2, then index wraps to 0.
            if (index >= 3) {
                index = 0
            }
            if (prevIndex < 0) {
                prevIndex = 2
            }

            animatorSet.start()
        }
    }
}
