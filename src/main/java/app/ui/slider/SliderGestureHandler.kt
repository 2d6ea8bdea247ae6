/*
 * Turns gesture callbacks into slider movement. A scroll moves the thumb by the drag delta unless
 * a tap animation is running, and it cancels any running return animation first. Releasing snaps
 * the thumb to 0 or to the controller's maxOffset depending on touchProgress. A tap plays a 300 ms
 * bounce and is stored as currentAnimation, which later gestures check.
 */
package app.ui.slider

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import ru.zennomex.robotsselector.slider.SliderButton

@Suppress("MagicNumber")
class SliderGestureHandler(private val slider: SliderButton) : SliderScrollDetector.SliderGestureListener {

    override fun onScrolled(scrollDistanceX: Int) {
        if (slider.currentAnimation?.isRunning == true) return
        slider.returnAnimator?.run {
            if (isRunning) {
                cancel()
            }
        }
        // The new position is the current translationX plus the delta, e.g. 120 + (-15) = 105.
        val newThumbPosition = slider.thumb.translationX + scrollDistanceX
        slider.setOffset(newThumbPosition)
        slider.refreshState()
    }

    override fun onScrollEnd() {
        when {
            // A touchProgress below 50 snaps back to 0, while 50 or more runs to maxOffset; for
            // example, 49 returns and 50 completes.
            slider.touchProgress < 50 -> slider.animateThumb(slider.thumb.translationX, 0f)
            else -> slider.animateThumb(slider.thumb.translationX, slider.sliderButtonController.maxOffset.toFloat())
        }
    }

    override fun onScrollStart() {
        slider.scrollStartListener?.invoke()
    }

    override fun onTap() {
        // Taps are ignored while any slider animator runs, so bounces never stack.
        val thumbAnimator = slider.animators().any { it?.isRunning == true }
        if (thumbAnimator) return

        // Runs 0 → 255 → 0, so the value ends where it started.
        val returnAnimation = ValueAnimator.ofInt(0, 255, 0).apply {
            addUpdateListener(SliderAnimatorUpdateListener(slider, 1))
        }
        val fadingIconAnimator = with(slider.sliderTargetController) {
            // Goes from startValue to peakValue and back.
            ValueAnimator.ofFloat(startValue, peakValue, startValue).apply {
                addUpdateListener(SliderMultiAnimatorUpdateListener(slider, 2))
            }
        }
        // The fading icon dips from full opacity to transparent and back.
        val fadingIconAlphaAnimator = ObjectAnimator.ofFloat(slider.fadingIcon, View.ALPHA, 1f, 0f, 1f)

        val animator = AnimatorSet().apply {
            // An AnimatorSet duration applies to every child, so all four animations last 300 ms.
            duration = 300L
            playTogether(slider.thumbAnimator(), returnAnimation, fadingIconAnimator, fadingIconAlphaAnimator)
            addListener(SliderAnimationListener(slider))
        }
        animator.start()
        // While this animation runs, onScrolled returns early and drags are ignored.
        slider.currentAnimation = animator
    }
}
