/*
 * Binds a slider button to a ChangeOrderStatusButtonModel. updateFromModel turns the model into a
 * show or hide request for the SliderAnimationScheduler, then applies the enabled state, label,
 * loading and touch blocking. The scheduler's factories build unstarted animators from the button,
 * so the scheduler decides when they start. Its callbacks feed analytics and record the running
 * hide in currentAnimation, and a model change during that hide waits until the hide's end
 * callback calls updateFromModel again.
 */
package app.activeorder.alerts

import android.animation.Animator
import analytics.event.AnimationEvent
import analytics.event.OrderStatusEvent
import analytics4.Tracker
import androidx.core.math.MathUtils
import mappers.ButtonModelMapper
import ride.order.state.AnimationHandle
import ride.order.state.AnimationSequence
import ride.order.state.AnimatorAnimationHandle
import ride.order.state.ChangeOrderStatusButtonModel
import ride.order.state.SheetEvent.OnCloseEvent
import ride.order.state.SheetEvent.OnDragEvent
import ride.order.state.SheetEvent.OnOpenEvent
import ride.order.state.SheetEvent.OnSettleEvent
import ru.zennomex.driver.wilhelm.design.system.buttons.slider.WilhelmSliderButton

class SliderButtonController(
    val button: WilhelmSliderButton,
    val analytics: Tracker,
    val modelMapper: ButtonModelMapper
) {

    var model: ChangeOrderStatusButtonModel? = null
    /**
     * The start callback sets this for every handle tagged OnDragEvent, including the hide inside
     * a settle sequence.
     */
    private var currentAnimation: AnimationHandle? = null
    /**
     * Makes the visibility event tracked at most once per controller.
     */
    private var visibleReported: Boolean = false

    init {
        button.resetTranslation()
    }

    val animationScheduler =
        SliderAnimationScheduler(
            onAnimationEnd = { eventItem ->
                analytics.dispatchEvent(OrderStatusEvent(eventItem.event, eventItem.hasTerminalStatus))
                when (eventItem.event) {
                    OnCloseEvent, OnOpenEvent -> {
                        // Cancelled or skipped shows carry hasTerminalStatus false, so they are
                        // not counted as visible.
                        if (eventItem.hasTerminalStatus && visibleReported.not()) {
                            analytics.trackEvent("Slider Become Visible")
                            visibleReported = true
                        }
                    }
                    OnDragEvent -> {
                        // The hide is over, so the latest model is applied now, which may show the
                        // slider again.
                        currentAnimation = null
                        updateFromModel()
                    }
                    OnSettleEvent -> Unit
                }
            },
            onAnimationStart = { eventItem ->
                analytics.dispatchEvent(AnimationEvent(eventItem.event, eventItem.handle))
                when (eventItem.event) {
                    OnDragEvent -> currentAnimation = eventItem.handle
                    else -> {}
                }
            },
            showFactory = { animDuration, startDelay, terminal ->
                val (animator, startValue, endValue) =
                    button.animateShow(startDelay, animDuration, updateHeight = terminal, start = false)
                AnimatorAnimationHandle(animator, endValue, startValue)
            },
            hideFactory = { animDuration, startDelay, terminal ->
                val (animator, startValue, endValue) =
                    button.animateHide(startDelay, animDuration, updateHeight = terminal, start = false)
                AnimatorAnimationHandle(animator, endValue, startValue)
            },
            compositeFactory = { animations ->
                AnimationSequence(animations)
            },
            eventSink = analytics
        )

    val upperBound: Int
        get() = button.sliderUpperBound

    /** The slider's height in pixels; the active order sheet keeps this much room below it. */
    val buttonHeight: Int
        get() = button.height

    /**
     * Sends OnOpenEvent as a side effect. The first call starts the opening show and returns its
     * animator. A call while that show runs, or after a hide request, returns null and marks the
     * open as done.
     */
    fun currentAnimator(): Animator? {
        val event = animationScheduler.transitionTo(OnOpenEvent) ?: return null
        return (event as? AnimatorAnimationHandle)?.animator
    }

    fun updateFromModel() {
        val previousAnimation = currentAnimation

        // Wait until the running hide animation has finished
        if (previousAnimation != null && previousAnimation.isRunning) return

        val model = this.model ?: return

        analytics.dispatchEvent(OrderStatusEvent(model))

        // A visible model maps to OnCloseEvent, which shows the slider; otherwise OnDragEvent
        // hides it.
        val newEvent = if (model.isButtonVisible) OnCloseEvent else OnDragEvent
        animationScheduler.transitionTo(newEvent)

        button.isEnabled = model.isButtonEnabled
        button.text = button.context.getString(model.labelRes)
        button.setLoading(model.inProgress)

        if (model.dropToInitialState) {
            // Move the slider back to its start position
            val progress = MathUtils.clamp(0, 0, MAXIMUM_PROGRESS_POSITION)
            // clamp(0, 0, 100) is always 0, so for a nonzero endProgress x is 0 and the slider
            // animates back to its start.
            val x = progress.toFloat() / button.progressMapper.endProgress * button.progressMapper.endValue
            button.animateTranslationX(button.slider.translationX, x)
            button.blockTouches = false
        }

        // While a request is in progress and the slider sits at 100, touches stay blocked until a
        // model with dropToInitialState releases them.
        if (!model.dropToInitialState && model.inProgress && button.progress == MAXIMUM_PROGRESS_POSITION) {
            button.blockTouches = true
        }
    }

    companion object {
        private const val MAXIMUM_PROGRESS_POSITION = 100
    }
}
