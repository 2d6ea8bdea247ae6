/*
 * Chains the given animation handles into one AnimatorSet that plays them one after another,
 * exposed as a single handle.
 */
package ride.order.state

import android.animation.AnimatorSet
import android.annotation.SuppressLint

@SuppressLint("Recycle")
class AnimationSequence(
    animations: List<AnimationHandle>,
    override val animator: AnimatorSet = AnimatorSet(),
) : AnimatorAnimationHandle(
    animator, 0f, 0f
) {

    init {
        // Each element is cast to AnimatorAnimationHandle, so any other AnimationHandle
        // implementation throws ClassCastException at construction.
        animator.playSequentially(
            animations.map { (it as AnimatorAnimationHandle).animator }
        )
    }
}
