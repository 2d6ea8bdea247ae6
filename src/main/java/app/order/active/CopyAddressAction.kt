/*
 * A callback that takes an address string. It shows an in-app notification with the address-copied
 * text and a checked icon. It then sends an analytics event built from the text and point style
 * given at construction. The address argument itself is never read.
 */
package app.order.active

import app.notification.InAppNotification
import app.listeners.FeatureAction
import app.analytics.event.ActiveOrderAddressClickAnalyticsEvent
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.AddressPointType

internal class CopyAddressAction(
    private val fragment: ActiveOrderFragment,
    private val text: String,
    private val style: AddressPointType
) : ((String) -> Unit) {
    override fun invoke(addressToCopy: String) {
        // run makes the fragment the receiver, so requireContext, featureMediator and analytics
        // all come from it.
        fragment.run {
            val content = InAppNotification.Content(
                text = requireContext().getString(R.string.activeorder_address_copied),
                icon = InAppNotification.Icon.FromDrawable(
                    icon = R.drawable.wilhelm_checkbox_checked,
                    iconColor = R.color.wilhelm_messages_push,
                    iconBackgroundColor = R.color.wilhelm_icons_secondary_2
                )
            )
            // The ids are constant, so every call produces a notification with the same
            // identifiers, a default duration and no url.
            val notification = InAppNotification(
                notificationId = "SUCCESSFUL_COPY_ADDRESS_TO_CLIPBOARD_NOTIFICATION_ID",
                clientId = "COPY_ADDRESS_TO_CLIPBOARD_CLIENT_ID",
                content = listOf(content),
                duration = InAppNotification.Duration.DEFAULT,
                url = null
            )
            featureMediator.onResult(FeatureAction.ShowNotification(notification))
            analytics.dispatchScreen(ActiveOrderAddressClickAnalyticsEvent(text, style))
        }
    }
}
