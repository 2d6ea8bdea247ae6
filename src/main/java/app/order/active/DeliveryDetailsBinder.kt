/*
 * Fills the delivery card on each new status model, in this order: name and avatar, status, action
 * text, address details, then comment and recommendations, then the code buttons, and finally the
 * optional expand. The card is read once from the host, and each block checks it for null on its
 * own. Avatar loading and the address list are redone only when their inputs change, so repeated
 * equal models do not restart them. Recommendations go either into the comment view or into an
 * in-app notification, chosen by two feature flags.
 */
package app.order.active

import android.view.View
import app.notification.InAppNotification
import app.notification.InAppNotification.Content as InAppNotificationContent
import app.notification.InAppNotification.Duration as InAppNotificationDuration
import app.notification.InAppNotification.Icon as InAppNotificationIcon
import app.notification.InAppNotification.Style as InAppNotificationStyle
import app.model2.loadBitmap
import app.model2.DeliveryStatus
import app.model2.DeliveryStatusModel
import app.listeners.FeatureAction
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.DeliveryDetailsCardView

/**
 * Writes [DeliveryStatusModel] values into the [DeliveryDetailsCardView] of
 * [DeliveryOrderFragment]: target name / avatar / status / action text / address
 * details / package numbers / order comment / recommendations / call button /
 * input-code button / what-code button.
 *
 * Recommendations are either shown inside the card view or, when recommendation
 * images are enabled, pushed as an in-app notification.
 */
