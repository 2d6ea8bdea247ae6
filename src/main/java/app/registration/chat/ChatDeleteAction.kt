package app.registration.chat

import lj.Completable

/**
 * Deletes the chat at the url. Only completion or an error is reported.
 */
interface ChatDeleteAction {
    fun execute(url: String): Completable
}
