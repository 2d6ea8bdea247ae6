package screenmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.order3.OrderStatus2
import ru.zennomex.driver.R

/**
 * The order screen's status button: its background, icon and label, whether it can be pressed,
 * and the order status it stands for.
 */
data class ActionButtonModel(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    val isEnabled: Boolean,
    val status: OrderStatus2,
) {
    companion object {
        /**
         * The button for the details' status (SwitchedFunction kind 18, RouteChangeChecker.map);
         * null for a status that has no button.
         */
        @JvmStatic
        fun of(details: ActionButtonDetails, isEnabled: Boolean): ActionButtonModel? {
            return when (details.status) {
                OrderStatus2.ASSIGNED -> ActionButtonModel(
                    R.drawable.order_accepted_action_buttons_arrived_bg,
                    R.drawable.ic_check_circle_white,
                    R.string.str_button_arrived,
                    isEnabled,
                    details.status
                )
                OrderStatus2.READY_FOR_COLLECTION -> {
                    // Delivery takes precedence over the rider-in-car toggle for the label.
                    val text = if (details.isDelivery) {
                        R.string.got_the_package
                    } else if (details.riderInCarEnabled) {
                        R.string.activeоrder_rider_in_the_car
                    } else {
                        R.string.lets_go
                    }
                    ActionButtonModel(
                        R.drawable.order_accepted_action_buttons_start_ride_selector,
                        R.drawable.ic_check_circle_white,
                        text,
                        isEnabled,
                        details.status
                    )
                }
                OrderStatus2.ON_WAY, OrderStatus2.MAKE_REFUND -> {
                    // For delivery, arrival picks the finish label: refunded for MAKE_REFUND,
                    // delivered otherwise. Before arrival it reuses the arrived label with the
                    // before-delivery background.
                    if (details.isDelivery) {
                        val isRefund = details.status == OrderStatus2.MAKE_REFUND
                        if (details.arrivedAtDestination) {
                            if (isRefund) {
                                ActionButtonModel(
                                    R.drawable.order_accepted_action_buttons_finish_ride_bg,
                                    R.drawable.ic_check_circle_white,
                                    R.string.made_refunded,
                                    isEnabled,
                                    details.status
                                )
                            } else {
                                ActionButtonModel(
                                    R.drawable.order_accepted_action_buttons_finish_ride_bg,
                                    R.drawable.ic_check_circle_white,
                                    R.string.client_got_delivery,
                                    isEnabled,
                                    details.status
                                )
                            }
                        } else {
                            ActionButtonModel(
                                R.drawable.order_accepted_action_buttons_before_delivery_on_way_bg,
                                R.drawable.ic_check_circle_white,
                                R.string.str_button_arrived,
                                isEnabled,
                                details.status
                            )
                        }
                    } else if (details.taximeterActive) {
                        ActionButtonModel(
                            R.drawable.order_accepted_action_buttons_finish_ride_bg,
                            R.drawable.ic_check_circle_white,
                            R.string.lets_go,
                            isEnabled,
                            details.status
                        )
                    } else if (details.pointState?.isOnPoint == true) {
                        ActionButtonModel(
                            R.drawable.order_accepted_action_buttons_finish_ride_bg,
                            R.drawable.ic_check_circle_white,
                            R.string.on_point,
                            isEnabled,
                            details.status
                        )
                    } else {
                        ActionButtonModel(
                            R.drawable.order_accepted_action_buttons_finish_ride_bg,
                            R.drawable.ic_check_circle_white,
                            R.string.finish,
                            isEnabled,
                            details.status
                        )
                    }
                }
                else -> null
            }
        }
    }
}
