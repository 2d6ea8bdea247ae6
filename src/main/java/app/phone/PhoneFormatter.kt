/*
 * Formats a typed phone for display. The text is reduced to digits and plus signs and forced into
 * international form. It is then parsed to find its region and retyped through that region's
 * as-you-type formatter. Input that fails to parse comes back unchanged.
 */
package app.phone

import app.contracts2.StringMapper
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class PhoneFormatter(

    private val phoneNumberUtil: PhoneNumberUtil,

) : StringMapper {

    override fun execute(phone: String): String {
        // Everything except digits and plus signs is removed, so "7 (912) 345" becomes "7912345".
        val phoneWithoutSymbols = phone.replace(NON_PHONE_CHARS, "")
        var phoneFormatted = ""
        // A missing plus is added so that parse can work with a null default region, so "7912345"
        // becomes "+7912345".
        val phoneWithPlusPrefix =
            if (phoneWithoutSymbols.startsWith("+")) phoneWithoutSymbols else "+$phoneWithoutSymbols"

        try {
            "formattingPhoneHint: $phoneWithPlusPrefix"

            // Парсим номер, чтобы сразу получить шаблон с учетом кода страны
            val regionCode = phoneNumberUtil.getRegionCodeForNumber(phoneNumberUtil.parse(phoneWithPlusPrefix, null))
            val formatter = phoneNumberUtil.getAsYouTypeFormatter(regionCode)
            // The plus sign is fed in too, and each inputDigit returns all text formatted so far,
            // so the last result is the full formatted number.
            for (i in phoneWithPlusPrefix.indices) {
                phoneFormatted = formatter.inputDigit(phoneWithPlusPrefix[i])
            }

            "formattedPhone = $phoneFormatted"
            return phoneFormatted
        } catch (ex: NumberFormatException) {
            // не удалось распарсить телефон, игнорируем ошибку
            t11.a_2.a.e(Exception("не удалось распарсить номер"))
            // The original argument is returned, not the stripped copy, so the user's own spacing
            // is kept.
            return phone
        } catch (ex: NumberParseException) {
            // не удалось распарсить телефон, игнорируем ошибку
            t11.a_2.a.e(Exception("не удалось распарсить номер"))
            return phone
        }
    }

    companion object {
        private val NON_PHONE_CHARS: Regex = Regex("[^+\\d]")
    }
}
