package app.messages.repository

import io.reactivex.Observable

/**
 * The registration chat's socket updates as the messages use cases read them. getTitle() streams the ids
 * of updated messages (the socket's updates); registration.impl.ChatUpdatesSource implements it.
 */
interface UpdateMessagesRepository : repository.UpdateMessagesRepository {

    fun getTitle(): Observable<String>
}
