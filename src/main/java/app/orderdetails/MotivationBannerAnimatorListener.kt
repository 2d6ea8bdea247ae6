package app.orderdetails

import android.animation.Animator
import android.view.View
import ru.zennomex.driver.wilhelm.design.system.component.MotivationChangeBanner

class MotivationBannerAnimatorListener(
    val banner: MotivationChangeBanner,
    val state: MotivationChangeBanner.BannerData
) : Animator.AnimatorListener {

    /**
     * The final progress is set only when the animation ends; the banner then hides after
     * DISPLAY_DURATION_MS.
     */
    override fun onAnimationEnd(animation: Animator) {
        banner.arcProgress.setProgress(state.valueAfter)
        banner.postDelayed({ banner.hide() }, MotivationChangeBanner.DISPLAY_DURATION_MS)
    }

    /**
     * Visibility and isBannerShown are set at the start so the banner shows while it animates.
     */
    override fun onAnimationStart(animation: Animator) {
        banner.apply {
            visibility = View.VISIBLE
            isBannerShown = true
        }
    }

    /**
     * A cancelled animation neither sets progress nor schedules the hide.
     */
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
