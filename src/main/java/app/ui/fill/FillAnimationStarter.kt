/*
 * Starts a fill animation once the button has been laid out. It reads the measured clip width and
 * animates the clip linearly from a fraction of that width up to the full width. Each frame goes
 * to ButtonWidthUpdater, and the animator is kept on the button.
 */
package app.ui.fill

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import ru.zennomex.driver.wilhelm.design.system.buttons.FillingProgressButton

class FillAnimationStarter(
    private val button: FillingProgressButton,
    private val startFraction: Float,
    private val durationMillis: Long
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first makes this fire for one layout pass only.
        view.removeOnLayoutChangeListener(this)

        val buttonWidth = button.clipLayout.width.toFloat()

        // Example: width 200 and fraction 0.25 start the clip at 50.
        val startWidth = buttonWidth * startFraction
        ValueAnimator.ofFloat(startWidth, buttonWidth).apply {
            duration = durationMillis
            interpolator = LinearInterpolator()
            addUpdateListener(ButtonWidthUpdater(button))
            start()

            button.fillAnimator = this
        }
    }
}
