/*
 * Delete operation addressed by a URL, reporting only completion or error.
 */
package app.registration.chat

import io.reactivex.Completable

interface ChatDeleteAction {
    fun execute(url: String): Completable
}
