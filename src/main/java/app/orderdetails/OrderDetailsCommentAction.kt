/*
 * Forwards a comment to the bottom sheet's comment click listener, with code identical to
 * AddressCommentAction: same listener, same source.
 */
package app.orderdetails

import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView

/**
 * The comment is always tagged with CommentSource.ADDRESS.
 */
class OrderDetailsCommentAction(private val bottomSheet: OrderDetailsBottomSheetView) : Function1<String, Unit> {

    override fun invoke(comment: String) {
        bottomSheet.onCommentClickListener.invoke(comment, OrderDetailsBottomSheetView.CommentSource.ADDRESS)
    }
}
