/*
 * Animation listener for showing a view: runs onStart and then makes the view VISIBLE when the
 * animation begins. At its end, it runs onEnd before completing onFinish, which must be a d_2.a_2.
 */
package splash

import android.view.View
import android.view.animation.Animation
import lj.b_2
import tj.d_2

class ViewShowAnimationListener(
    private val onStart: () -> Unit,
    private val view: View,
    private val onEnd: () -> Unit,
    private val onFinish: b_2
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        onEnd.invoke()
        (onFinish as d_2.a_2).a()
    }

    override fun onAnimationStart(animation: Animation) {
        onStart.invoke()
        // Visibility is set at start so the view is on screen for the whole animation.
        view.visibility = View.VISIBLE
    }
}
