/*
 * Shows the given drawable as the client icon in the order details sheet, with animation enabled.
 */
package app.order.active

import android.graphics.drawable.Drawable

class SetClientDrawable(private val fragment: DeliveryOrderFragment) : Function1<Drawable, Unit> {

    override fun invoke(drawable: Drawable) {
        fragment.orderDetailsBottomSheet?.setupActiveOrderClient(ActiveOrderClientDrawableApplier(drawable, true))
    }
}
