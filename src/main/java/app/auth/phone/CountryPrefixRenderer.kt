/*
 * Logs the value and shows it in the prefix view with a leading plus, so "7" is shown as "+7" and
 * null as "+null".
 */
package app.auth.phone

class CountryPrefixRenderer(private val fragment: PhoneAuthFragment) : Function1<String?, kotlin.Unit> {

    override fun invoke(country: String?) {
        fragment.authAnalyticsUseCase.trackEventWithParams("countryPrefix", mapOf("country" to country))
        val keyValue: String = "countryPrefix $country"
        fragment.countryPrefix?.text = "+$country"
    }
}
