package app.order.detail

/**
 * Variants are plain classes, not data classes, so equal fields do not make them equal.
 */
sealed class TariffDetailState(
    val tariff: DetailTariff,
    val visible: Boolean
) {

    class ExpandedTariff(
        tariff: DetailTariff,
        visible: Boolean
    ) : TariffDetailState(tariff, visible)

    class CollapsedTariff(
        tariff: DetailTariff,
        visible: Boolean
    ) : TariffDetailState(tariff, visible)

    class HiddenTariff(
        tariff: DetailTariff,
        visible: Boolean
    ) : TariffDetailState(tariff, visible)

    class TitledTariff(
        val title: String,
        tariff: DetailTariff,
        visible: Boolean
    ) : TariffDetailState(tariff, visible)

    /**
     * Backgrounds default to #00000000, fully transparent in #AARRGGBB form; text colors default
     * to null.
     */
    data class DetailTariff(
        val backgroundDayColor: String = "#00000000",
        val backgroundNightColor: String = "#00000000",
        val textDayColor: String? = null,
        val textNightColor: String? = null,
        val name: String
    )
}
