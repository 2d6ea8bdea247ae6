package app.registration.chat

import lj.Observable
import registration.extras.RegistrationDocument

/**
 * Streams the current chat documents, one list per emission.
 */
interface ChatMessagesProvider {

    fun getMessages(): Observable<List<RegistrationDocument>>
}
