/*
 * Provides a TextSwitcher whose incoming and outgoing text slide horizontally while fading, using
 * one shared FastOutSlowIn interpolator. The constructor applies DEFAULT_PARAMS.
 * setAnimationParams can be called later to rebuild both animations from new offsets and a new
 * duration, replacing the current in and out animations each time.
 */
package text2

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.TextSwitcher

class AnimatedTextSwitcher @JvmOverloads constructor(context: Context?,
                                                     set: AttributeSet? = null,
                                                     defStyleRes: Int = 0
) : TextSwitcher(context, set) {

    init {
        setAnimationParams(DEFAULT_PARAMS)
    }

    /**
     * The first argument is the starting X offset and the second the ending X offset, both as
     * fractions of the parent's width; Y stays at 0 throughout.
     */
    fun createTranslateAnimation(deltaX: Float, deltaY: Float): Animation {
        return TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, deltaX,
                Animation.RELATIVE_TO_PARENT, deltaY,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f
        )
    }

    fun setAnimationParams(params: AnimationParams) {
        val inAnimation = params.inOffsetPercent
        val inDuration = params.durationMs

        // Passing true makes the set's interpolator apply to both child animations, and the set's
        // duration is pushed to them as well, so translate and fade run in lockstep.
        val animInSet = AnimationSet(true)
        animInSet.interpolator = interpolator
        animInSet.duration = inDuration

        val flyInAnimation = createTranslateAnimation(inAnimation, 0f)
        val alphaAnimation = AlphaAnimation(0f, 1f)

        animInSet.addAnimation(flyInAnimation)
        animInSet.addAnimation(alphaAnimation)

        this.inAnimation = animInSet

        val outAnimation = params.outOffsetPercent
        val outDuration = params.durationMs

        val animOutSet = AnimationSet(true)
        animOutSet.interpolator = interpolator
        animOutSet.duration = outDuration

        // Starts at rest and ends at outOffsetPercent, the mirror of the incoming slide, which
        // ends at rest.
        val flyOutAnimation = createTranslateAnimation(0f, outAnimation)
        val alphaOutAnimation = AlphaAnimation(1f, 0f)

        animOutSet.addAnimation(flyOutAnimation)
        animOutSet.addAnimation(alphaOutAnimation)

        this.outAnimation = animOutSet
    }

    data class AnimationParams(val inOffsetPercent: Float,
                               val outOffsetPercent: Float,
                               val durationMs: Long)

    companion object {
        /**
         * With these values, text enters from 10% of the parent's width to the right and leaves
         * toward 10% to the left, each over 1000 ms.
         */
        val DEFAULT_PARAMS = AnimationParams(0.1f, -0.1f, 1000)
        val interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
    }
}
