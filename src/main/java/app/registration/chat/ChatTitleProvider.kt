package app.registration.chat

import lj.Observable

/**
 * Streams the chat title. Each emission replaces the previous one.
 */
interface ChatTitleProvider {

    fun getTitle(): Observable<String>
}
