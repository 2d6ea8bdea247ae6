/*
 * Accepts a text and an OrderDetailsBottomSheetView.CommentSource and ignores both. It is a single
 * shared instance with no state.
 */
package app.orderdetails

import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView

internal object NoOpDetailsListenerHandler : (String,
        OrderDetailsBottomSheetView.CommentSource) -> Unit {
    override fun invoke(text: String, source: OrderDetailsBottomSheetView.CommentSource) {
        // no op
    }
}
