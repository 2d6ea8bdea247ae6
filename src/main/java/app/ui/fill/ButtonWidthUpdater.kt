/*
 * Listens to a ValueAnimator and copies each animated float into the button's clip width, so the
 * fill follows the animation.
 */
package app.ui.fill

import android.animation.ValueAnimator
import ru.zennomex.driver.wilhelm.design.system.buttons.FillingProgressButton

class ButtonWidthUpdater(
    private val button: FillingProgressButton
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast only works for animators built with ofFloat.
        button.clipLayout.clipWidth = animator.animatedValue as Float
    }
}
