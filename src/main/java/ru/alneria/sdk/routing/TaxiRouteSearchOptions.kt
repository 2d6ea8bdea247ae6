package ru.alneria.sdk.routing

/**
 * Taxi search configure
 */
public data class TaxiRouteSearchOptions (
    /**
     * Car route search options
     */
    public val car: CarRouteSearchOptions
) {
    public companion object {
    }
}
