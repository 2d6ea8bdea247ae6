/*
 * Renders an AlertsState into the alerts view held by AlertsViewHolder. It stores the collapsed
 * alerts on the holder and reports mini-map visibility and the unread count through the feature
 * mediator. When there is an active alert, it logs the alert as shown, fills the view's icon,
 * texts and buttons, and attaches fresh click actions. The holder's currentAlert is updated last,
 * because the progress-button check compares against the alert from the previous call.
 */
package app.activeorder.alerts

import activeorder.presentation.DriverAlertsViewModel.AlertsState
import androidx.core.view.isVisible
import app.delivery.ui.MapEvent
import logging.Logger2
import ride.order.state.AlertModel
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.activeorder.presentation.delegate.ui.AlertsViewHolder

internal class ShowAlertsFunction(val holder: AlertsViewHolder) : (AlertsState) -> Unit {

    override fun invoke(state: AlertsState) {
        val alert = state.activeAlert
        holder.run {
            alerts = state.collapsedAlerts.toList()
            // The mini map shows only when collapsed alerts exist and no alert is active. For
            // example, two collapsed alerts with no active alert show it, while any active alert
            // hides it.
            val shouldHideMiniMap = alerts.isEmpty() || (alert != null)
            val unreadAlertsCount = state.unreadCount
            val hasUnreadAlerts = unreadAlertsCount > 0
            featureMediator.onResult(MapEvent.UpdateAlerts(!shouldHideMiniMap, unreadAlertsCount, hasUnreadAlerts))
            with(renleTecView) {
                // With no active alert the view is hidden and its texts and listeners are left
                // unchanged.
                isVisible = alert != null
                if (alert != null) {
                    // Log that the alert has been shown
                    val logger = supportLoggerDelegate
                    logger.analytics.log(
                        logger.resources.getString(R.string.log_active_order_alert_shown, logger.getAlertText(alert)),
                        logger.createLogParams()
                    )
                    setInfoImage(getAlertIcon(alert), getAlertColor(alert))
                    val title = getAlertTitle(alert)
                    setTitle(title)
                    val subtitle = getAlertSubtitle(alert)
                    setSubTitle(getAlertSubtitle(alert))
                    // A blank subtitle hides the subtitle line, and a blank button text hides that
                    // button.
                    setSubtitleVisible(subtitle.isNotBlank())
                    val primaryBtnText = getAlertText(alert)
                    setPrimaryButtonText(primaryBtnText)
                    setPrimaryButtonVisibility(primaryBtnText.isNotBlank())
                    val secondaryBtnText = getAlertButtonTitle(alert)
                    setSecondaryButtonText(secondaryBtnText)
                    setSecondaryButtonEnabled(secondaryBtnText.isNotBlank())
                    setSecondaryButtonVisibility(secondaryBtnText.isNotBlank())
                    Logger2.AppLogger.debug(
                        "secondaryBtnText $secondaryBtnText model.fillingProgressSecondaryButton ${getAlertTimer(alert)}",
                        *emptyArray<Any?>()
                    )
                    // The filling progress restarts only when the alert's title differs from the
                    // previous one. If the same alert is emitted again, its timer is left running.
                    if (alert.title != currentAlert?.title && getAlertTimer(alert).isVisible) {
                        setProgressFillingButton(getAlertTimer(alert))
                    }
                    setButtonsContainerVisibility(primaryBtnText.isNotBlank() || secondaryBtnText.isNotBlank())
                    // The buttons are stacked vertically for the two destination alerts, or
                    // whenever either button label is blank.
                    setButtonsContainerVerticalOrientation(alert is AlertModel.DestinationRequiredWaitingExpiredAlert
                            || alert is AlertModel.DestinationPaidWaitingStartedAlert
                            || getAlertText(alert).isBlank()
                            || getAlertButtonTitle(alert).isBlank()
                    )
                    val alertsDelegate = viewModel.driverAlertsViewModel
                    // The listeners are replaced on each render, so a tap always acts on the alert
                    // currently shown.
                    onPrimaryClickListener = PrimaryAlertAction(alert, alertsDelegate, holder)
                    onSecondaryClickListener = SecondaryAlertAction(alert, alertsDelegate, holder)
                    onCloseButtonClickListener = CloseAlertAction(holder, alert)
                }
            }
            // This is set even when alert is null, so a later alert is compared against null and
            // starts its progress fill if its timer is visible.
            currentAlert = alert
        }
    }
}
