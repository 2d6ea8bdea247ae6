/*
 * Applies a received drawable to the client block of the fragment's order details sheet, doing
 * nothing while that sheet is null.
 */
package app.order.active

import android.graphics.drawable.Drawable

internal class DrawableSetupAction(
    private val fragment: DeliveryOrderFragment
) : ((Drawable) -> Unit) {
    override fun invoke(drawable: Drawable) {
        fragment.orderDetailsBottomSheet?.run {
            setupActiveOrderClient(setupAction = ActiveOrderClientDrawableApplier(drawable, false))
        }
    }
}
