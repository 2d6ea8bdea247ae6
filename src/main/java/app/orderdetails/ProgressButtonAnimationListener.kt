package app.orderdetails

import android.animation.Animator
import ru.zennomex.driver.wilhelm.design.system.component.GoToWithProgressButton

/**
 * Hides the button's progress view by setting its alpha to 0 when the animation is canceled.
 * Start, repeat and end do nothing, so an animation that finishes normally leaves the alpha
 * unchanged.
 */
public class ProgressButtonAnimationListener(val button: GoToWithProgressButton) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        button.progressView.alpha = 0.0F
    }

    override fun onAnimationStart(animation: Animator) {
        return Unit
    }

    override fun onAnimationRepeat(animation: Animator) {
        return Unit
    }

    override fun onAnimationEnd(animation: Animator) {
        return Unit
    }

}
