package app.phone

import app.contracts2.StringTransformer
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.util.logging.Level

class ExamplePhoneProvider(
    private val phoneNumberUtil: PhoneNumberUtil,
) : StringTransformer {

    override fun execute(isoCode: String): String {
        // пример мобильного номера для региона
        val exampleNumber: Phonenumber.PhoneNumber? = if (!phoneNumberUtil.o(isoCode)) {
            PhoneNumberUtil.h.log(Level.WARNING, "Invalid or unknown region code provided: " + isoCode)
            null
        } else {
            val numberDesc: jj.e_2 = phoneNumberUtil.i(phoneNumberUtil.g(isoCode), 1)
            try {
                // A region with no example also yields null.
                if (numberDesc.e) phoneNumberUtil.v(numberDesc.f, isoCode) else null
            } catch (ex: NumberParseException) {
                PhoneNumberUtil.h.log(Level.SEVERE, ex.toString())
                null
            }
        }
        val exampleSignificantNumber: String = phoneNumberUtil.h(exampleNumber)

        // Formatted for isoCode, so the mask follows that region's layout.
        val formatter = jj.a_2(phoneNumberUtil, isoCode)
        var phone = ""
        for (i in exampleSignificantNumber.indices) {
            phone = formatter.i(exampleSignificantNumber[i])
        }
        // Every digit becomes 0, leaving a mask, e.g. "912 345-67-89" turns into "000 000-00-00".
        phone = DIGITS.replace(phone, "0")
        phoneNumberUtil.n(exampleNumber)

        return phone
    }

    companion object {
        private val DIGITS: Regex = Regex("[0-9]")
    }
}
