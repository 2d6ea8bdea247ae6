/*
 * Writes analytics messages for the active order's alerts and dialogs. Each message is a formatted
 * string resource, and each is sent with the current order id. getAlertText turns an alert type
 * into its log description, and the alert actions and the alert display code reuse it together
 * with createLogParams when they log their own events.
 */
package app.activeorder.alerts

import android.content.res.Resources
import app.inject2.LogParams
import app.order3.BaseParcelable
import app.order3.NoneState
import ride.order.state.AlertModel
import ru.zennomex.driver.R
import support.SupportLogDecorator

class AlertLogger(
    @JvmField val analytics: SupportLogDecorator,
    val resources: Resources,
    val orderIdProvider: () -> String
) {

    /**
     * The message holds both the pressed button's text and the description of the alert it belongs
     * to.
     */
    fun logAlertButtonClicked(model: AlertModel, text: String) {
        analytics.log(resources.getString(R.string.log_active_order_alert_button_clicked, text, getAlertText(model)), createLogParams())
    }

    fun logButtonPressed(buttonTitle: String) {
        analytics.log(
            resources.getString(R.string.log_change_to_arrived_status_confirmation_dialog_button_pressed_pattern, buttonTitle),
            createLogParams()
        )
    }

    /**
     * The logged label follows the same rule as the contact dialog's primary button: write for
     * NoneState, call for anything else, null included.
     */
    fun logContactRiderDialogClicked(method: BaseParcelable?) {
        val btnText = if (method is NoneState) {
            resources.getString(R.string.write)
        } else {
            resources.getString(R.string.call)
        }
        analytics.log(
            resources.getString(R.string.log_active_order_contact_rider_dialog_call_or_write_button_clicked, btnText),
            createLogParams()
        )
    }

    /**
     * Maps each alert subtype to one fixed log string. The exhaustive when makes a new AlertModel
     * subtype fail to compile here until it is given a string.
     */
    fun getAlertText(model: AlertModel) = when (model) {
        is AlertModel.PickupWaitingTimeIncreasedAlert -> resources.getString(R.string.log_pickup_waiting_time_increased_alert)
        is AlertModel.PickupPaidWaitingStartedAlert -> resources.getString(R.string.log_pickup_paid_waiting_started_alert)
        is AlertModel.PickupRequiredWaitingExpiredAlert -> resources.getString(R.string.log_pickup_required_waiting_time_expired_alert)
        is AlertModel.DestinationRequiredWaitingExpiredAlert -> resources.getString(R.string.log_destination_required_waiting_time_expired_alert)
        is AlertModel.DestinationPaidWaitingStartedAlert -> resources.getString(R.string.log_destination_paid_waiting_started_alert)
        is AlertModel.FollowRiderAlert -> resources.getString(R.string.log_follow_rider_alert)
        is AlertModel.RiderIsComingOutAlert -> resources.getString(R.string.log_rider_is_coming_out_alert)
    }

    /**
     * orderIdProvider is called on each log, so every entry carries the order id current at that
     * moment rather than one captured at construction.
     */
    fun createLogParams() = LogParams().apply { putString("order_id", orderIdProvider()) }
}
