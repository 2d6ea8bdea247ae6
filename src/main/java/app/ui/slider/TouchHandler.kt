/*
 * A single-method interface that takes a MotionEvent and reports whether it was consumed.
 */
package app.ui.slider

import android.view.MotionEvent

public fun interface TouchHandler {
  public fun handleTouch(event: MotionEvent): Boolean
}
