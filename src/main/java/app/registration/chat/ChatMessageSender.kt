/*
 * Sends one RegistrationAction2 to a URL, reporting only completion or error.
 */
package app.registration.chat

import io.reactivex.Completable
import registration.extras.RegistrationAction2

interface ChatMessageSender {

    fun send(action: RegistrationAction2, url: String): Completable
}
