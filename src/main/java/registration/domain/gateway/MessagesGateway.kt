package registration.domain.gateway

import geo.CoordinatesRequest as Coordinates
import registration.extras.RegistrationActionGroupForReplyModel
import registration.extras.RegistrationDocument

/**
 * The registration chat's messages: the cached list, its streams and the loads from the server.
 * registration.impl.MessagesRepository implements it.
 */
interface MessagesGateway {

    fun pushState(state: RegistrationActionGroupForReplyModel)

    fun getCurrentKey(): lj.w_2<String>

    fun observeState(): lj.o_2<RegistrationActionGroupForReplyModel>

    fun observeLoading(): lj.o_2<Boolean>

    fun emitMessages(messages: List<RegistrationDocument>)

    fun getCachedMessages(): lj.w_2<List<RegistrationDocument>>

    fun observeMessages(): lj.o_2<List<RegistrationDocument>>

    fun updateImageStatus(imagePublicId: String)

    fun observeUpdatedMessages(): lj.o_2<List<RegistrationDocument>>

    fun loadMessages(coordinates: Coordinates?): lj.o_2<List<RegistrationDocument>>

    fun loadMessagesFor(key: String): lj.o_2<List<RegistrationDocument>>
}
