/*
 * Shows one status item at a time as a view that slides down from above, and replaces a shown item
 * by first sliding it up out of sight and detaching it. Both showItem and removeCurrentView cancel
 * running animations first. They then build 200 ms TRANSLATION_Y animators with a fast-out-slow-in
 * curve. The animator fields hold whatever is running so a later call can stop it, and taps on an
 * item go to clickListener with the item's action.
 */
package ru.zennomex.driver.wilhelm.design.system.component.statusinfo

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as b_2
import statusinfo.StatusAction
import statusinfo.StatusInfoData
import statusinfo.StatusInfoView
import statusinfo.StatusText

/**
 * Строка статуса: показывает [StatusInfoView] для [StatusInfoData], выдвигая его сверху
 */
internal class StatusInfoLayout constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    /**
     * Remove-then-show sequence, started when an item replaces one already shown.
     */
    private var setAnimator: AnimatorSet? = null
    var showAnimator: Animator? = null
    private var removeAnimator: Animator? = null

    var clickListener: ClickListener? = null

    internal fun showItem(newItem: StatusInfoData) {
        cancelAnimations()

        val newView = createItemView(newItem)

        // The old view slides out before the new one slides in. The new view is already attached
        // at this point, because createShowAnimator adds it while building the animator.
        if (childCount > 0) {
            setAnimator = AnimatorSet().apply {
                playSequentially(getRemoveCurrentViewAnimator(), createShowAnimator(newView))
                start()
            }
        } else {
            showAnimator = createShowAnimator(newView).apply {
                start()
            }
        }
    }

    /**
     * Listeners on each stored animator are removed before cancel, because cancel also reports an
     * end. For removeAnimator, this means neither its view removal nor the removeCurrentView
     * callback runs.
     */
    fun cancelAnimations() {
        showAnimator?.run {
            removeAllListeners()
            cancel()
        }
        removeAnimator?.run {
            removeAllListeners()
            cancel()
        }
        setAnimator?.run {
            removeAllListeners()
            cancel()
        }
    }

    private fun getRemoveCurrentViewAnimator(): Animator {
        // Takes the first child, which is the oldest because new views are appended. This throws
        // on an empty layout, so callers check childCount first.
        val currentView = children.iterator().next()

        return ObjectAnimator.ofFloat(currentView, TRANSLATION_Y, -currentView.height.toFloat()).apply {
            interpolator = b_2()
            duration = 200L
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        removeView(currentView)
                    }
                }
            )
        }
    }

    /**
     * With no child nothing runs and callback is never called. Callback also never runs if
     * cancelAnimations interrupts the animation.
     */
    internal fun removeCurrentView(callback: () -> Unit) {
        cancelAnimations()

        if (childCount > 0) {
            removeAnimator = getRemoveCurrentViewAnimator().apply {
                addListener(EndCallbackListener(callback))
                start()
            }
        }
    }

    fun createShowAnimator(newView: View): Animator {
        // The starting offset is the height in this layout's own layout params, not the new view's
        // height.
        newView.translationY = -layoutParams.height.toFloat()

        addView(newView)

        return ObjectAnimator.ofFloat(newView, TRANSLATION_Y, 0f).apply {
            interpolator = b_2()
            duration = 200L
        }
    }

    fun createItemView(data: StatusInfoData): View {
        val view = StatusInfoView(context)

        view.setText(when (val statusText = data.text) {
            is StatusText.Text -> statusText.text
            is StatusText.Resource -> resources.getString(statusText.resId)
        })
        view.setIcon(data.icon)
        view.setColor(data.color)

        // A tap does nothing when the item has no clickAction or no listener is set. The listener
        // is read at tap time, so it can be assigned after the view is created.
        view.setOnClickListener {
            data.clickAction?.let { clickListener?.onItemClick(it) }
        }

        return view
    }

    interface ClickListener {
        fun onItemClick(action: StatusAction)
    }

    private class EndCallbackListener(val callback: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            callback()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
