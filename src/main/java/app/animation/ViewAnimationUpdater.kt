/*
 * Applies each animation frame to one of twelve target types, chosen by the integer code each
 * constructor passes to the private primary constructor. onAnimationUpdate switches on that code
 * and casts the stored target back, so a code and its target must stay paired; only the
 * constructors set them. Most branches cast animatedValue to Float or Int, so the animator driving
 * a target must produce the type its branch expects or the cast throws.
 */
package app.animation

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.sheet2.SheetDimens
import app.ui.animation.AnimationViewModel
import app.ui.map.MapPanelAnimator
import kotlin.math.abs
import map.widget.FloatingDriverButton
import ru.zennomex.driver.core.ui.view.SliderView
import ru.zennomex.driver.feature.activeorder.presentation.delegate.ui.StartNavigatorButtonDelegate
import ru.zennomex.driver.map.implementation.view.WavesView
import ru.zennomex.driver.wilhelm.design.system.component.ArcProgressView
import ru.zennomex.driver.wilhelm.design.system.component.BubbleLoadingView
import ru.zennomex.driver.wilhelm.design.system.component.ButtonPageIndicator
import ru.zennomex.driver.wilhelm.design.system.component.CollapsibleCardView
import ru.zennomex.driver.wilhelm.design.system.component.DeliveryDetailsCardView
import ru.zennomex.driver.wilhelm.design.system.component.FieldEditText

// Each constructor fixes the kind of target the animated value is applied to.
class ViewAnimationUpdater private constructor(
    private val kind: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    constructor(slider: SliderView) : this(0, slider) {
    }

    constructor(delegate: StartNavigatorButtonDelegate) : this(1, delegate) {
    }

    constructor(driverButton: FloatingDriverButton) : this(2, driverButton) {
    }

    constructor(panelAnimator: MapPanelAnimator) : this(3, panelAnimator) {
    }

    constructor(wavesView: WavesView) : this(4, wavesView) {
    }

    constructor(viewModel: AnimationViewModel) : this(5, viewModel) {
    }

    internal constructor(arcProgressView: ArcProgressView) : this(6, arcProgressView) {
    }

    constructor(bubbleLoadingView: BubbleLoadingView) : this(7, bubbleLoadingView) {
    }

    constructor(pageIndicator: ButtonPageIndicator) : this(8, pageIndicator) {
    }

    constructor(collapsibleCardView: CollapsibleCardView) : this(9, collapsibleCardView) {
    }

    constructor(deliveryDetailsCardView: DeliveryDetailsCardView) : this(10, deliveryDetailsCardView) {
    }

    constructor(fieldEditText: FieldEditText) : this(11, fieldEditText) {
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Codes 0 to 10 have their own branch; code 11, set only by the FieldEditText constructor,
        // falls to else.
        when (kind) {
            0 -> {
                val slider = target as SliderView
                // The Float value goes in the slot where SliderAnimationEndListener puts
                // progressFraction; invalidate then redraws with the new bounds.
                slider.updateBounds(slider.width, slider.height, animator.animatedValue as Float)
                slider.invalidate()
            }
            1 -> {
                val delegate = target as StartNavigatorButtonDelegate
                delegate.button.translationY = animator.animatedValue as Float
            }
            2 -> {
                val driverButton = target as FloatingDriverButton
                driverButton.iconView.alpha = animator.animatedValue as Float
            }
            3 -> {
                val panelAnimator = target as MapPanelAnimator
                // Unlike the other branches, a non-Float value does not throw but counts as 0, the
                // fully shown position.
                val f = animator.animatedValue as? Float ?: 0f

                // At f = 0 both views sit in place with alpha 1; at f = 1 the selector moves up by
                // its background's height, the panel moves down by its own height, and both reach
                // alpha 0. abs makes alpha rise again for f above 1.
                with(panelAnimator.robotsSelectorContainer) {
                    translationY = -panelAnimator.robotsSelectorBackground.height * f
                    alpha = abs(f - 1)
                }

                with(panelAnimator.navigationPanel) {
                    translationY = height * f
                    alpha = abs(f - 1)
                }
            }
            4 -> {
                WavesView.onAnimationUpdate(target as WavesView, animator)
            }
            5 -> {
                val viewModel = target as AnimationViewModel
                // Uses elapsed play time in milliseconds, truncated to Int, rather than the
                // animated value.
                viewModel.progressMaxState.k(animator.currentPlayTime.toInt())
            }
            6 -> {
                val arcProgressView = target as ArcProgressView
                arcProgressView.progress = animator.animatedValue as Int
                arcProgressView.invalidate()
            }
            7 -> {
                val bubbleLoadingView = target as BubbleLoadingView
                bubbleLoadingView.activeRadius = animator.animatedValue as Int
                bubbleLoadingView.invalidate()
            }
            8 -> {
                val pageIndicator = target as ButtonPageIndicator
                // The same Float is passed with a first argument of 0 and then stored as
                // indicatorOffset.
                pageIndicator.updateIndicatorPosition(0, animator.animatedValue as Float)
                pageIndicator.indicatorOffset = animator.animatedValue as Float
            }
            9 -> {
                val collapsibleCardView = target as CollapsibleCardView
                // Inverts the fraction, so applyProgress goes from 1 to 0 as the animator plays
                // forward; 0.25 gives 0.75.
                collapsibleCardView.applyProgress(1f - animator.animatedFraction)
            }
            10 -> {
                val deliveryDetailsCardView = target as DeliveryDetailsCardView
                deliveryDetailsCardView.inputCodeButton.backgroundColor = animator.animatedValue as Int
                deliveryDetailsCardView.inputCodeButton.updateBackground()
            }
            else -> {
                val fieldEditText = target as FieldEditText
                // Reassigning the edited params below requests a new layout; changing their fields
                // alone would not.
                val params = fieldEditText.labelTextView.layoutParams as ConstraintLayout.LayoutParams
                // The animated value is a percentage that moves the label margin and shrinks its text.
                fieldEditText.labelTextView.layoutParams = params.apply {
                    val percent = animator.animatedValue as Int
                    val margin = SheetDimens.dpToPx(16)
                    // Interpolates from the 16dp margin at percent 0 to 85% of the edit text
                    // height at 100. For example, a 100 px height, a 40 px margin and percent 50
                    // give (85 − 40) × 0.5 + 40 = 62.5, which truncates to 62.
                    bottomMargin = (
                        ((0.85 * fieldEditText.mainInputEditText.height).toInt() - margin) * (percent / 100.0) +
                            margin
                        ).toInt()
                }
                fieldEditText.labelTextView.apply {
                    // Size runs from 18 sp at percent 0 to 14 sp at percent 100; percent 50 gives
                    // 16.
                    textSize = (18 - 4 * ((animator.animatedValue as Int) / 100.0)).toFloat()
                }
            }
        }
    }
}
