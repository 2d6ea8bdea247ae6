/*
 * Contract for objects that take slider touch events and return whether they handled them.
 */
package app.slider

import android.view.MotionEvent

internal interface TouchEventHandler {

    fun onTouchEvent(event: MotionEvent): Boolean

}
