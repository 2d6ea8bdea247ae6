/*
 * When the animation starts, makes the content view fully transparent and shifts it vertically by
 * the given offset. When the animation ends, removes the given view from the bottom sheet. The
 * content view and the removed view are separate references.
 */
package app.orderdetails

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView

class OrderDetailsAnimatorListener(
    private val bottomSheet: OrderDetailsBottomSheetView,
    private val viewToRemove: View,
    private val contentView: View,
    private val translationOffset: Float
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        contentView.alpha = 0f
        contentView.translationY = translationOffset
    }

    override fun onAnimationEnd(animation: Animator) {
        bottomSheet.removeView(viewToRemove)
    }
}
