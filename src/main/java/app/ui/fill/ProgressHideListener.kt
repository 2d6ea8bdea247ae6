/*
 * Hides a progress view when an Animation finishes and then invokes the view's onHideAnimationEnd
 * callback. Start and repeat events are ignored.
 */
package app.ui.fill

import android.view.View
import android.view.animation.Animation
import ru.zennomex.driver.wilhelm.design.system.buttons.ProgressView

class ProgressHideListener(
    private val view: ProgressView
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        // GONE is set before the callback, so the callback sees a hidden view.
        view.visibility = View.GONE
        view.onHideAnimationEnd.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
