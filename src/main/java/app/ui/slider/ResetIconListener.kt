/*
 * Swaps slider content around an animation. At the start, it clears the secondary icon and loads
 * fromContent's icon model and both tints into the controller. At the end, it resets the offset to
 * 0, refreshes state, installs toContent's old secondary icon, and restores the primary view and
 * thumb to full opacity. It also hides the secondary view.
 */
package app.ui.slider

import android.animation.Animator
import android.view.View
import ru.zennomex.robotsselector.slider.SliderButton

class ResetIconListener(
    private val slider: SliderButton,
    private val fromContent: SliderContent,
    private val toContent: SliderContent
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        slider.secondaryIcon = null
        slider.sliderButtonController.run {
            // The !! throws if fromContent has no secondaryIcon.
            iconModel = fromContent.secondaryIcon!!
            startTint = fromContent.primaryIconColor
            endTint = fromContent.secondaryIconColor
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        slider.run {
            setOffset(0f)
            refreshState()
            secondaryIcon = toContent.oldSecondaryIcon
            primaryView.alpha = 1f
            thumb.alpha = 1f
            secondaryView.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // no op
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no op
    }
}
