package app.registration.chat

import io.reactivex.Completable
import registration.domain.model.DocumentsType as CallEvent

/**
 * Sends whether the recognised documents of the type are approved, as the answer to the message
 * id given.
 */
interface ChatCallSender {

    fun send(newValue: Boolean, oldValue: CallEvent, url: String): Completable
}
