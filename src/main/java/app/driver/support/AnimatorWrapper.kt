package app.driver.support

import android.animation.Animator
import android.animation.TimeInterpolator

/**
 * An Animator that hands every call on to the one it wraps; RouteRevealTransition returns its
 * circular reveal through it.
 */
class AnimatorWrapper(private val animator: Animator) : Animator() {
    override fun getStartDelay(): Long = animator.startDelay

    override fun setStartDelay(startDelay: Long) {
        animator.startDelay = startDelay
    }

    override fun setDuration(duration: Long): Animator {
        animator.duration = duration
        return this
    }

    override fun getDuration(): Long = animator.duration

    override fun setInterpolator(value: TimeInterpolator?) {
        animator.interpolator = value
    }

    override fun isRunning(): Boolean = animator.isRunning

    override fun start() = animator.start()

    override fun cancel() = animator.cancel()

    override fun end() = animator.end()

    override fun addListener(listener: AnimatorListener) = animator.addListener(listener)

    override fun removeListener(listener: AnimatorListener) = animator.removeListener(listener)
}
