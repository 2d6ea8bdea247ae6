/*
 * Sends an optional registration action group to a URL and completes without a value.
 */
package app.registration.chat

import io.reactivex.Completable
import registration.extras.RegistrationActionGroupModel

interface ChatAddressSender {

    fun send(action: RegistrationActionGroupModel?, url: String): Completable
}
