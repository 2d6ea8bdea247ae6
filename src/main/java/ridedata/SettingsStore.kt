package ridedata

import chatmessages.CommentMessage
import io.reactivex.Single
import lj.a_2

/**
 * An order chat (app.chat RiderChatRepository, DispatcherChatRepository): put sends a message
 * (value) into the chat of an order (key); getChatMessages loads the chat's messages.
 */
interface SettingsStore {
    fun put(key: String, value: String): a_2

    /** Sends an image (file, the picture's encoded bytes) into the chat of an order (key). */
    fun sendImage(key: String?, file: String): a_2

    fun getChatMessages(orderId: String?, initialLoad: Boolean, isUpdate: Boolean): Single<List<CommentMessage>>
}
