package app.registration.chat

import io.reactivex.Completable
import registration.chatmodel.CallEvent

/**
 * Sends a new call flag along with the previous CallEvent for comparison.
 */
interface ChatCallSender {

    fun send(newValue: Boolean, oldValue: CallEvent, url: String): Completable
}
