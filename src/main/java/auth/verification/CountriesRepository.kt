package auth.verification

import app.country.GetCountriesResponse
import app.network.api.CountriesApi
import app.smscode.api.SmsCodeFragmentProvider
import api.response2.ApiResponseParser
import lj.w_2

class CountriesRepository(
    val countriesApi: CountriesApi,
    val responseHandler: ApiResponseParser
) : SmsCodeFragmentProvider {
    /**
     * Success lambda passes the parsed countries response through unchanged.
     */
    override fun provide(): w_2<GetCountriesResponse> {
        // Each provide() call issues a fresh getCountries request.
        return w_2.of(countriesApi.getCountries().firstOrError())
            .q(
                responseHandler.wrapApi2Response(success = {
                    return@wrapApi2Response it
                })
            )
    }
}