internal class DeliveryDetailsBinder(
    private val host: DeliveryOrderFragment,
) : (DeliveryStatusModel?) -> Unit {

    override fun invoke(model: DeliveryStatusModel?) {
        // A null model leaves the card exactly as it was.
        model ?: return
        val cardView = host.orderStatusDetailsCard

        cardView?.let {
            val clientName: String = host.getDisplayClientName(model.name)
            it.setTargetName(clientName)
            val avatarData = TargetIconData(clientName, model.pictureUrl)
            // Loading runs only when the name and URL pair differs from the one last requested.
            // The pending value is stored before loading starts, so the same pair does not trigger
            // a second load.
            if (avatarData != host.pendingAvatarData) {
                host.pendingAvatarData = avatarData
                host.loadClientAvatar(avatarData, HideMapDrawable(host), ShowMapDrawable(host))
            }
        }
        cardView?.updateOrderStatus(model.deliveryStatus, model.oneToManyPackagesLeftToDeliver)
        cardView?.let {
            val actionText = model.statusActionResId?.let { host.getString(it) }.orEmpty()
            val isStatusActionTextVisible = actionText.isNotBlank()
            // Blank or missing text only hides the action row. The old text stays in the view.
            if (isStatusActionTextVisible) {
                it.setStatusActionText(actionText)
            }
            it.setStatusActionVisible(isStatusActionTextVisible)
        }
        cardView?.let {
            val addressDetails = model.addressDetails
            // Rows are rebuilt only when the details object differs from the card's stored state.
            // The rebuild clears and hides the container, then adds each non-blank field in the
            // order entrance, entrance code, floor, flat. Null details add no rows.
            if (it.cardState != addressDetails) {
                it.cardState = addressDetails
                it.destinationDetailsContainer.removeAllViews()
                it.destinationDetailsContainer.visibility = View.GONE
                if (!addressDetails?.entrance.isNullOrBlank()) {
                    it.addDestinationDetail(
                        it.context.getString(R.string.wilhelm_entrance),
                        addressDetails?.entrance.orEmpty(),
                    )
                }
                if (!addressDetails?.entranceCode.isNullOrBlank()) {
                    it.addDestinationDetail(
                        it.context.getString(R.string.wilhelm_entrance_code),
                        addressDetails?.entranceCode.orEmpty(),
                    )
                }
                if (!addressDetails?.floor.isNullOrBlank()) {
                    it.addDestinationDetail(
                        it.context.getString(R.string.wilhelm_floor),
                        addressDetails?.floor.orEmpty(),
                    )
                }
                if (!addressDetails?.flat.isNullOrBlank()) {
                    it.addDestinationDetail(
                        it.context.getString(R.string.wilhelm_flat),
                        addressDetails?.flat.orEmpty(),
                    )
                }
            }
        }
        cardView?.let {
            val packagesNumbers = model.packagesNumbers
            it.setPackagesNumbers(packagesNumbers)
            // During a refund the order description is never shown as a comment.
            val orderComment = if (model.deliveryStatus == DeliveryStatus.MAKE_REFUND) null else model.description
            it.isVisibleFlag = !orderComment.isNullOrBlank()
            it.orderCommentView.text = orderComment.orEmpty()
            // The comment view stays visible while collapsed, even when there is no comment text.
            it.orderCommentView.visibility = if (!it.isVisibleFlag && !it.isCollapsed) View.GONE else View.VISIBLE
            it.setCallButtonVisible(model.showCallButton)
            val recommendationDeliveryModels = model.recommendationDeliveryModels
            t11.a_2.a.a("recommendations.size ${recommendationDeliveryModels.size}")
            // The in-card flag is checked first, so when both flags are on, recommendations never
            // go to a notification.
            if (host.viewModel.features.deliveryRecommends.value) {
                it.orderCommentView.setRecommendations(recommendationDeliveryModels)
                val hasRecommendations = !recommendationDeliveryModels.isEmpty()
                // Collapsed now means recommendations are present. Visibility is then recomputed:
                // with a blank comment and 2 recommendations the view is visible, and with 0 it is
                // gone.
                it.isCollapsed = hasRecommendations
                it.orderCommentView.visibility = if (!it.isVisibleFlag && !hasRecommendations) View.GONE else View.VISIBLE
            } else {
                // Check if recommendation images feature is enabled
                if (host.viewModel.features.deliveryRecommendsV2.value && !recommendationDeliveryModels.isEmpty()) {
                    // Each recommendation becomes one notification entry. When its bitmap fails to
                    // load, the entry has no icon but keeps its text.
                    val contents = recommendationDeliveryModels.map { recommendationModel ->
                        InAppNotificationContent(
                            text = recommendationModel.text,
                            icon = loadBitmap(recommendationModel.url)?.let {
                                InAppNotificationIcon.FromBitmap(it)
                            }
                        )
                    }
                    // The notification uses fixed ids and lasts until dismissed. It is sent only
                    // when the list is non-empty.
                    host.featureMediator.onResult(
                        FeatureAction.ShowNotification(
                            InAppNotification(
                                notificationId = "deliveryNotificationId",
                                clientId = "deliveryNotificationClientId",
                                content = contents,
                                style = InAppNotificationStyle.DELIVERY_RECOMMENDS,
                                duration = InAppNotificationDuration.FOREVER,
                                url = null
                            )
                        )
                    )
                }
            }
        } ?: run {
            // Reached only when the card is null, since the block above always yields Unit. The
            // missing card is reported as an error instead of thrown.
            t11.a_2.a.e(NullPointerException("cardView is null"))
        }
        cardView?.let {
            it.setInputCodeButtonVisible(model.showInputCodeField)
        }
        // The what-code button can show only while the code input field is shown and its flag is
        // on. Otherwise it is hidden.
        var whatCodeButtonEnabled = false
        if (model.showInputCodeField) {
            val orderFlagsStorage = host.viewModel.features
            whatCodeButtonEnabled = orderFlagsStorage.whatCodeButtonEnabled.value
        }
        cardView?.let {
            it.setWhatCodeButtonVisible(whatCodeButtonEnabled)
        }
        if (model.openWidgetOnChange) {
            // Expanding goes through a separate collapsible card. When that card is null, it is
            // reported, not thrown.
            host.deliveryStatusCard?.expand(true)
                ?: t11.a_2.a.e(NullPointerException("deliveryStatusCollapsibleCardView is null"))
        }
    }
}
