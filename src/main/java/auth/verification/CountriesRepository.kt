/*
 * Loads the country list for the SMS code screen and turns the HTTP answer into a
 * GetCountriesResponse. The response carries either the mapped countries or a DriverError. provide
 * takes the first emission of getCountries through firstOrError, wraps it with w_2.of and hands
 * each Response to toResponse through q.
 */
package auth.verification

import app.auth.model.DriverError
import app.country.Country
import app.country.GetCountriesResponse
import app.network.api.CountriesApi
import app.smscode.api.SmsCodeFragmentProvider
import api.response2.ApiResponseParser
import lj.w_2
import retrofit2.Response
import ru.zennomex.api.v2.model.ErrorResponse
import ru.zennomex.api.v3.model.Country as ApiCountry

class CountriesRepository(
    val countriesApi: CountriesApi,
    val responseHandler: ApiResponseParser
) : SmsCodeFragmentProvider {
    /**
     * A list answer gives the countries; an error body gives the error in place of a list.
     */
    override fun provide(): w_2<GetCountriesResponse> {
        return w_2.of(countriesApi.getCountries().firstOrError())
            .q { response -> toResponse(response) }
    }

    /**
     * A successful status with a null body is not treated as success and falls through to error
     * parsing. Each API country is copied field by field into Country.
     */
    private fun toResponse(response: Response<List<ApiCountry>>): GetCountriesResponse {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            return GetCountriesResponse(body.map { Country(it.code, it.flag, it.name, it.phoneCode, it.position) }, null)
        }
        // If the error body cannot be parsed as ErrorResponse, an Exception is thrown instead of
        // returning a result.
        val error = responseHandler.parse<ErrorResponse>(response, ErrorResponse::class.java)
            ?: throw Exception("Failed to parse SubmitCodeErrorResponse exception")
        return GetCountriesResponse(null, DriverError(error.code, error.message))
    }
}
