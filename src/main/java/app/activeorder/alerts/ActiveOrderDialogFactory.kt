/*
 * Builds the DialogState values shown as confirmation and warning dialogs for an active order,
 * filling each title, subtitle and button label from Android string and plural resources. Each
 * create method takes the order data it needs and picks resource ids from it, such as order
 * status, delivery kind, contact method or lost points. None of the methods keeps state between
 * calls. The only shared dependency is the Resources passed in, so the text follows the current
 * locale.
 */
package app.activeorder.alerts

import android.content.res.Resources
import app.components2.ComponentFactory
import app.order3.BaseParcelable
import app.order3.NoneState
import app.order3.OrderStatus2
import app.order3.RateType
import app.order4.Order as Order2
import app.order4.PaidWaitTimeInfo
import app.order9.ConfirmedFlag
import app.order9.DeclinedFlag
import app.order9.DialogState
import app.order9.FlaggedOutcome
import app.order9.OrderRejectDialogEntity
import app.waypoint.DeliveryInfoB2C
import app.waypoint.DeliveryItemStatus
import app.waypoint.DeliveryItemType
import ru.zennomex.driver.R

internal class ActiveOrderDialogFactory(val resources: Resources) : ComponentFactory {

    /**
     * The title depends only on which outcome subtype is passed. The when has to cover every
     * subtype to compile as an expression. The primary label is chosen separately from
     * outcome.enabled: help when true, call when false.
     */
    override fun createCard(cardId: String, outcome: FlaggedOutcome) = DialogState(
        id = cardId,
        title = resources.getString(
            when (outcome) {
                is ConfirmedFlag -> R.string.activeorder_change_to_arrived_status_confirmation_dialog_title
                is DeclinedFlag -> R.string.activeorder_change_to_arrived_status_confirmation_at_delivery_dialog_title
            }
        ),
        subTitle = resources.getString(R.string.activeorder_order_wait_turn_on_dialog_body),
        primaryBtnText = resources.getString(if (outcome.enabled) R.string.help else R.string.call),
        secondaryBtnText = resources.getString(R.string.close),
        addExplicitButton = true
    )

    /**
     * Builds the dialog shown before an order is rejected. It has two layouts: a wait-time title
     * with a points subtitle, or a single lost-points title with no subtitle. In both, the
     * secondary button shows the points cost with the motivation icon.
     */
    override fun createButton(id: String, entity: OrderRejectDialogEntity): DialogState {
        val orderStatus = entity.orderStatus
        val primaryBtnText = resources.getString(
            if (orderStatus == OrderStatus2.READY_FOR_COLLECTION && entity.isB2cAndNotOneToManyDelivery || orderStatus == OrderStatus2.ASSIGNED) {
                R.string.return_to_order
            } else {
                R.string.ok_i_will_wait
            }
        )
        // The wait-time layout is used only for a ready-for-collection order that has a rate and
        // is not a B2C non one-to-many delivery. Any other status, including ASSIGNED, gets the
        // lost-points title.
        val needRealWaitTurnOnDialog =
            orderStatus == OrderStatus2.READY_FOR_COLLECTION && entity.waitType != RateType.DEFERRED_ORDER_WITHOUT_RATE && !entity.isB2cAndNotOneToManyDelivery
        return DialogState(
            id = id,
            title = if (needRealWaitTurnOnDialog) {
                val minutesLeft = entity.waitingMinutesLeft
                // A null minutesLeft is shown as 0, so the plural form for zero is used instead of
                // failing.
                val minutes = resources.getQuantityString(R.plurals.minutes, minutesLeft ?: 0, minutesLeft ?: 0)
                resources.getString(R.string.wait_for_client_format, minutes)
            } else {
                val points = entity.losePoints
                val losePointsInfo = resources.getQuantityString(R.plurals.points, points, points)
                resources.getString(R.string.you_will_lose_motivation_format, losePointsInfo)
            },
            subTitle = if (needRealWaitTurnOnDialog) {
                val losePoints = entity.losePoints

                val losePointsInfo = resources.getQuantityString(R.plurals.points, losePoints, losePoints)
                resources.getString(R.string.or_lose_points_format, losePointsInfo)
            } else {
                null
            },
            addExplicitButton = true,
            secondaryBtnText = resources.getString(R.string.cancel_order_points, entity.losePoints),
            secondaryBtnIcon = R.drawable.wilhelm_motivation,
            primaryBtnText = primaryBtnText
        )
    }

