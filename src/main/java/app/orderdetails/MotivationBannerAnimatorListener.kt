package app.orderdetails

import android.animation.Animator
import android.view.View
import app.dispatch3.DispatchRunnable
import ru.zennomex.driver.wilhelm.design.system.component.MotivationChangeBanner

class MotivationBannerAnimatorListener(
    val banner: MotivationChangeBanner,
    val state: MotivationChangeBanner.BannerMessage
) : Animator.AnimatorListener {

    /**
     * The final progress is set only when the animation ends; DispatchRunnable is then posted on
     * the banner after DISPLAY_DURATION_MS.
     */
    override fun onAnimationEnd(animation: Animator) {
        banner.arcProgress.setProgress(state.progress)
        banner.postDelayed(
            DispatchRunnable(banner),
            MotivationChangeBanner.DISPLAY_DURATION_MS
        )
    }

    /**
     * Visibility and isShowing are set at the start so the banner shows while it animates.
     */
    override fun onAnimationStart(animation: Animator) {
        banner.apply {
            visibility = View.VISIBLE
            isShowing = true
        }
    }

    /**
     * A cancelled animation neither sets progress nor schedules DispatchRunnable.
     */
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
