/*
 * When the animation ends, removes every update and lifecycle listener from the fragment's
 * animator, this one included, so the next run starts without earlier listeners.
 */
package app.chat.callbacks

import android.animation.Animator
import ru.zennomex.driver.map.MapFragment

class MarkerAnimatorListener(private val mapFragment: MapFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        with(mapFragment.animator) {
            removeAllUpdateListeners()
            removeAllListeners()
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
