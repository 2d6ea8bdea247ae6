/*
 * When the drawable's animation ends, posts the invalidator's Runnable through scheduleSelf. That
 * call takes an absolute uptime, so 0L means run as soon as possible.
 */
package app.driver.support

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback

class DrawableTarget(
    val invalidator: DrawableInvalidator
) : AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        invalidator.drawable.scheduleSelf(invalidator.invalidateAction, 0L)
    }
}
