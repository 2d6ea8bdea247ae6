/*
 * Animates the change from the current StoriesView to one for the story in each emitted
 * StoryState. The outgoing view is detached from its callbacks, faded and shrunk together with the
 * background view, while the new view slides in from the side. The first emission has no view to
 * replace, so its view is created directly.
 */
package app.stories

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as b_2

class StoryTransition(val fragment: StoriesFragment) : (StoriesViewModel.StoryState) -> Unit {
    override fun invoke(showStoryAction: StoriesViewModel.StoryState) {
        val current = fragment.storiesView
        if (current != null) {
            current.setStoriesVisible(false)
            with(current) {
                // Detaching callbacks keeps the outgoing view from reporting progress, page
                // changes or finishes during the animation.
                interactionCallback = null
                onPageReadyCallback = NoOpStoryPairAction
                storyFinishedCallback = IgnoreInteractionAction
            }

            val holder = fragment.animatorHolder
            val next = fragment.createStoriesView(showStoryAction.story)

            // ShowNextStory slides in from the right, any other state from the left: with a width
            // of 1080 px the new view starts at 1080 or -1080.
            val forward = showStoryAction is StoriesViewModel.StoryState.ShowNextStory
            // The background is reset to its rest state so each transition animates it from the
            // same start.
            val preCurrent = fragment.backgroundView.apply {
                scaleX = 1f
                scaleY = 1f
                translationY = 0f
            }

            val nextTranslationX = if (forward) {
                current.width.toFloat()
            } else {
                current.width.toFloat() * -1
            }

            next.translationX = nextTranslationX

            // The outgoing view and the background move down by 3% of the current height, for
            // example 60 px for a height of 2000.
            val scaleY = current.height * 0.03f
            val animator = AnimatorSet().apply {
                val preCurrentAlpha =
                    ObjectAnimator.ofFloat(current, View.ALPHA, 0.5f)

                val preCurrentScaleX =
                    ObjectAnimator.ofFloat(current, View.SCALE_X, 0.94f)

                val preCurrentScaleY =
                    ObjectAnimator.ofFloat(current, View.SCALE_Y, 0.94f)

                val preCurrentTranslation =
                    ObjectAnimator.ofFloat(
                        current, View.TRANSLATION_Y,
                        scaleY
                    )

                val preStaticScaleX =
                    ObjectAnimator.ofFloat(preCurrent, View.SCALE_X, 0.94f)

                val preStaticScaleY =
                    ObjectAnimator.ofFloat(preCurrent, View.SCALE_Y, 0.94f)

                val preStaticTranslation =
                    ObjectAnimator.ofFloat(
                        preCurrent, View.TRANSLATION_Y,
                        scaleY
                    )

                val currentTranslation =
                    ObjectAnimator.ofFloat(next, View.TRANSLATION_X, 0f)

                duration = 300L
                interpolator = b_2()
                playTogether(
                    preCurrentAlpha,
                    preCurrentScaleX,
                    preCurrentScaleY,
                    preStaticScaleX,
                    preStaticScaleY,
                    preStaticTranslation,
                    preCurrentTranslation,
                    currentTranslation
                )

                // When the animation ends the listener receives the new view and hands it to
                // StoriesViewSwapper for this fragment.
                addListener(AnimationEndListener(StoriesViewSwapper(fragment), next))
            }
            animator.start()
            // Stored so onDestroyView can cancel it.
            holder.animator = animator
        } else {
            // With no view on screen the new view is shown at once, without animation.
            fragment.storiesView = fragment.createStoriesView(showStoryAction.story)
        }
    }
}
