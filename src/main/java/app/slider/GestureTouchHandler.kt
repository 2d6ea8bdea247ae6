/*
 * Forwards touch events to a GestureDetector built from the listener given to setGestureListener.
 */
package app.slider

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

internal class GestureTouchHandler(private val context: Context) : TouchEventHandler {

    var gestureDetector: GestureDetector? = null

    /**
     * Returns false and handles nothing until setGestureListener has created the detector.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean =
        gestureDetector?.onTouchEvent(event) ?: false

    @SuppressLint("ClickableViewAccessibility")
    fun setGestureListener(listener: GestureDetector.OnGestureListener) {
        gestureDetector = GestureDetector(context, listener)
    }

}
