/*
 * Animation listener for hiding a view: calls onStart when the animation begins, and at its end
 * makes the view INVISIBLE before completing onEnd, which must be a d_2.a_2.
 */
package splash

import android.view.View
import android.view.animation.Animation
import lj.b_2
import tj.d_2

class ViewHideAnimationListener(
    private val onStart: () -> Unit,
    private val view: View,
    private val onEnd: b_2
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        view.visibility = View.INVISIBLE
        (onEnd as d_2.a_2).a()
    }

    override fun onAnimationStart(animation: Animation) {
        onStart.invoke()
    }
}
