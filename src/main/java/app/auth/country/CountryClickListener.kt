/*
 * Handles a tap on a country row by logging an analytics event, passing the country to the
 * fragment's router, popping the back stack and hiding the dialog.
 */
package app.auth.country

import app.country.picker.CountryAdapter
import app.country.Country

class CountryClickListener(val fragment: CountryFragment) :
    CountryAdapter.CountryClickListener {

    override fun onCountryClick(country: Country) {
        "onCountryClickedEvent $country"
        fragment.authAnalyticsUseCase.trackEventWithParams(
            "onCountryClickedEvent",
            mapOf("country" to country)
        )
        // router is null after onDestroyView, so a tap after the view is gone applies nothing.
        fragment.router?.applyCountry(country)
        fragment.requireActivity().supportFragmentManager.popBackStack()
        fragment.dialog?.hide()
    }
}
