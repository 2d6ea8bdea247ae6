package app.ui.slider

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * The slider's touch listener: while touches are blocked (the detector is pressed) every event is
 * consumed and nothing moves; a release or cancel ends an active scroll; every other event goes to
 * the detector's gesture handler.
 */
class TouchDragListener(private val detector: SliderScrollDetector) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (detector.isTouchBlocked) return true
        if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && detector.isScrolling) {
            detector.isScrolling = false
            detector.listener?.onScrollEnd()
        }
        return detector.gestureHandler.handleTouch(event)
    }
}
