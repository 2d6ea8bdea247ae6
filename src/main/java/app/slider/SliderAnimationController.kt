/*
 * Turns scroll and tap gestures into slider movement, animations and listener calls. A scroll
 * moves the thumb by the distance and refreshes progress. Ending a scroll animates to the start or
 * to sliderConfig.endPosition. A tap starts a 200 ms pending animation; while it or
 * translateAnimator runs, the matching gestures are ignored.
 */
package app.slider

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton

internal class SliderAnimationController(private val slider: WilhelmSliderButton) :
    ScrollGestureListener.ScrollCallbacks {

    override fun onDisabledTap() {
        slider.listener?.onDragFinished()
    }

    override fun onScrollStart() {
        slider.listener?.onPressed()
    }

    override fun onScrollBy(distance: Int) {
        if (slider.pendingAnimator?.isRunning == true) return
        with(slider) {
            setSliderOffset(slider.translationX + distance)
            updateProgress()
        }
    }

    override fun onScrollEnd() {
        with(slider) {
            if (translateAnimator?.isRunning == true) return
            // Progress 50 is the snap threshold: at 49 the thumb returns to 0, and at 50 it goes
            // to the end position.
            if (progress < 50) {
                animateTranslationX(slider.translationX, 0f)
            } else {
                animateTranslationX(slider.translationX, sliderConfig.endPosition.toFloat())
            }
        }
    }

    override fun onTap() {
        if (slider.translateAnimator?.isRunning == true) return
        if (slider.pendingAnimator?.isRunning == true) return
        with(slider) {
            animatePendingStateStart(this)
            listener?.onDragStarted()
        }
    }

    private fun animatePendingStateStart(slider: WilhelmSliderButton) {
        with(slider) {
            // The thumb's translation passes through DEFAULT_TARGET_SIZE and back to 0. Mode 1
            // makes the listener set slider.slider.translationX directly instead of the offset.
            val thumbAnimator =
                ValueAnimator.ofFloat(this.slider.translationX, WilhelmSliderButton.DEFAULT_TARGET_SIZE, 0f).apply {
                    this.addUpdateListener(
                        SliderThumbAnimatorListener(slider, 1)
                    )
                }
            val trackAnimator = ValueAnimator.ofFloat(
                sliderTarget.width.toFloat(),
                WilhelmSliderButton.MAX_TARGET_SIZE,
                sliderTargetConfig.minValue
            ).apply {
                this.addUpdateListener(
                    SliderTrackAnimatorListener(slider, 1)
                )
            }
            pendingAnimator = AnimatorSet().apply {
                playTogether(thumbAnimator, trackAnimator)
                duration = 200L
                start()
            }
        }
    }


}
