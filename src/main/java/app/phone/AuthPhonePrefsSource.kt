package app.phone

import app.contracts2.StringListProvider
import app.phones.EnteredPhoneStorage
import mk.w_2

class AuthPhonePrefsSource(
    private val authPhonePrefs: EnteredPhoneStorage,
) : StringListProvider {

    /**
     * Reads the phones kept in EnteredPhoneStorage as a plain list.
     */
    override fun getItems(): List<String> = w_2.q0(w_2.R0(authPhonePrefs.getPhones()))
}
