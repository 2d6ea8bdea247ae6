/*
 * Fills an active-order client view from the order model: the avatar, the client name, the chat
 * and phone button visibility, and the discount badge. A ready avatar from the model is set
 * directly. Otherwise the image is loaded from the avatar URL, with a letter drawable as the
 * placeholder.
 */
package app.orderdetails

import android.view.View
import androidx.core.content.ContextCompat
import avatar.LetterAvatarDrawable
import imageloader.loadImage
import order.ActiveOrderClient
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ActiveOrderClientView
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView

class ActiveOrderBinder(
    val orderModel: ActiveOrderClient,
    val detailsView: OrderDetailsBottomSheetView
) : (ActiveOrderClientView) -> Unit {

    override fun invoke(clientView: ActiveOrderClientView) {
        // The run fallback runs when avatar is null, or when the result of setIcon is null.
        orderModel.avatar
            ?.let { clientView.setIcon(it) }
            ?: run {
                val avatarUrl = orderModel.avatarUrl
                val context = detailsView.context
                // placeholder shows the first letter of the client's name
                val letter = detailsView.orderPersonName(orderModel.name).first().toString()
                val avatarColor = ContextCompat.getColor(
                    detailsView.context,
                    R.color.wilhelm_order_rider_avatar_placeholder_color
                )
                clientView.avatarView.loadImage(
                    avatarUrl,
                    LetterAvatarDrawable(context, letter, avatarColor),
                    options = AvatarLoadOptions
                )
            }
        clientView.setText(detailsView.orderPersonName(orderModel.name))
        // availableActions may be null, and == true turns both a null list and a missing action
        // into a hidden button.
        clientView.setChatButtonVisible(orderModel.availableActions?.contains(ActiveOrderClient.Action.Chat) == true)
        clientView.setPhoneButtonVisible(orderModel.availableActions?.contains(ActiveOrderClient.Action.Phone) == true)

        clientView.discountBadge.visibility = if (orderModel.availableDiscount) View.VISIBLE else View.GONE
        // The value is set even when the badge is GONE, so it is already filled in when the badge
        // becomes visible.
        clientView.discountBadge.setValue(orderModel.formattedDiscount, true)
    }
}
