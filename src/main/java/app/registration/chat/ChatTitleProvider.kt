/*
 * Streams title strings through an Observable, with one complete title in each emission.
 */
package app.registration.chat

import io.reactivex.Observable

interface ChatTitleProvider {

    fun getTitle(): Observable<String>
}
