/*
 * Connects a GestureDetector to a SliderGestureListener by registering itself as the detector's
 * listener and installing a TouchDragListener on the view. A scroll begins only when
 * isScrollableListener accepts the x of the first touch. Once begun, the scroll keeps forwarding
 * moves even if that check later fails. Taps outside the scrollable area become onTap, and
 * isScrolling is cleared only through finishScrollIfNeeded.
 */
package app.ui.slider

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

@SuppressLint("ClickableViewAccessibility")
class SliderScrollDetector(
    internal val gestureHandler: TouchHandler,
    private val isScrollableListener: (Int) -> Boolean,
    setTouchListener: (View.OnTouchListener) -> Unit
) : GestureDetector.SimpleOnGestureListener(), OffsetSink {
    var listener: SliderGestureListener? = null
    var isEnabled = true
    var isTouchBlocked = false
    internal var isScrolling = false
    private var isLocked = false

    /**
     * The cast throws unless gestureHandler is a GestureDetectorWrapper.
     */
    init {
        (gestureHandler as GestureDetectorWrapper).setGestureListener(this)
        setTouchListener(TouchDragListener(this))
    }

    fun finishScrollIfNeeded() {
        if (!isScrolling) return
        // An active scroll is ended only when the detector is disabled or touches are blocked.
        // Otherwise isScrolling stays set.
        if (!isEnabled || isTouchBlocked) {
            isScrolling = false
            listener?.onScrollEnd()
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        isLocked = false
        finishScrollIfNeeded()
        // GestureDetector delivers later scroll and tap events only when onDown returns true.
        return true
    }

    override fun onScroll(
        firstTouchEvent: MotionEvent,
        currentEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (isLocked) return false
        val isScrollable = isScrollableListener(firstTouchEvent.x.toInt())

        // onScrollStart fires only while not already scrolling, so it fires once per scroll until
        // isScrolling is cleared.
        if (isScrollable && !isScrolling) {
            listener?.onScrollStart()
        }

        return if (isScrollable || isScrolling) {
            isScrolling = true
            // distanceX is the previous x minus the current x, so negating it makes rightward
            // drags positive; moving from x=100 to x=110 sends +10.
            listener?.onScrolled(-distanceX.toInt())
            true
        } else {
            false
        }
    }

    /**
     * A tap on the scrollable area is left unhandled, and only taps elsewhere reach onTap.
     */
    override fun onSingleTapUp(e: MotionEvent) = if (isScrollableListener(e.x.toInt())) {
        false
    } else {
        listener?.onTap()
        true
    }

    override fun setOffset(offset: Int) {
    }

    interface SliderGestureListener {
        fun onScrolled(scrollDistanceX: Int)
        fun onScrollEnd()
        fun onScrollStart()
        fun onTap()
    }
}
