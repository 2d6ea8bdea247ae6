/*
 * A single animator update listener that drives one of ten view animations, chosen by the
 * secondary constructor used to build it. Each constructor pairs a Kind with a target object, and
 * the primary constructor is private, so kind and target always match. On every frame,
 * onAnimationUpdate switches on kind, casts target back to its matching type and writes the
 * animator's current value or fraction into that target's properties. Each branch expects a
 * specific animator type: float, int, or any type when only the fraction is read.
 */
package animation

import android.animation.ValueAnimator
import android.view.View
import app.sheet2.RippleAnimator
import app.ui.map.MapPanelAnimator
import com.google.android.exoplayer2.ui.b_2
import ru.zennomex.driver.feature.activeorder.presentation.delegate.ui.StartNavigatorButtonDelegate
import ru.zennomex.driver.wilhelm.design.system.component.BubbleLoadingView
import ru.zennomex.driver.wilhelm.design.system.component.CollapsibleCardView
import ru.zennomex.driver.wilhelm.design.system.component.DeliveryDetailsCardView
import ru.zennomex.driver.wilhelm.design.system.component.ExpandableLayout
import ru.zennomex.driver.wilhelm.design.system.component.amount.RollingAmountView
import kotlin.math.abs

class ViewAnimatorUpdateListener private constructor(val kind: Kind, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {

    constructor(rippleAnimator: RippleAnimator) : this(Kind.RIPPLE, rippleAnimator)
    constructor(playerView: b_2) : this(Kind.VOLUME, playerView)
    constructor(mapPanelAnimator: MapPanelAnimator) : this(Kind.FLOATING_BUTTON, mapPanelAnimator)
    constructor(startNavigatorButtonDelegate: StartNavigatorButtonDelegate) :
        this(Kind.START_NAVIGATOR_BUTTON, startNavigatorButtonDelegate)

    /**
     * Any target passed in as a plain View lands here and is animated as a delivery control
     * button.
     */
    constructor(deliveryControlView: View) : this(Kind.DELIVERY_CONTROL_BUTTON, deliveryControlView)
    constructor(bubbleLoadingView: BubbleLoadingView) :
        this(Kind.BUBBLE_LOADING, bubbleLoadingView)
    constructor(view: CollapsibleCardView) : this(Kind.COLLAPSIBLE_CARD, view)
    constructor(view: DeliveryDetailsCardView) : this(Kind.DELIVERY_DETAILS_CARD, view)
    constructor(expandableLayout: ExpandableLayout) : this(Kind.EXPANDABLE_LAYOUT, expandableLayout)
    constructor(view: RollingAmountView) : this(Kind.ROLL_AMOUNT, view)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            Kind.RIPPLE -> {
                val view = target as RippleAnimator
                // The radius is interpolated from animatedFraction, not animatedValue, so the
                // animator's own value range does not matter: start 10, target 50 and fraction
                // 0.25 give 10 + 0.25 * 40 = 20.
                view.radius = animation.animatedFraction * (view.targetRadius - view.startRadius) + view.startRadius
                view.onFinished()
            }
            Kind.VOLUME -> {
                val playerView = target as b_2
                playerView.U = animation.animatedValue as Float?
                playerView.invalidate(playerView.a)
            }
            Kind.DELIVERY_CONTROL_BUTTON -> {
                val targetView = target as View
                // This is a non-null Float cast, so the animator must be a float animator or this
                // throws. One value drives scale and alpha together, so 0.5 gives half size at
                // half opacity.
                val scale = animation.animatedValue as Float
                targetView.scaleX = scale
                targetView.scaleY = scale
                targetView.alpha = scale
            }
            Kind.FLOATING_BUTTON -> {
                val mapPanelAnimator = target as MapPanelAnimator
                // A missing or non-float value falls back to 0, which is the fully shown position.
                // At 0.3, the selector container rises by 0.3 times the background height and
                // fades to 0.7. The navigation panel drops by 0.3 times its own height with the
                // same alpha. At 1, both are shifted by a full height and fully transparent.
                val translationUnits = animation.animatedValue as? Float ?: 0.0f
                with(mapPanelAnimator.robotsSelectorContainer) {
                    translationY = -mapPanelAnimator.robotsSelectorBackground.height * translationUnits
                    alpha = abs(translationUnits - 1.0f)
                }
                with(mapPanelAnimator.navigationPanel) {
                    translationY = translationUnits * height
                    alpha = abs(translationUnits - 1.0f)
                }
            }
            Kind.START_NAVIGATOR_BUTTON -> {
                // This local val shadows the target property for the rest of the branch.
                val target = target as StartNavigatorButtonDelegate
                val value: Float = animation.animatedValue as Float
                target.button.translationY = value
            }
            Kind.BUBBLE_LOADING -> {
                val bubbleLoadingView = target as BubbleLoadingView
                // This needs an int animator; the new radius is drawn only after the invalidate
                // below.
                bubbleLoadingView.secondaryRadius = animation.animatedValue as Int
                bubbleLoadingView.invalidate()
            }
            Kind.COLLAPSIBLE_CARD -> {
                val view = target as CollapsibleCardView
                // The card is driven by the 0..1 fraction, so any animator range works.
                view.applyProgress(animation.animatedFraction)
            }
            Kind.DELIVERY_DETAILS_CARD -> {
                val view = target as DeliveryDetailsCardView
                // The animated Int is used as a color. It is set first, and then updateBackground
                // is called so the button applies it.
                val value: Int = animation.animatedValue as Int
                view.inputCodeButton.setBackgroundColor(value)
                view.inputCodeButton.updateBackground()
            }
            Kind.EXPANDABLE_LAYOUT -> {
                val view = target as ExpandableLayout
                val value = animation.animatedValue as Int
                // The height is only written when it changes, but a layout pass is still requested
                // on every frame.
                if (value != view.expandableLayoutView.layoutParams.height) {
                    view.expandableLayoutView.layoutParams.height = value
                }
                view.expandableLayoutView.requestLayout()
            }
            Kind.ROLL_AMOUNT -> {
                val view = target as RollingAmountView
                // The rolling digits take the 0..1 fraction, and the redraw follows in the same
                // frame.
                view.rollingDigits.applyFraction(animation.animatedFraction)
                view.invalidate()
            }
        }
    }

    enum class Kind {
        RIPPLE,
        VOLUME,
        DELIVERY_CONTROL_BUTTON,
        FLOATING_BUTTON,
        START_NAVIGATOR_BUTTON,
        BUBBLE_LOADING,
        COLLAPSIBLE_CARD,
        DELIVERY_DETAILS_CARD,
        EXPANDABLE_LAYOUT,
        ROLL_AMOUNT
    }
}
