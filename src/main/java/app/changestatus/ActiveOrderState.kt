/*
 * Mutable holder of four nullable fields for the change-status button; every field starts null
 * until assigned.
 */
package app.changestatus

import app.order.model.ActiveOrderLoadingState
import ride.order.state.ChangeOrderStatusButtonModel

class ActiveOrderState {
    var order: ChangeOrderStatusButtonModel? = null
    var orderStatusModel: ActiveOrderLoadingState? = null
    var isChangeEnabled: Boolean? = null
    var isSlideVisible: Boolean? = null
}
