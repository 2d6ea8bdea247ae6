package app.sheet2

import android.view.GestureDetector

/**
 * Gesture listener of a view that the user can swipe away; a subclass reacts to the gestures it
 * needs, the others are ignored.
 */
abstract class SwipeDismissListener : GestureDetector.SimpleOnGestureListener()
