package app.sheet2

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Turns a single tap that reaches the detector into a click on the view, so its click listener
 * runs (StoriesView forwards the touches of its page buttons here).
 */
class SingleClickGestureListener(private val view: View) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean = view.performClick()
}
