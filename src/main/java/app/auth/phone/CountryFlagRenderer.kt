/*
 * Logs the selected country and shows it as the country picker's text when that view exists.
 */
package app.auth.phone

class CountryFlagRenderer(private val fragment: PhoneAuthFragment) : Function1<String, kotlin.Unit> {

    override fun invoke(country: String) {
        fragment.authAnalyticsUseCase.trackEventWithParams("countryFlag", mapOf("country" to country))
        val flag: String = "countryFlag $country"
        fragment.countryPickerTextView?.text = country
    }
}
