package repository

import ru.zennomex.driver.feature.registration.torsano.model.entity.ws.GetMessagesNetworkEvent

/**
 * The registration chat's updates from the socket: the network events of a messages request and
 * the ids of updated messages. registration.impl.ChatUpdatesSource implements it.
 */
interface UpdateMessagesRepository {

    val events: lj.o_2<GetMessagesNetworkEvent>

    val updates: lj.o_2<String>
}
