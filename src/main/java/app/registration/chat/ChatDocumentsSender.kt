/*
 * Sends a list of registration models and completes with no payload.
 */
package app.registration.chat

import io.reactivex.Completable
import registration.extras.BaseRegistrationModel

interface ChatDocumentsSender {

    fun send(action: List<BaseRegistrationModel>): Completable
}
