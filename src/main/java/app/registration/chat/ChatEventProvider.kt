/*
 * Exposes an Observable of GetMessagesNetworkEvent values for subscribers to chat message network
 * events.
 */
package app.registration.chat

import io.reactivex.Observable
import ru.zennomex.driver.feature.registration.torsano.model.entity.ws.GetMessagesNetworkEvent

interface ChatEventProvider {

    fun getEvents(): Observable<GetMessagesNetworkEvent>
}
