/*
 * Exposes two separate streams, the reply action group state and the list of registration
 * documents, which callers subscribe to independently.
 */
package app.registration.chat

import io.reactivex.Observable
import registration.extras.RegistrationActionGroupForReplyModel
import registration.extras.RegistrationDocument

interface ChatStateProvider {

    fun getState(): Observable<RegistrationActionGroupForReplyModel>

    fun getMessages(): Observable<List<RegistrationDocument>>
}
