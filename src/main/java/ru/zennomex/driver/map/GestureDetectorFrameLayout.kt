/*
 * Frame layout that watches touches without consuming them. In onInterceptTouchEvent it passes
 * each event it sees to a scale detector and a gesture detector, then uses the default
 * interception result. A scroll sets isScrolling, and the next ACTION_UP clears the flag and fires
 * the custom gesture listener. The end of a pinch fires the scale listener. Both listeners do
 * nothing until they are set.
 */
package ru.zennomex.driver.map

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

import androidx.core.view.GestureDetectorCompat

internal class GestureDetectorFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var scaleEndListener: (() -> Unit)? = null
    private var customGestureListener: (() -> Unit)? = null

    private var isScrolling = false
    private val scaleGestureDetector: ScaleGestureDetector
    private val gestureDetector: GestureDetectorCompat

    init {
        scaleGestureDetector = ScaleGestureDetector(
            context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    scaleEndListener?.invoke()
                    super.onScaleEnd(detector)
                }
            })

        gestureDetector = GestureDetectorCompat(
            context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    isScrolling = true
                    // Returning false leaves the scroll unconsumed; only the flag matters here.
                    return false
                }
            }
        )
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        scaleGestureDetector.onTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)

        ev.let { event ->

            if (event.action == MotionEvent.ACTION_UP) {
                if (isScrolling) {
                    isScrolling = false
                    // Fires once per drag: the flag is cleared first, so the ACTION_UP of a later
                    // tap does not fire it again.
                    customGestureListener?.invoke()
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setCustomGestureListener(listener: () -> Unit) {
        customGestureListener = listener
    }

    fun setScaleGestureListener(listener: () -> Unit) {
        scaleEndListener = listener
    }
}
