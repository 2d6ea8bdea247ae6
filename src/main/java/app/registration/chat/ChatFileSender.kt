package app.registration.chat

import io.reactivex.Completable
import registration.domain.model.CarOwnership as ChatFile

/**
 * Sends the car's rent type (own or rent) as the answer to the message id given.
 */
interface ChatFileSender {
    fun send(file: ChatFile, url: String): Completable
}
