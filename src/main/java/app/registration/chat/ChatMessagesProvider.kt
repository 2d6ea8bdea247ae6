/*
 * Streams registration documents; each emission is a whole list rather than a single document.
 */
package app.registration.chat

import io.reactivex.Observable
import registration.extras.RegistrationDocument

interface ChatMessagesProvider {

    fun getMessages(): Observable<List<RegistrationDocument>>
}
