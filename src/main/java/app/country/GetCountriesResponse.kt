/*
 * Pairs an optional country list with an optional error; both nullable.
 */
package app.country

import app.auth.model.DriverError

data class GetCountriesResponse(
        @JvmField val countries: List<Country>?,
        @JvmField val error: DriverError?
)
