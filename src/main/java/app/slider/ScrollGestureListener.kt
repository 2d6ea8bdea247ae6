/*
 * Turns gestures into slider scroll and tap callbacks. It registers itself as source's gesture
 * listener and installs a touch listener that forwards events to source; GestureDetector callbacks
 * then start, feed and end scrolls through callback, while isScrolling, isLongPressed and enabled
 * decide whether a gesture scrolls, taps or is swallowed.
 */
package app.slider

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

@SuppressLint("ClickableViewAccessibility")
internal class ScrollGestureListener(
    val source: TouchEventHandler,
    val canScrollAt: (Int) -> Boolean,
    setTouchListener: (View.OnTouchListener) -> Unit
) : GestureDetector.SimpleOnGestureListener(), SliderStateListener {
    var callback: ScrollCallbacks? = null
    private var enabled = true

    /**
     * Set from outside; while true the touch listener swallows every event, and finishScroll may
     * end the scroll.
     */
    var isLongPressed = false
    var isScrolling = false

    /**
     * source must be a GestureTouchHandler, or this cast throws during construction. This
     * listener becomes its gesture listener, and the touch listener installed passes the touches
     * to source.
     */
    init {
        (source as GestureTouchHandler).setGestureListener(this@ScrollGestureListener)
        setTouchListener(View.OnTouchListener { _, event ->
            // During a long press every event is consumed and the scroll state is left unchanged.
            if (isLongPressed) return@OnTouchListener true
            // UP or CANCEL ends an active scroll, so onScrollEnd fires once per scroll.
            if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && isScrolling) {
                isScrolling = false
                callback?.onScrollEnd()
            }
            source.onTouchEvent(event)
        })
    }

    override fun setProgress(progress: Int) {}

    fun finishScroll() {
        if (isScrolling && isLongPressed) {
            isScrolling = false
            callback?.onScrollEnd()
        }
    }

    override fun onScroll(
        firstTouchEvent: MotionEvent,
        currentEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        t11.a_2.a.o("onScroll")
        var gestureConsumed = false

        if (!enabled) {
            callback?.onDisabledTap()
          return true
        }

        // Only the first touch's x decides whether a scroll may start; once scrolling, it
        // continues wherever the finger goes.
        if (canScrollAt(firstTouchEvent.x.toInt()) || isScrolling) {
            if (!isScrolling) {
                callback?.onScrollStart()
            }
            isScrolling = true
            // distanceX is last position minus current, so negating gives finger movement: moving
            // right 12 px gives onScrollBy(12). Truncation drops fractions, so 0.7 px per event
            // becomes 0.
            callback?.onScrollBy(-distanceX.toInt())
            gestureConsumed = true
        }

        return gestureConsumed
    }

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        t11.a_2.a.o("onSingleTapUp")
        if (!enabled) {
            callback?.onDisabledTap()
            return true
        }

        // A tap inside the scrollable area is not reported as a tap and is left unconsumed.
        if (canScrollAt(e.x.toInt())) {
            return false
        } else {
            callback?.onTap()
        }

        return true
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Disabling mid-scroll ends the scroll with one onScrollEnd; finishScroll then also ends a
        // long-pressed scroll when enabling.
        if (!enabled && isScrolling) {
            isScrolling = false
            callback?.onScrollEnd()
        }
        finishScroll()
    }
    
    interface ScrollCallbacks {
        fun onScrollStart()
        fun onScrollEnd()
        fun onTap()
        fun onScrollBy(distance: Int)
        fun onDisabledTap()
    }

    companion object {
        const val IDLE = 0
    }

}
