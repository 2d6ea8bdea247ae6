package app.spin

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

/**
 * Прокручивает список партнёров на разницу между текущим и предыдущим значением анимации.
 */
class PartnerScrollListener(
    private val owner: GardaVioFragment,
    private val previousOffset: Ref.IntRef,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val offset = animation.animatedValue as Int
        // scrollBy is relative, so only the change since the last frame is applied. Example:
        // values 40 then 70 scroll 30 pixels.
        owner.partnersRecyclerView?.scrollBy(offset - previousOffset.element, 0)
        previousOffset.element = offset
    }
}
