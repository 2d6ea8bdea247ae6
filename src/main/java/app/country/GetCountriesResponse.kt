package app.country

import app.auth.model.DriverError

/**
 * Both fields are nullable, so callers check each one separately.
 */
data class GetCountriesResponse(
        val countries: List<Country>?,
        val error: DriverError?
)
