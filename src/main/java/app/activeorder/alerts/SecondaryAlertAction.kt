/*
 * Runs when the alert's secondary button is tapped. It performs the secondary action for the alert
 * type, then logs the tap with the secondary button's title.
 */
package app.activeorder.alerts

import activeorder.presentation.DriverAlertsViewModel
import ride.order.state.AlertModel
import ru.zennomex.driver.feature.activeorder.presentation.delegate.ui.AlertsViewHolder

internal class SecondaryAlertAction(
    private val model: AlertModel,
    private val viewModel: DriverAlertsViewModel,
    private val holder: AlertsViewHolder,
) : () -> Unit {
    override fun invoke() {
        // Three pickup alert types (paid waiting started, required waiting expired and waiting
        // time increased) all end paid waiting through the repository. The other types call their
        // own view model methods.
        when (model) {
            is AlertModel.PickupPaidWaitingStartedAlert -> viewModel.repository.finishPaidWaiting()
            is AlertModel.PickupRequiredWaitingExpiredAlert -> viewModel.repository.finishPaidWaiting()
            is AlertModel.DestinationRequiredWaitingExpiredAlert -> viewModel.callFromDestinationWaitingExpiredAlert()
            is AlertModel.DestinationPaidWaitingStartedAlert -> viewModel.acceptFirstAlert()
            is AlertModel.FollowRiderAlert -> viewModel.acceptUnderstood()
            is AlertModel.RiderIsComingOutAlert -> viewModel.confirmRiderIsComingOut()
            is AlertModel.PickupWaitingTimeIncreasedAlert -> viewModel.repository.finishPaidWaiting()
        }
        // The logged text comes from getAlertButtonTitle, the same source ShowAlertsFunction uses
        // for the secondary button label.
        holder.supportLoggerDelegate.logAlertButtonClicked(model, holder.getAlertButtonTitle(model))
    }
}
