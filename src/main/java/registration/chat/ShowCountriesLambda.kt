/*
 * Calls observeResult with TAG_LIST_COUNTRIES_BOTTOM_SHEET and the given state, using a
 * CountrySelectedHandler as the callback.
 */
package registration.chat

import registration.countries.model.CountryListState

class ShowCountriesLambda(private val fragment: TorsaNoFragment2) : Function1<CountryListState, Unit> {
    override fun invoke(data: CountryListState) {
        fragment.observeResult("TAG_LIST_COUNTRIES_BOTTOM_SHEET", data, CountrySelectedHandler(fragment))
    }
}
