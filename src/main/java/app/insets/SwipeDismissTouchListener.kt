/*
 * Lets the user swipe a view sideways to dismiss it, moving and fading the view with the finger.
 * Down starts a VelocityTracker, move marks a horizontal swipe once it passes the touch slop and
 * then translates the view, and up either animates the view off screen, with AnimationEndListener
 * calling onDismiss at the end, or springs it back and clears the tracking state. Cancel during a
 * gesture also springs the view back.
 */
package app.insets

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import gf.s0_2
import kotlin.math.absoluteValue
import kotlin.math.sign

class SwipeDismissTouchListener(
    val view: View,
    val onDismiss: () -> Unit
) : View.OnTouchListener {

    val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    val minFlingVelocity = ViewConfiguration.get(view.context).scaledMinimumFlingVelocity.toFloat()
    val maxFlingVelocity = ViewConfiguration.get(view.context).scaledMaximumFlingVelocity.toFloat()
    val animationDuration =
            view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    /**
     * Starts at 1 so onTouch keeps re-reading the view width until it is above 1.
     */
    var viewWidth = 1f
    var translationOffset = 0f
    var startX = 0f
    var startY = 0f
    /**
     * Signed slop subtracted from the translation so the view starts moving from zero instead of
     * jumping; with slop 8 and deltaX 10 the view moves 2.
     */
    var slopOffset = 0
    var swiping = false
    var velocityTracker: VelocityTracker? = null

    /**
     * Clearing the listener keeps a spring-back animation from calling onDismiss.
     */
    fun resetView() {
        view
            .animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(animationDuration)
            .setListener(null)
    }

    fun resetState() {
        velocityTracker?.recycle()
        velocityTracker = null
        translationOffset = 0f
        startX = 0f
        startY = 0f
        swiping = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Shifts the event's local x by the drag distance recorded in the last move.
        motionEvent.offsetLocation(translationOffset, 0f)

        if (viewWidth <= 1f) {
            viewWidth = this.view.width.toFloat()
        }

        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = motionEvent.rawX
                startY = motionEvent.rawY

                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(motionEvent)
                // Returning false leaves the down event to the view's own handling, such as
                // clicks.
                return false
            }

            MotionEvent.ACTION_UP -> {
                val tracker = velocityTracker ?: return false
                val deltaX = motionEvent.rawX - startX

                tracker.addMovement(motionEvent)
                // Velocity in pixels per second, the same unit as the scaled fling limits.
                tracker.computeCurrentVelocity(1000)
                val velocityX = tracker.xVelocity
                val absVelocityX = velocityX.absoluteValue
                val absVelocityY = tracker.yVelocity.absoluteValue
                var dismiss = false
                var dismissRight = false

                // A drag past half the width dismisses in the drag direction; width 400 and deltaX
                // -250 dismiss to the left.
                if (deltaX.absoluteValue > viewWidth * 0.5f && swiping) {
                    dismiss = true
                    dismissRight = deltaX > 0
                } else if (maxFlingVelocity >= absVelocityX
                    && minFlingVelocity <= absVelocityX
                    && absVelocityY < absVelocityX
                    && swiping
                ) {
                    // A fast, mostly horizontal fling dismisses only when it points the same way
                    // as the drag; a fling back toward the start keeps the view.
                    val sameDirection = velocityX.sign == deltaX.sign
                    dismiss = sameDirection
                    dismissRight = if (sameDirection) velocityX > 0 else deltaX > 0
                }

                // The view slides off by its full width while fading out, and onDismiss runs when
                // that animation ends.
                if (dismiss) {
                    this.view
                        .animate()
                        .translationX(if (dismissRight) viewWidth else -viewWidth)
                        .alpha(0f)
                        .setDuration(animationDuration)
                        .setListener(AnimationEndListener(this))
                } else {
                    resetView()
                    resetState()
                    return false
                }
                // Consuming the up event keeps a finished swipe from also counting as a click.
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                // No tracker means no gesture started here, so nothing needs restoring.
                if (velocityTracker == null) {
                    return false
                } else {
                    resetView()
                    resetState()
                    return false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val tracker = velocityTracker ?: return false

                tracker.addMovement(motionEvent)

                val deltaX = motionEvent.rawX - startX
                val deltaY = motionEvent.rawY - startY

                // A swipe starts when the horizontal drag passes the slop and the vertical drag
                // stays under half of it; slop 8, deltaX 20 and deltaY 9 qualify, deltaY 10 does
                // not. Once set, swiping stays true until resetState.
                if (deltaX.absoluteValue > touchSlop &&
                    deltaY.absoluteValue < deltaX.absoluteValue / 2
                ) {
                    swiping = true
                    slopOffset = if (deltaX > 0) touchSlop else -touchSlop
                }

                if (!swiping) {
                    return false
                }

                translationOffset = deltaX
                this.view.translationX = deltaX - slopOffset

                // The raw value reaches 0 at two thirds of the width; width 300 and deltaX 100
                // give 1 - 0.5 = 0.5, passed with bounds 0 and 1.
                this.view.alpha = s0_2.i(
                    1 - deltaX.absoluteValue / viewWidth * 1.5f,
                    0f,
                    1f
                )

                return true
            }

            else -> {
                return false
            }
        }
    }
}
