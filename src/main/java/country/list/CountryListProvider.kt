/*
 * Supplies the timer flow: it takes the stream from countryRepository.provide() and passes q a
 * lambda that applies countryDecodeFromBase64Mapper to its argument.
 */
package country.list

import app.country.GetCountriesResponse
import app.promo.PromoRules
import app.smscode.api.SmsCodeFragmentProvider
import lj.w_2
import timer.flow.TimerFlowProvider

class CountryListProvider(
    val countryRepository: SmsCodeFragmentProvider,
    val countryDecodeFromBase64Mapper: PromoRules
) : TimerFlowProvider {

    override fun timerFlow(): w_2<GetCountriesResponse> {
        return countryRepository.provide().q { countryDecodeFromBase64Mapper(it) }
    }
}
