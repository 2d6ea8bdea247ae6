/*
 * Declares one method that supplies a w_2 of GetCountriesResponse.
 */
package app.smscode.api

import app.country.GetCountriesResponse
import lj.w_2

interface SmsCodeFragmentProvider {

    fun provide(): w_2<GetCountriesResponse>
}
