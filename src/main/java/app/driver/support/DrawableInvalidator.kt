package app.driver.support

import graphics.AnimatedDrawable
import tasks.InvalidateRunnable

class DrawableInvalidator(val drawable: AnimatedDrawable) {

    /**
     * Built once, so every scheduling uses the same Runnable instance.
     */
    val invalidateAction: Runnable = InvalidateRunnable(this)
}
