/*
 * Contract fetching country entries by query and service phone number.
 */
package app.repository2

import lj.w_2
import sms.state.SmsCodeNumberState

interface CountryRepository {

    fun fetchCountries(
        query: String,
        servicePhone: Int
    ): w_2<List<SmsCodeNumberState>>
}
