/*
 * Turns a phone into an e_2 whose lambda saves that phone to EnteredPhoneStorage.
 */
package app.phone

import app.contracts2.ActionFactory
import app.phones.EnteredPhoneStorage
import lj.a_2
import tj.e_2

class AuthRequestFactory(
    val authPhonePrefs: EnteredPhoneStorage,
) : ActionFactory {

    override fun execute(phone: String): a_2 =
        e_2 { authPhonePrefs.savePhone(phone) }
}
