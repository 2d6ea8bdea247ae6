package app.registration.chat

import io.reactivex.Completable

/**
 * Answers the registration chat message with the given id. Completion carries no payload.
 */
interface ChatPingAction {

    fun execute(messageId: String): Completable
}
