package app.driver.support

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat as AnimatedDrawable
import tasks.InvalidateRunnable

class DrawableInvalidator(val drawable: AnimatedDrawable) {

    /**
     * Built once, so every scheduling uses the same Runnable instance.
     */
    val invalidateAction: Runnable = InvalidateRunnable(this)
}
