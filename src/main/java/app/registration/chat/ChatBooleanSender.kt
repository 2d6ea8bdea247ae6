/*
 * Sends a boolean value to the given URL; the Completable reports only success or failure.
 */
package app.registration.chat

import io.reactivex.Completable

interface ChatBooleanSender {

    fun send(url: String, value: Boolean): Completable
}