    /**
     * For a B2C order the title names the restaurant or pick-up point; otherwise it names the
     * client. The primary button says write for NoneState and call for every other method.
     */
    override fun createSelect(id: String, order: Order2?, method: BaseParcelable, losePoints: Int, isWaitingTimeIncreased: Boolean?) =
        DialogState(
            id = id,
            title = when {
                // A null order or null details counts as not B2C, so the client title is used.
                order?.details?.run { isB2cDelivery } ?: false -> {
                    val deliveryInfo = order?.details?.deliveryInfoB2C
                    val items = deliveryInfo?.deliveryItems
                    // Only the first delivery item decides the title. An empty or null item list
                    // falls through to the pick-up point text.
                    if (!items.isNullOrEmpty() && items[0].type == DeliveryItemType.READY_FOOD) {
                        resources.getString(R.string.activeоrder_contact_restaurant_first)
                    } else {
                        resources.getString(R.string.activeоrder_contact_pick_up_point_first)
                    }
                }

                else -> resources.getString(R.string.activeоrder_contact_client_first)
            },
            subTitle = if (isWaitingTimeIncreased == true) {
                // The subtitle appears only when isWaitingTimeIncreased is exactly true. Both
                // false and null leave it absent.
                val pointsText = resources.getQuantityString(R.plurals.lose_points, losePoints, losePoints)
                resources.getString(R.string.activeоrder_contact_client_subtitle_with_increased_waiting_time, pointsText)
            } else {
                null
            },
            addExplicitButton = true,
            primaryBtnText = if (method is NoneState) resources.getString(R.string.write) else resources.getString(R.string.call),
            secondaryBtnText = resources.getString(R.string.explicitly)
        )

    /**
     * waitTimeMinutes is used both to pick the plural form and as the value formatted into it. For
     * example, 5 minutes selects the form for 5 and prints 5.
     */
    override fun createList(id: String, info: PaidWaitTimeInfo) = DialogState(
        id = id,
        title = resources.getQuantityString(R.plurals.waiting_minutes, info.paidWaitTime.waitTimeMinutes, info.paidWaitTime.waitTimeMinutes),
        subTitle = resources.getString(R.string.order_paid_wait_dialog_subtitle, info.paidWaitTime.waitPrice),
        addExplicitButton = true,
        primaryBtnText = resources.getString(R.string.str_order_paid_wait_dialog_positive_button_title),
        secondaryBtnText = resources.getString(R.string.str_order_paid_wait_dialog_negative_button_title)
    )

    override fun createTitle(cardId: String) = DialogState(
        id = cardId,
        title = resources.getString(R.string.status_change_error),
        addExplicitButton = true,
        primaryBtnText = resources.getString(R.string.ok),
        secondaryBtnText = resources.getString(R.string.cancel)
    )

    override fun createSubtitle(id: String) = DialogState(
        id = id,
        title = resources.getString(R.string.get_order_error_dialog_message),
        addExplicitButton = true,
        primaryBtnText = resources.getString(R.string.str_yes),
        secondaryBtnText = resources.getString(R.string.cancel)
    )

    /**
     * This is the only dialog here without the explicit button flag and without a secondary
     * button, leaving a single acknowledge button.
     */
    override fun createDivider(id: String) = DialogState(
        id = id,
        title = resources.getString(R.string.early_to_set_on_way_restriction),
        primaryBtnText = resources.getString(R.string.str_clear)
    )

    override fun createSpacer(id: String) = DialogState(
        id = id,
        title = resources.getString(R.string.activeorder_call_client_question),
        subTitle = resources.getString(R.string.activeorder_call_only_if_needed),
        addExplicitButton = true,
        primaryBtnText = resources.getString(R.string.call),
        secondaryBtnText = resources.getString(R.string.to_cancel)
    )

    override fun createImage(id: String, deliveryInfo: DeliveryInfoB2C?): DialogState {
        // The one-to-many texts are chosen when any delivery item is CANCELED. A null deliveryInfo
        // or an empty item list gives the regular refund texts.
        val isOneToMany = deliveryInfo?.run { deliveryItems.any { it.status == DeliveryItemStatus.CANCELED } } ?: false
        val title = if (isOneToMany) R.string.active_order_make_refund_one_to_many_dialog_title
        else R.string.active_order_make_refund_dialog_title
        val subtitle = if (isOneToMany) R.string.active_order_make_refund_one_to_many_dialog_subtitle
        else R.string.active_order_make_refund_dialog_subtitle
        // isCancelable is false, so the dialog is dismissed only through its buttons.
        return DialogState(
            id = id,
            title = resources.getString(title),
            subTitle = resources.getString(subtitle),
            addExplicitButton = true,
            isCancelable = false,
            primaryBtnText = resources.getString(R.string.active_order_make_refund_dialog_button_refund_title),
            secondaryBtnText = resources.getString(R.string.active_order_make_refund_dialog_button_cancel_title)
        )
    }
}
