package activeorder.domain

import ride.order.state.AlertModel

/** Which alerts were already shown, each for the order (the descriptor) it was shown for. */
interface ActiveOrderAlertsUseCase {

    fun isAlertHandled(alertModel: AlertModel, descriptor: String): Boolean

    fun setAlertHandled(alertModel: AlertModel, descriptor: String)
}
