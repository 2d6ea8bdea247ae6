/*
 * Adapts a GestureDetector to TouchHandler: touches return false until setGestureListener builds
 * the detector, and each call replaces the previous detector.
 */
package app.ui.slider

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

internal class GestureDetectorWrapper(private val context: Context) : TouchHandler {
    private var detector: GestureDetector? = null

    override fun handleTouch(event: MotionEvent): Boolean {
        return detector?.onTouchEvent(event) ?: false
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setGestureListener(listener: GestureDetector.OnGestureListener) {
        detector = GestureDetector(context, listener)
    }
}
