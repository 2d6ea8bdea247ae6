/*
 * Sets the given drawable as the fragment's status icon, passing true where HideMapDrawable passes
 * false.
 */
package app.order.active

import android.graphics.drawable.Drawable

class ShowMapDrawable(private val fragment: DeliveryOrderFragment) : Function1<Drawable, Unit> {

    override fun invoke(drawable: Drawable) {
        fragment.setStatusIcon(drawable, true)
    }
}
