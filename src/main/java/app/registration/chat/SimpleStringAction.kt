/*
 * General operation that takes one URL string and returns a Completable that signals only
 * completion or error.
 */
package app.registration.chat

import io.reactivex.Completable

interface SimpleStringAction {

    fun execute(url: String): Completable
}
