/*
 * Starts the looping Lottie status animation when a status icon's scale-up finishes, but only if
 * that icon belongs to the current status. For earlier or later stages, the static drawable set
 * before the scale-up stays in place.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.view.animation.Animation
import com.airbnb.lottie.LottieAnimationView

class OrderStatusAnimationEndListener(
    private val currentStatus: OrderStatusView.OrderStatus2,
    private val iconStatus: OrderStatusView.OrderStatus2,
    private val statusView: OrderStatusView,
    private val animationView: LottieAnimationView,
    private val animationRes: Int,
    private val tintColor: Int?,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit
    override fun onAnimationRepeat(animation: Animation) = Unit
    override fun onAnimationEnd(animation: Animation) {
        if (currentStatus == iconStatus) {
            statusView.setupAnimation(animationView, animationRes, tintColor)
        }
    }
}
