/*
 * Reduces a phone to its national significant number. The region is isoCode or, when that is null
 * or blank, the region parsed from the number itself. A number that fails to parse is returned as
 * given.
 */
package app.phone

import app.contracts2.StringCombiner
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

class PhoneNormalizer(
    private val phoneNumberUtil: PhoneNumberUtil,
) : StringCombiner {

    override fun execute(phone: String, isoCode: String?): String {
        // убираем первую 8-ку если присутствует
        if (phone.startsWith('8')) {
            // This returns before any parsing: "89123456789" gives "9123456789", and "8" alone
            // gives an empty string.
            return phone.drop(1)
        }

        var formattedPhone: String? = null

        try {
            val countryCode = when {
                // Without a region, parse needs a leading plus; otherwise it throws
                // NumberParseException and the fallback applies.
                isoCode.isNullOrBlank() -> phoneNumberUtil.getRegionCodeForNumber(phoneNumberUtil.parse(phone, null))
                else -> isoCode
            }
            val phoneNumber: Phonenumber.PhoneNumber = phoneNumberUtil.parse(phone, countryCode)
            // The national significant number leaves out the country calling code and any national
            // prefix.
            formattedPhone = phoneNumberUtil.getNationalSignificantNumber(phoneNumber)
            phoneNumber.toString()
            val isValidNumber = phoneNumberUtil.isValidNumber(phoneNumber)

            "formattedPhone = $formattedPhone"
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
            t11.a_2.a.e(Exception("не удалось распарсить номер"))
        } catch (ex: NumberParseException) {
            ex.printStackTrace()
            t11.a_2.a.e(Exception("не удалось распарсить номер"))
        }

        // formattedPhone stays null whenever an exception was caught, so the input comes back
        // unchanged.
        return formattedPhone ?: phone
    }
}
