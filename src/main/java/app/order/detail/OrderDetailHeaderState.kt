package app.order.detail

/**
 * Variants are plain classes, not data classes, so equal fields do not make them equal.
 */
sealed class OrderDetailHeaderState(
    val tariff: TariffDetailState,
    val visible: Boolean
) {

    class DatedTariff(
        tariff: TariffDetailState,
        visible: Boolean
    ) : OrderDetailHeaderState(tariff, visible)

    class CollapsedTariff(
        tariff: TariffDetailState,
        visible: Boolean
    ) : OrderDetailHeaderState(tariff, visible)

    class NoTimeTariff(
        tariff: TariffDetailState,
        visible: Boolean
    ) : OrderDetailHeaderState(tariff, visible)

    class TitledTariff(
        val title: String,
        tariff: TariffDetailState,
        visible: Boolean
    ) : OrderDetailHeaderState(tariff, visible)

    /**
     * Backgrounds default to #00000000, fully transparent in #AARRGGBB form; text colors default
     * to null.
     */
    data class TariffDetailState(
        val backgroundColorDay: String = "#00000000",
        val backgroundColorNight: String = "#00000000",
        val textColorDay: String? = null,
        val textColorNight: String? = null,
        val name: String
    )
}
