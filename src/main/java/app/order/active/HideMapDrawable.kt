/*
 * Sets the given drawable as the fragment's status icon, passing false for the flag.
 */
package app.order.active

import android.graphics.drawable.Drawable

class HideMapDrawable(private val fragment: DeliveryOrderFragment) : Function1<Drawable, Unit> {

    override fun invoke(drawable: Drawable) {
        fragment.setStatusIcon(drawable, false)
    }
}
