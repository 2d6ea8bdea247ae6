/*
 * Opens the reject reasons bottom sheet for the current offer, passing the reasons, the points
 * lost on rejection and the screen below through the fragment arguments.
 */
package app.orderoffer

import android.os.Bundle
import app.drasaza.RejectReasonsBottomSheet
import app.bottomsheet.ui.DialogHelper
import app.order3.OrderRejectReason
import logging.Logger2
import ru.zennomex.driver.api.v1.entity.offer.OrderCancelReason

class RejectReasonsHandler(private val owner: OrderOfferFragment) :
        (@kotlin.ParameterName(name = "reasons") List<OrderCancelReason>) -> Unit {
    override fun invoke(reasons: List<OrderCancelReason>) {
        val motivationDelta = owner.orderOffer.orderMotivationChange?.lostPointsWhenRejectedByDriver
        // Each API cancel reason is copied into an OrderRejectReason carrying only its id and
        // text.
        val orderRejectReasons = reasons.map { OrderRejectReason(it.idReason, it.reasonText) }
        val container = owner.screenBelow
        val dialog = RejectReasonsBottomSheet()
        // A missing motivation delta only produces a debug log; the null value is still put into
        // the arguments.
        if (motivationDelta == null) {
            Logger2.d("Нет информации, чтобы залогировать motivationScoreDelta")
        }
        dialog.arguments = Bundle().apply {
            // putParcelableArrayList needs an ArrayList, so the mapped list is copied into one.
            putParcelableArrayList("ORDER_REJECT_REASONS", ArrayList(orderRejectReasons))
            putSerializable("ORDER_REJECT_MOTIVATION_SCORE_DELTA", motivationDelta)
            putSerializable("ORDER_REJECT_SCREEN_BELOW", container)
        }
        // The argument keys and the dialog tag are plain string literals, so renaming any of them
        // has to be matched wherever they are read.
        DialogHelper.showDialogOnly(
                dialog,
                owner.activity,
                owner.childFragmentManager,
                "dialog_order_reject_reasons_tag"
        )
    }
}
