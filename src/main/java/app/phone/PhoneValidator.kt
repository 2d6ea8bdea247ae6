/*
 * Decides whether a phone is acceptable. second is used as libphonenumber's default region, and a
 * prefix rule serves as a fallback.
 */
package app.phone

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import app.contracts2.StringPairCheck

/** Как валидируем
 * - номер валиден, если его принимает [PhoneNumberUtil]
 * - иначе номер должен быть длиннее 8 символов и начинаться с 666
 */
class PhoneValidator(
    private val phoneNumberUtil: PhoneNumberUtil,
) : StringPairCheck {
    override fun execute(phone: String, second: String?): Boolean {
        return try {
            val phoneNumber: Phonenumber.PhoneNumber = phoneNumberUtil.parse(phone, second)
            phone.length.toString()
            // The length check runs first, so indexing phone[0] to phone[2] cannot go out of
            // range: "666123456" (9 chars) passes, while "66612345" (8 chars) fails.
            val result = phoneNumberUtil.isValidNumber(phoneNumber)
                    || phone.length > 8 && phone[0] == '6' && phone[1] == '6' && phone[2] == '6'

            return result
        } catch (ex: NumberParseException) {
            // A parse failure, such as a number with no plus and no region, falls through to the
            // same prefix rule.
            phone.length > 8 && phone[0] == '6' && phone[1] == '6' && phone[2] == '6'
        }
    }
}
