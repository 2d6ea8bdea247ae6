/*
 * Runs the slider's show and hide animations from bottom-sheet events as a small state machine
 * over requestedVisibility and three stored handles. For each event, transitionTo either reuses a
 * running handle, cancels stale ones, or builds new ones through the injected factories. It
 * returns the handle now animating, or null when nothing new runs. Every handle it builds passes
 * through bindAnimation, so each start and end reaches the callbacks tagged with a sheet event.
 */
package app.activeorder.alerts

import analytics2.DriverAnalyticsEvent
import analytics4.Tracker
import ride.order.state.AnimationHandle
import ride.order.state.SheetEvent
import ride.order.state.SheetEvent.OnCloseEvent
import ride.order.state.SheetEvent.OnDragEvent
import ride.order.state.SheetEvent.OnOpenEvent
import ride.order.state.SheetEvent.OnSettleEvent
import ride.order.state.SheetEventItem

class SliderAnimationScheduler(
    private val onAnimationEnd: (SheetEventItem.PlainEventItem) -> Unit,
    private val onAnimationStart: (SheetEventItem.AnimatedEventItem) -> Unit,
    private val showFactory: (Long, Long, Boolean) -> AnimationHandle,
    private val hideFactory: (Long, Long, Boolean) -> AnimationHandle,
    private val compositeFactory: (List<AnimationHandle>) -> AnimationHandle,
    private val eventSink: Tracker
) {

    /**
     * Holds the last visibility asked for: null before any drag or close, false after OnDragEvent,
     * and true after OnCloseEvent. Repeated events of the same kind then return null.
     */
    private var requestedVisibility: Boolean? = null

    private var hideAnimation: AnimationHandle? = null

    private var showAnimation: AnimationHandle? = null

    /**
     * Hide-then-show sequence started for OnSettleEvent.
     */
    private var compositeAnimation: AnimationHandle? = null

    /**
     * Set once the initial show has finished or was skipped;
     * only then does OnCloseEvent show the slider again.
     */
    private var forceShown: Boolean = false

    /**
     * hasTerminalStatus stays true unless the cancel listener runs before the end listener, so the
     * end report separates a finished run from a cancelled one. A handle bound twice reports
     * twice; the opening show, for example, reports as both OnCloseEvent and OnOpenEvent.
     */
    private fun bindAnimation(animationHandle: AnimationHandle, sheetEvent: SheetEvent) {
        var hasTerminalStatus = true
        animationHandle.addCancelListener { hasTerminalStatus = false }
        animationHandle.addEndListener {
            onAnimationEnd.invoke(SheetEventItem.PlainEventItem(sheetEvent, hasTerminalStatus))
        }
        animationHandle.addStartListener {
            onAnimationStart.invoke(SheetEventItem.AnimatedEventItem(sheetEvent, animationHandle))
        }
    }

    /**
     * Every show is tagged OnCloseEvent here, and callers add more bindings when needed.
     */
    private fun createShowAnimation(startDelay: Long, terminal: Boolean): AnimationHandle {
        return showFactory(SLIDER_APPEAR_DISAPPEAR_ANIMATION_DURATION_MILLIS, startDelay, terminal)
            .also { bindAnimation(it, OnCloseEvent) }
    }

    /**
     * Builds and binds a 300 ms hide with no delay but does not start it; OnDragEvent starts it
     * directly, and OnSettleEvent leaves that to the composite.
     */
    private fun startHideAnimation(): AnimationHandle {
        val hideAnimation =
            hideFactory(SLIDER_APPEAR_DISAPPEAR_ANIMATION_DURATION_MILLIS, 0L, true)
        bindAnimation(hideAnimation, OnDragEvent)
        return hideAnimation
    }

    /**
     * A null, finished or cancelled receiver is replaced by the lambda's result; only a running
     * handle is kept.
     */
    private inline fun AnimationHandle?.getOrCreate(startIfNeeded: () -> AnimationHandle): AnimationHandle {
        return (this?.takeIf { it.isRunning } ?: startIfNeeded())
    }

    fun transitionTo(newEvent: SheetEvent): AnimationHandle? {
        return when (newEvent) {
            OnOpenEvent -> {
                // Example: the first OnOpenEvent waits 500 ms and then shows the slider over 300
                // ms. A second OnOpenEvent during that time takes the else branch.
                if (requestedVisibility != false && showAnimation?.isRunning != true) {
                    createShowAnimation(SLIDER_DELAY_ANIMATION_DURATION_MILLIS, true)
                        .also { handle ->
                            bindAnimation(handle, OnOpenEvent)
                            handle.addEndListener { forceShown = true }
                            showAnimation = handle
                            handle.start()
                        }
                } else {
                    // A skipped open is still reported. Analytics gets the reason, forceShown is
                    // set so that a later OnCloseEvent can show the slider, and the end callback
                    // receives a non-terminal item.
                    eventSink.dispatchEvent(
                        DriverAnalyticsEvent(
                            value = if (requestedVisibility == false) {
                                "requestedVisibility == false"
                            } else {
                                "show animation running"
                            },
                            type = 2
                        )
                    )
                    forceShown = true
                    onAnimationEnd.invoke(
                        SheetEventItem.PlainEventItem(OnOpenEvent, false)
                    )
                    null
                }
            }
            OnDragEvent -> {
                // Only the first drag after a show request acts; further drags return null.
                if (requestedVisibility != false) {
                    requestedVisibility = false

                    showAnimation?.cancel()
                    showAnimation = null

                    compositeAnimation?.cancel()
                    compositeAnimation = null

                    // A hide that is already running, such as the first half of a settle sequence,
                    // is kept rather than restarted.
                    hideAnimation.getOrCreate { startHideAnimation().also { it.start() } }
                        .also { hideAnimation = it }
                } else {
                    null
                }
            }
            OnCloseEvent -> {
                // requestedVisibility becomes true even when forceShown is false, so nothing is
                // shown until an OnDragEvent resets it.
                if (requestedVisibility != true) {
                    requestedVisibility = true

                    if (forceShown) {
                        hideAnimation?.cancel()
                        hideAnimation = null

                        showAnimation.getOrCreate { createShowAnimation(0L, true).also { it.start() } }
                            .also { showAnimation = it }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            OnSettleEvent -> {
                // While a settle sequence is still running, repeated settle events return null.
                if (compositeAnimation?.isRunning == true) {
                    null
                } else {
                    compositeAnimation?.cancel()
                    compositeAnimation = null

                    // When a hide was requested, no sequence is built, and the end callback
                    // receives a non-terminal OnSettleEvent item at once.
                    if (requestedVisibility == false) {
                        onAnimationEnd.invoke(
                            SheetEventItem.PlainEventItem(OnSettleEvent, false)
                        )
                        null
                    } else {
                        showAnimation?.cancel()
                        showAnimation = null

                        // The show part waits 1000 ms and is non-terminal, which the controller's
                        // factory passes on as updateHeight = false.
                        val newShowAnimation =
                            createShowAnimation(
                                SLIDER_APPEAR_WITH_TITLE_ANIMATION_DURATION_MILLIS,
                                false
                            )
                        val newHideAnimation =
                            hideAnimation.getOrCreate { startHideAnimation() }
                        val newComposite = compositeFactory(
                            listOf(
                                newHideAnimation,
                                newShowAnimation
                            )
                        )
                        compositeAnimation = newComposite
                        hideAnimation = newHideAnimation
                        showAnimation = newShowAnimation
                        newHideAnimation.addEndListener {
                            if (requestedVisibility == false) {
                                // skip the show part once hiding was requested
                                newComposite.cancel()
                            }
                        }
                        bindAnimation(newComposite, OnSettleEvent)
                        newComposite.start()
                        newComposite
                    }
                }
            }
        }
    }

    /**
     * All values are in milliseconds: 300 is the length of each show or hide, and 500 and 1000 are
     * start delays.
     */
    private companion object {
        const val SLIDER_APPEAR_DISAPPEAR_ANIMATION_DURATION_MILLIS = 300L
        const val SLIDER_DELAY_ANIMATION_DURATION_MILLIS = 500L
        const val SLIDER_APPEAR_WITH_TITLE_ANIMATION_DURATION_MILLIS = 1000L
    }

}
