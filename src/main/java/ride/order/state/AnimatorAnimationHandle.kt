/*
 * Adapts an Android Animator to AnimationHandle. Start, cancel, delay, duration and running state
 * read through to the animator on every call, while the start and end values stay fixed from
 * construction. Each listener method registers its own AnimatorListener that forwards exactly one
 * callback to the given lambda and ignores the rest.
 */
package ride.order.state

import android.animation.Animator

/**
 * Because animator is open, a subclass that overrides it changes which animator every member here
 * reads and controls.
 */
open class AnimatorAnimationHandle(
        open val animator: Animator,
        override val startValue: Float,
        override val endValue: Float
) : AnimationHandle {

    override fun start() = animator.start()

    override fun cancel() = animator.cancel()

    override val startDelay: Long
        get() = animator.startDelay

    override val duration: Long
        get() = animator.duration

    override val isRunning: Boolean
        get() = animator.isRunning

    /**
     * Each call adds another listener and nothing here removes one, so repeated calls run the
     * lambda once per registration.
     */
    override fun addStartListener(start: () -> Unit) =
            animator.addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) {}

                        override fun onAnimationEnd(animator: Animator) {}

                        override fun onAnimationCancel(animator: Animator) {}

                        // Inside this object, start() resolves to the lambda parameter rather than
                        // this handle's own start method.
                        override fun onAnimationStart(animator: Animator) = start()
                    }
            )

    override fun addEndListener(end: () -> Unit) {
        animator.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {}

                    // Android also calls onAnimationEnd after a cancel, so end lambdas run on
                    // cancellation too, after any cancel lambdas.
                    override fun onAnimationEnd(animator: Animator) = end()

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationStart(animator: Animator) {}
                }
        )
    }

    override fun addCancelListener(cancel: () -> Unit) {
        animator.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {}

                    override fun onAnimationEnd(animator: Animator) {}

                    override fun onAnimationCancel(animator: Animator) = cancel()

                    override fun onAnimationStart(animator: Animator) {}
                }
        )
    }
}
