/*
 * Pairs an animated vector drawable with a Runnable created once from this holder, which
 * DrawableTarget schedules on the drawable.
 */
package app.driver.support

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import tasks.InvalidateRunnable

class DrawableInvalidator(val drawable: AnimatedVectorDrawableCompat) {

    val invalidateAction: Runnable = InvalidateRunnable(this)
}
