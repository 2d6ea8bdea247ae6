/*
 * Holds a country-list screen's state in mutable fields and implements Copyable by building a new
 * instance whose countries list is a fresh copy.
 */
package app.countries

import app.country.Country as Country2
import app.bundle.Copyable

class CountryListState(
    var type: String,
    var isRefreshing: Boolean,
    var countries: List<Country2>,
    var errorMessage: String,
    var isConnectionError: Boolean,
    var isRetryable: Boolean
) : Copyable {

    // The clone gets its own copy of the country list
    public override fun clone(): Any =
        CountryListState(type, isRefreshing, countries.toList(), errorMessage, isConnectionError, isRetryable)

    /**
     * Each value matches its constant's name except RENDER_PROGRESS_BAR, whose value is
     * RENDER_PROGRESS, so looking it up by name and by value gives different strings.
     */
    enum class RenderType(val value: String) {
        UNKNOWN("UNKNOWN"),
        RENDER_PROGRESS_BAR("RENDER_PROGRESS"),
        RENDER_ERROR("RENDER_ERROR"),
        RENDER_COUNTRY_LIST("RENDER_COUNTRY_LIST")
    }
}
