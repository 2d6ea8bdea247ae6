package app.bottomsheet

import android.animation.ValueAnimator

/**
 * Animation update listener of a [BottomSheetFragment]: kind 0 forwards the update to the fragment,
 * any other kind tints the outside touch area with the animated color.
 */
class BottomSheetAnimatorListener : ValueAnimator.AnimatorUpdateListener {

    private val kind: Int
    private val owner: BottomSheetFragment

    /**
     * kind is not checked, so any value other than 0 takes the tint branch.
     */
    constructor(owner: BottomSheetFragment, kind: Int) {
        this.kind = kind
        this.owner = owner
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (this.kind) {
            0 -> {
                owner.forwardModalAnimationUpdate(animator)
            }
            else -> {
                // animatedValue must be an Int color, as from ValueAnimator.ofArgb, or the cast
                // throws.
                val touchOutside = this.owner.touchOutside
                // Set the background color of the outside view
                touchOutside.setBackgroundColor(animator.animatedValue as Int)
            }
        }
    }
}
