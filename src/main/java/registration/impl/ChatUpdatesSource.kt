/*
 * Exposes chat events and text updates: events hands each item of wsAppConnection.observeState()
 * to chatUpdatedHandler.map, and updates is built on updatesSubject. Both are getters, so every
 * read, and every getTitle call, builds a new chain.
 */
package registration.impl

import android.content.Context
import app.messaging.ItemSender
import formatting.Formatter2 as ChatUpdatedEntityEventMapper
import com.google.gson.Gson
import repository.UpdateMessagesRepository
import ru.zennomex.driver.feature.registration.torsano.model.entity.ws.GetMessagesNetworkEvent

class ChatUpdatesSource(
    gson: Gson,
    @JvmField val wsAppConnection: ItemSender,
    private val chatUpdatedHandler: ChatUpdatedEntityEventMapper,
    @JvmField val context: Context
) : app.messages.repository.UpdateMessagesRepository {

    @JvmField val updatesSubject = jk.c_2<String>()

    /**
     * Set by the updates chain's first lambda and reset to null by its second; with several
     * chains, whichever wrote last wins.
     */
    var disposable: nj.b_2? = null

    override val events: lj.o_2<GetMessagesNetworkEvent>
        get() = wsAppConnection.observeState()
            .R { chatUpdatedHandler.map(it) }

    override val updates: lj.o_2<String>
        get() = xj.f0_2<String>(updatesSubject)
            .A { disposable = it }
            .x { disposable = null }

    override fun getTitle(): io.reactivex.Observable<String> = updates

}
