/*
 * When the left-swipe hide animation ends, passes the toast id to the dismiss listener, then
 * reports a SWIPE hide and a selection to the callback.
 */
package app.toast

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SwipeLeftListener(val toastView: ToastView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        toastView.dismissListener?.onDismissed(toastView.id)
        toastView.callback?.onViewAction(toastView, ToastView.HideReason.SWIPE)
        toastView.callback?.onViewSelected(toastView)
    }
}
