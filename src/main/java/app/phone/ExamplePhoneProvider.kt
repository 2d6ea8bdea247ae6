/*
 * Builds a digit mask for a region. libphonenumber's example mobile number is run through the
 * as-you-type formatter, and then every digit becomes 0.
 */
package app.phone

import app.contracts2.StringTransformer
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

class ExamplePhoneProvider(
    private val phoneNumberUtil: PhoneNumberUtil,
) : StringTransformer {

    /**
     * Returns an empty string when libphonenumber has no example mobile number for isoCode.
     */
    override fun execute(isoCode: String): String {
        // пример мобильного номера для региона
        val exampleNumber: Phonenumber.PhoneNumber =
            phoneNumberUtil.getExampleNumberForType(isoCode, PhoneNumberUtil.PhoneNumberType.MOBILE) ?: return ""
        val exampleSignificantNumber: String = phoneNumberUtil.getNationalSignificantNumber(exampleNumber)

        val formatter = phoneNumberUtil.getAsYouTypeFormatter(isoCode)
        var phone = ""
        // Each inputDigit returns the whole text formatted so far, so after the loop phone holds
        // the complete formatted example.
        for (i in exampleSignificantNumber.indices) {
            phone = formatter.inputDigit(exampleSignificantNumber[i])
        }
        // Only digits are replaced and separators stay, so a formatted "912 345-67-89" would
        // become "000 000-00-00".
        phone = DIGITS.replace(phone, "0")
        phoneNumberUtil.isValidNumber(exampleNumber)

        return phone
    }

    companion object {
        private val DIGITS: Regex = Regex("[0-9]")
    }
}
