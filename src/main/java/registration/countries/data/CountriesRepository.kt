package registration.countries.data

import app.map.demand.DispatchingMapper
import app.network.api.CountriesApi
import io.reactivex.Single
import registration.countries.model.CountryItem
import registrationcountries.CountryFlagDecoder

/**
 * The registration countries list (registration/countries), each flag decoded from its Base64 text.
 */
class CountriesRepository(
    private val countriesApi: CountriesApi,
    @JvmField val decoder: CountryFlagDecoder,
) {

    fun getCountries(): Single<List<CountryItem>> =
        countriesApi.getRegistrationCountries()
            .map { it.countries.orEmpty() }
            .map(DispatchingMapper(this) as io.reactivex.functions.Function<Any, List<CountryItem>>)
            .firstOrError()
}
