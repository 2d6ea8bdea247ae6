/*
 * Exposes the AuthRepository's errorMessages as a StringSource through o_2.of.
 */
package app.phone

import app.contracts2.StringSource
import auth.data.AuthRepository
import lj.o_2

class SendAuthPhoneSource(
    private val sendAuthPhoneRepository: AuthRepository,
) : StringSource {

    override fun getSource(): o_2<String> =
        o_2.of(sendAuthPhoneRepository.errorMessages)
}
