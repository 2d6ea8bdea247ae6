/*
 * Fades a view in or out whenever isVisible changes, and tracks one of four states along with the
 * time that state was entered. Each change runs updateAnimation, which does one of three things:
 * it lets a fade that is past its start delay finish, it cancels a fade still waiting and reverts
 * the state, or it starts a new alpha animation. Each animation's end action sets the final state
 * and runs updateAnimation again, catching up with any change made meanwhile.
 */
package ru.alneria.sdk.ui

import android.view.View
import android.view.ViewPropertyAnimator

import ru.alneria.sdk.Duration
import ru.alneria.sdk.TimePoint
import ru.alneria.sdk.max
import ru.alneria.sdk.milliseconds

class FadeAnimator(
    private val view: View,
    private val animationDuration: Duration = 300.milliseconds,
    private val showDelay: Duration = Duration.ZERO,
    private val hideDelay: Duration = 100.milliseconds,
    private val minVisibleDuration: Duration = Duration.ZERO
) {
    /**
     * A view that is GONE at construction also counts as INVISIBLE.
     */
    private var state: State = if (view.visibility == View.VISIBLE) State.VISIBLE else State.INVISIBLE
    private var stateChangeTimePoint: TimePoint = TimePoint.now()
    private var animator: ViewPropertyAnimator? = null
    /**
     * Start delay of the latest fade-out; the delay check in updateAnimation needs it to tell
     * whether that fade has begun.
     */
    private var currentHideDelay: Duration = hideDelay
    var isVisible: Boolean = state == State.VISIBLE
        set(value) {
            if (field == value) {
                return
            }
            field = value
            updateAnimation()
        }

    /**
     * Time spent in the current state, clamped so it is never negative.
     */
    private val currentStateDuration: Duration get() = max(Duration.ZERO, TimePoint.now() - stateChangeTimePoint)

    private fun setState(value: State) {
        if (state == value) {
            return
        }
        stateChangeTimePoint = TimePoint.now()
        state = value
    }


    private fun updateAnimation() {
        // Past its start delay the fade is already running, so it is left to finish and its end
        // action reconciles afterwards.
        if (state == State.SHOW_ANIMATION && currentStateDuration > showDelay) {
            return
        }

        if (state == State.HIDE_ANIMATION && currentStateDuration > currentHideDelay) {
            return
        }

        animator?.cancel()
        animator = null

        val targetVisible = state == State.VISIBLE || state == State.SHOW_ANIMATION
        if (targetVisible == isVisible) {
            return
        }

        if (isVisible) {
            // The fade-out is still in its delay, so alpha is untouched and the state simply
            // returns to VISIBLE.
            if (state == State.HIDE_ANIMATION) {
                setState(State.VISIBLE)
                return
            }

            // Alpha drops to 0 before the view becomes visible, so it does not flash at full
            // opacity.
            view.alpha = 0f
            view.visibility = View.VISIBLE
            setState(State.SHOW_ANIMATION)
            animator = view.animate().apply {
                setDuration(animationDuration.inMilliseconds)
                alpha(1f)
                setStartDelay(showDelay.inMilliseconds)
                withEndAction {
                    animator = null
                    setState(State.VISIBLE)
                    updateAnimation()
                }
            }.also { it.start() }
        } else {
            // The fade-in is still in its delay and alpha is still 0, so the state just reverts.
            if (state == State.SHOW_ANIMATION) {
                setState(State.INVISIBLE)
                return
            }

            // The view stays visible for at least minVisibleDuration before fading out
            val hideDelay = max(minVisibleDuration - currentStateDuration, hideDelay)
            // E.g. minVisibleDuration 500 ms after 150 ms visible gives max(350, 100) = 350 ms;
            // after 1 s visible it gives 100 ms.
            currentHideDelay = hideDelay
            setState(State.HIDE_ANIMATION)
            animator = view.animate().apply {
                setDuration(animationDuration.inMilliseconds)
                alpha(0f)
                setStartDelay(hideDelay.inMilliseconds)
                withEndAction {
                    animator = null
                    setState(State.INVISIBLE)
                    view.visibility = View.INVISIBLE
                    updateAnimation()
                }
            }.also { it.start() }
        }
    }

    enum class State {
        VISIBLE,
        INVISIBLE,
        SHOW_ANIMATION,
        HIDE_ANIMATION
    }
}
