package country.list

import app.country.GetCountriesResponse
import app.promo.PromoRules
import app.smscode.api.SmsCodeFragmentProvider
import io.reactivex.Single
import timer.flow.TimerFlowProvider

class CountryListProvider(
    val countryRepository: SmsCodeFragmentProvider,
    val countryDecodeFromBase64Mapper: PromoRules
) : TimerFlowProvider {

    override fun timerFlow(): Single<GetCountriesResponse> {
        // Each emitted result is passed through the mapper, and an error from provide() reaches
        // the subscriber unchanged.
        return countryRepository.provide().map { countryDecodeFromBase64Mapper(it) }
    }
}
