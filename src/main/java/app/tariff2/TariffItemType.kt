package app.tariff2

/**
 * The two row kinds of the tariffs list; TariffsAdapter uses the ordinal as the view type.
 */
enum class TariffItemType {
    SERVICE,
    TARIFF
}
