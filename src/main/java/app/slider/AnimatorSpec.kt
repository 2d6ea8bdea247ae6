/*
 * Pairs an Animator with the start and end values it animates between.
 */
package app.slider

import android.animation.Animator

data class AnimatorSpec(val animator: Animator, val startValue: Float, val endValue: Float)
