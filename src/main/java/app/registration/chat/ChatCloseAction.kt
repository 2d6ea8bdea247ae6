/*
 * Close operation addressed by a URL, reporting only completion or error.
 */
package app.registration.chat

import io.reactivex.Completable

interface ChatCloseAction {
    fun execute(url: String): Completable
}
