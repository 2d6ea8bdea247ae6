/*
 * Handles the close button on an active alert. It hands the alert model back to the alerts view
 * model through addAlert, then logs the close together with the alert's description and the order
 * id.
 */
package app.activeorder.alerts

import ride.order.state.AlertModel
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.activeorder.presentation.delegate.ui.AlertsViewHolder

internal class CloseAlertAction(private val holder: AlertsViewHolder, val model: AlertModel) : () -> Unit {

    override fun invoke() {
        holder.viewModel.driverAlertsViewModel.addAlert(model)
        val logger = holder.supportLoggerDelegate
        logger.analytics.log(
            logger.resources.getString(R.string.log_active_order_alert_closed, logger.getAlertText(model)),
            logger.createLogParams()
        )
    }
}
