/*
 * Finishes hiding a HideForeverDialog when its animation ends: the root view becomes invisible,
 * the optional hidden callback runs, then the view leaves the window.
 */
package mapwidget

import android.animation.Animator
import android.view.View

class DialogHideListener(
    private val dialog: HideForeverDialog
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        dialog.rootView.visibility = View.INVISIBLE
        // The callback runs while the view is still attached to the window.
        dialog.onHiddenCallback?.invoke()
        dialog.removeFromWindow()
    }

    /**
     * A cancelled Animator still calls onAnimationEnd afterwards, so hiding completes either way.
     */
    override fun onAnimationCancel(animation: Animator) {
        // do nothing
    }

    override fun onAnimationRepeat(animation: Animator) {
        // do nothing
    }
}
