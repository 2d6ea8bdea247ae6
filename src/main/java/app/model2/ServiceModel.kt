package app.model2

/**
 * internalId is also passed to TariffItem; options belong to this service.
 */
data class ServiceModel(
    override val internalId: Int,
    @JvmField val id: String,
    val title: String,
    val subtitle: String?,
    val iconUri: String,
    val isEnabled: Boolean,
    val isChecked: Boolean,
    val isLoading: Boolean,
    val options: List<ServiceOptionModel>
) : TariffItem(internalId) {
    /** The id under the name the tariffs screen and its analytics read. */
    val serviceId: String get() = id
}
