/*
 * Stacks ToastView children so that at most one toast exists per id and only the last-added one is
 * unlocked with running timers. showToast either refreshes a toast with a matching id, or locks
 * and pauses every current toast before adding and showing the new one, passing itself to show.
 * onDismissed removes the toast with the given id and unlocks and resumes the new top. Tap and
 * selection callbacks remove the view before forwarding to toastActionListener.
 */
package app.toast

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children

/**
 * Every child must be a ToastView, since the lookups cast each child unchecked.
 */
class ToastContainer(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ToastView.DismissListener, TapListener {

    var slotIndex = 0

    var toastActionListener: TapListener? = null

    override fun onViewAction(view: View, source: ToastView.HideReason) {
        removeView(view)
        toastActionListener?.onViewAction(view, source)
    }

    override fun onViewSelected(view: View) {
        removeView(view)
        toastActionListener?.onViewSelected(view)
    }

    override fun onSingleTap() {
        toastActionListener?.onSingleTap()
    }

    /**
     * An id with no matching child does nothing.
     */
    override fun onDismissed(id: String) {
        children.find {
            (it as ToastView).id == id
        }.also {toast ->
            toast?.let {
                removeView(it)
                // Skipping this on an empty container avoids calling last() with no children,
                // which would throw.
                if (childCount > 0) {
                    // The toast now on top gets unlocked and its timers resumed
                    children.last().let { lastView ->
                        (lastView as ToastView).let { topView ->
                            topView.isLocked = false
                            if (topView.viewSettings.duration == ToastView.Duration.TEMPORARY) {
                                topView.animatorSet?.resume()
                                topView.hideAnimator?.resume()
                            }
                        }
                    }

                }
            }
        }
    }


    fun showToast(toast: ToastView, message: String, actionName: String? , actionListener:  ToastView.ActionListener?) {
        // A duplicate id only refreshes the existing toast's message, so no view is added and no
        // lock changes.
        children.find {
            (it as ToastView).id == toast.id
        }.also { view: View? ->
            if (view == null) {
                // Toasts already shown are locked and their timers paused
                children.forEach {
                    (it as ToastView).let { child ->
                        child.isLocked = true
                        // Only temporary toasts are paused, matching which toasts onDismissed
                        // resumes.
                        if (child.viewSettings.duration == ToastView.Duration.TEMPORARY) {
                            child.animatorSet?.pause()
                            child.hideAnimator?.pause()
                        }
                    }
                }
                addView(toast)
                toast.show(message, this, actionName, actionListener)
            } else {
                (view as ToastView).refreshMessage(message)
            }
        }
    }
}
