/*
 * Passes its stored view to the callback when an animation ends; start, cancel and repeat events
 * do nothing.
 */
package app.stories

import android.animation.Animator
import ru.zennomex.driver.feature.stories.presentation.ui.StoriesView

internal class AnimationEndListener(
    private val callback: (StoriesView) -> Unit,
    private val view: StoriesView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = callback(view)
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
