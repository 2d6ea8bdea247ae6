/*
 * Runs when the alert's primary button is tapped. It calls the view model action that matches the
 * alert type, then logs the tap.
 */
package app.activeorder.alerts

import activeorder.presentation.DriverAlertsViewModel
import ride.order.state.AlertModel
import ru.zennomex.driver.feature.activeorder.presentation.delegate.ui.AlertsViewHolder

internal class PrimaryAlertAction(private val model: AlertModel, private val viewModel: DriverAlertsViewModel, private val holder: AlertsViewHolder) : () -> Unit {
    override fun invoke() {
        // Each of the seven alert subtypes maps to one action. Pickup alerts start calls, the
        // destination alerts check support chat or dial a phone, and the rider alerts accept the
        // rider's state.
        when (model) {
            is AlertModel.PickupPaidWaitingStartedAlert -> viewModel.callFromPickupPaidWaitingAlert()
            is AlertModel.PickupRequiredWaitingExpiredAlert -> viewModel.callFromPickupWaitingExpiredAlert()
            is AlertModel.DestinationRequiredWaitingExpiredAlert -> viewModel.activeOrderRequest.checkSupportChatAvailability()
            is AlertModel.DestinationPaidWaitingStartedAlert -> viewModel.dialAlertPhone()
            is AlertModel.FollowRiderAlert -> viewModel.acceptWillComeCloser()
            is AlertModel.RiderIsComingOutAlert -> viewModel.acceptRiderIsComingOut()
            is AlertModel.PickupWaitingTimeIncreasedAlert -> viewModel.callFromWaitingTimeIncreasedAlert()
        }
        // Logging runs after the action, using the primary label from holder.getAlertText.
        holder.supportLoggerDelegate.logAlertButtonClicked(model, holder.getAlertText(model))
    }
}
