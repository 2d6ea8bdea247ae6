/*
 * Turns an entered SMS code into one state per character for display, returned through w_2.p from
 * the CountryRepository method fetchCountries.
 */
package app.sms.code

import app.repository2.CountryRepository
import lj.w_2
import sms.state.SmsCodeNumberState

class SmsCodeSplitter : CountryRepository {

    override fun fetchCountries(
        code: String,
        smsCodeLength: Int
    ): w_2<List<SmsCodeNumberState>> {
        return w_2.p(mutableListOf<SmsCodeNumberState>().apply {
            // Code "12" with smsCodeLength 4 gives cells "1" and "2" flagged false, then one ""
            // cell flagged true. An empty code gives only that cell, and a four-character code
            // gets none. Because the check is inequality, a code longer than the length also gets
            // one.
            addAll(code.map { it -> SmsCodeNumberState(it.toString(), false) })
            // An incomplete code gets a trailing empty cell
            if (code.length != smsCodeLength) {
                add(
                    SmsCodeNumberState(
                        "",
                        true
                    )
                )
            }
        })
    }
}
