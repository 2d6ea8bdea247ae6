package app.messages.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import registration.extras.RegistrationActionGroupForReplyModel
import registration.extras.RegistrationActionGroupModel
import registration.extras.RegistrationDocument

/** The registration chat's messages: loaded from the server, their updates and the last reply's actions. */
interface MessagesRepository {

    /** The messages as now held, with the dataGuid that the chat's answers send as their sequence number. */
    fun getMessagesSingle(): Single<Messages>

    fun loadMessages(): Single<List<RegistrationDocument>>

    fun observeUpdates(): Observable<List<RegistrationDocument>>

    fun observeMessages(): Observable<List<RegistrationDocument>>

    fun observeLastReply(): Observable<RegistrationActionGroupForReplyModel>

    fun sendDeliveryEventAction(actionGroup: RegistrationActionGroupModel?, messageId: String): Completable

    class Messages(val dataGuid: String)
}
