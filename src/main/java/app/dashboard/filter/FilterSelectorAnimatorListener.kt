/*
 * Makes every child of the selector's filter type layout clickable as soon as an animation starts,
 * while cancel, end and repeat do nothing.
 */
package app.dashboard.filter

import android.animation.Animator
import ru.zennomex.driver.feature.dashboard.impl.ui.filter.view.filtertypeselector.OrderHistoryFilterSelector

class FilterSelectorAnimatorListener(
    private val selector: OrderHistoryFilterSelector
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        val layout = selector.filterTypesLayout
        // The children are counted when the animation starts, so views added later stay as they
        // are.
        for (i in 0 until layout.childCount) {
            layout.getChildAt(i).isClickable = true
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
