package app.registration.chat

import io.reactivex.Completable
import registration.chatmodel.ChatFile

/**
 * Uploads one chat file to the url given.
 */
interface ChatFileSender {
    fun send(file: ChatFile, url: String): Completable
}
