/*
 * Runs one ValueAnimator at a time over the map navigation panel and robots selector views, from 1
 * to 0 in hide and from 0 to 1 in show. Each run first cancels the previous animator, hands
 * per-frame values to an update listener built on this instance, and calls the caller's callbacks
 * from animator listeners. When the view is attached at construction, a detach listener cancels
 * the running animation once the view leaves its window.
 */
package app.ui.map

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.core.view.ViewCompat
import animation.ViewAnimatorUpdateListener
import app.animation.ViewAnimationUpdater
import app.dispatch3.DispatchRunnable
import ru.zennomex.driver.R

class MapPanelAnimator(view: View, private val onVisibilityChanged: (Boolean) -> Unit) {

    private val mapButtonsLayout = view.findViewById<ViewGroup>(R.id.mapNavigationButtonsLayout)
    val navigationPanel: View = view.findViewById(R.id.navigationPanel)
    val robotsSelectorContainer: View = view.findViewById(R.id.robotsSelectorContainer)
    val robotsSelectorBackground: View =
        view.findViewById(R.id.robotsSelectorContainerBackground)

    private var animator: Animator? = null
    /**
     * Starts true; within this class only HideOnEndListener changes it, setting it false.
     */
    @JvmField var visible = true

    init {
        if (!ViewCompat.isAttachedToWindow(view)) {
            cancelAnimator()
        } else {
            view.addOnAttachStateChangeListener(DetachListener(view, this))
        }
    }

    private class DetachListener(private val attachedView: View, private val panel: MapPanelAnimator) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
        }

        override fun onViewDetachedFromWindow(view: View) {
            // Removes itself so it acts once, then stops any running animation.
            attachedView.removeOnAttachStateChangeListener(this)
            panel.cancelAnimator()
        }
    }

    /**
     * Runs hide's onEnd when the animation ends; a cancel through cancelAnimator never reaches it
     * because listeners are removed first.
     */
    private class AnimationEndListener(
        private val onEnd: (() -> Unit)?
    ) : Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
            onEnd?.let { f -> f() }
        }

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }
    }

    private class AnimationStartListener(private val onStart: (() -> Unit)?, private val panel: MapPanelAnimator) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // The delay is read from the animator, 100 ms for hide, so the posted DispatchRunnable
            // runs that long after this callback and after onStart.
            val delay = animation.startDelay
            onStart?.let { f -> f() }
            panel.mapButtonsLayout.postDelayed(DispatchRunnable(panel), delay)
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }
    }

    private class HideOnEndListener(private val onEnd: (() -> Unit)?, private val panel: MapPanelAnimator) : Animator.AnimatorListener {
        /**
         * Runs onEnd first, then sets the three panel views to GONE and clears visible.
         */
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.let { f -> f() }
            panel.robotsSelectorBackground.visibility = View.GONE
            panel.robotsSelectorContainer.visibility = View.GONE
            panel.navigationPanel.visibility = View.GONE
            panel.visible = false
        }

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }
    }

    /**
     * Listeners are removed before cancel because cancel also reports an end, which would
     * otherwise run the old animation's onEnd callbacks.
     */
    private fun cancelAnimator() {
        animator?.let { a -> a.removeAllListeners() }
        animator?.let { a -> a.cancel() }
    }

    /**
     * Waits 100 ms before animating; onAfterStart runs from the start listener and onEnd when the
     * animation ends.
     */
    fun hide(duration: Long, onAfterStart: (() -> Unit)?, onEnd: (() -> Unit)?) {
        onVisibilityChanged.invoke(true)
        cancelAnimator()
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            // Cubic ease-in-out curve with symmetric control points, the same in both directions.
            interpolator = PathInterpolator(0.65f, 0.00f, 0.35f, 1.00f)
            this.duration = duration
            startDelay = 100L
            addUpdateListener(ViewAnimatorUpdateListener(this@MapPanelAnimator))
            addListener(AnimationStartListener(onAfterStart, this@MapPanelAnimator))
            addListener(AnimationEndListener(onEnd))
            start()
        }
    }

    /**
     * No start delay and no start callback here; onEnd goes to HideOnEndListener.
     */
    fun show(duration: Long, onEnd: (() -> Unit)?) {
        onVisibilityChanged.invoke(false)
        cancelAnimator()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = PathInterpolator(0.65f, 0.00f, 0.35f, 1.00f)
            this.duration = duration
            addUpdateListener(ViewAnimationUpdater(this@MapPanelAnimator))
            addListener(HideOnEndListener(onEnd, this@MapPanelAnimator))
            start()
        }
    }
}
