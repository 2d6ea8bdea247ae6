/*
 * Turns touch gestures on a ToastView into swipe dragging and tap dismissal, each active only when
 * the view's settings list that gesture. A down event resets the swipe lock. The first scroll of a
 * gesture then chooses horizontal or vertical, and later scrolls move the view along that axis
 * only.
 */
package app.toast

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class GestureCallbacks(val view: ToastView) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        if (view.viewSettings.duration == ToastView.Duration.TEMPORARY) {
            view.cancelAnimations()
        }
        // Clearing isTouching makes the next scroll choose the axis anew.
        if (view.viewSettings.gestures.contains(ToastView.Gesture.SWIPE)) {
            view.isHorizontal = false
            view.isTouching = false
        }
        return true
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return if (view.viewSettings.gestures.contains(ToastView.Gesture.SWIPE)) {
            // Raw coordinates are screen-based, so moving the view does not skew the deltas. For
            // example, dx 30 and dy -10 lock the gesture horizontal and set translationX to 30.
            val deltaX = e2.rawX - e1.rawX
            val deltaY = e2.rawY - e1.rawY
            // The swipe direction is fixed by the first scroll event of the gesture
            if (!view.isTouching) {
                view.isHorizontal = abs(deltaX) > abs(deltaY)
                view.isTouching = true
            }
            if (view.isHorizontal) {
                view.translationX = deltaX
            } else if (deltaY <= 0) {
                view.translationY = deltaY
            }
            true
        } else {
            super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        view.viewSettings.apply {
            if (gestures.contains(ToastView.Gesture.TAP)) {
                view.createHideAnimator(0L, ToastView.HideReason.CLICK).start()
                view.callback?.onSingleTap()
                view.actionLabel?.let { label ->
                    if (!label.isNullOrBlank()) {
                        view.actionListener?.onActionClick(label)
                    }
                }
            }
        }
        return true
    }
}
