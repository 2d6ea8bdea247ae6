package app.registration.chat

import lj.Completable

/**
 * Clears the chat at the url. The result is completion only.
 */
interface ChatClearAction {
    fun execute(url: String): Completable
}
