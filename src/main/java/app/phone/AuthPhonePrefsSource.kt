/*
 * Lists saved phones in reverse storage order without repeats, so [A, B, C, A] becomes [A, C, B].
 */
package app.phone

import app.contracts2.StringListProvider
import app.phones.EnteredPhoneStorage

class AuthPhonePrefsSource(
    private val authPhonePrefs: EnteredPhoneStorage,
) : StringListProvider {

    override fun getItems(): List<String> = authPhonePrefs.getPhones().reversed().distinct()
}
