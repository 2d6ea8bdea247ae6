package app.registration.chat

import io.reactivex.Completable

/**
 * Pings the chat at the url. Completion carries no payload.
 */
interface ChatPingAction {

    fun execute(url: String): Completable
}
