package app.registration.chat

import lj.Completable

/**
 * Pings the chat at the url. Completion carries no payload.
 */
interface ChatPingAction {

    fun execute(url: String): Completable
}
