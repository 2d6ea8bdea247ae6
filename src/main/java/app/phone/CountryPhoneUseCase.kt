/*
 * Resolves a phone number to a Country. libphonenumber gives the region code, which is then
 * matched against the country list from timerFlow().
 */
package app.phone

import app.country.Country as Country2
import app.contracts2.ResultLoader
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import lj.w_2
import yj.b_2

class CountryPhoneUseCase(
    @JvmField val countryUseCase: timer.flow.TimerFlowProvider,
    val phoneNumberUtil: PhoneNumberUtil,
) : ResultLoader {

    /**
     * parse gets a null default region, so a region can only come from a number in international
     * form with a leading plus.
     */
    override fun execute(phone: String): w_2<Country2> {
        // регион номера, затем страна по региону
        val regionSource = b_2({ phoneNumberUtil.getRegionCodeForNumber(phoneNumberUtil.parse(phone, null)) }, 1)
        // first throws NoSuchElementException when no country code equals the region, including
        // when orEmpty turned a null countries list into an empty one.
        return regionSource.l { regionCode: String ->
            countryUseCase.timerFlow().q { response -> response.countries.orEmpty().first { it.code == regionCode } }
        }
    }
}
