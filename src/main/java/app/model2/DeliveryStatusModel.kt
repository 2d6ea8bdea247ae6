package app.model2

import androidx.annotation.StringRes

/**
 * @param packagesNumbers Номера заказов у пользователей.
 * @param oneToManyPackagesLeftToDeliver Оставшиеся для доставки заказов в поездке O2M.
 * <=0 - заказ последний в поездке, 1< - заказ не последний в поездке.
 */
data class DeliveryStatusModel(
    val pictureUrl: String?,
    val name: String?,
    val packagesNumbers: List<String>,
    val deliveryStatus: DeliveryStatus?,
    @StringRes val statusActionResId: Int?,
    val description: String?,
    val addressDetails: AddressDetails?,
    val showCallButton: Boolean,
    val openWidgetOnChange: Boolean,
    val oneToManyPackagesLeftToDeliver: Int,
    val showInputCodeField: Boolean,
    val recommendationDeliveryModels: List<RecommendationDeliveryModel>,
)
