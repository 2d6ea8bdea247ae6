package app.welrazo

import activeorder.domain.NotifyOrderChangesUseCase
import app.events.DriverNotifier
import app.mapper.OrderChangeMapper
import app.message.NetworkOrderMessage
import app.message.SocketMessageEnvelope
import app.network.message.JsonMessageDeserializer
import app.order.model.OrderChangedEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import orderchange.ChangeSource
import ride.listener.OrderStatusListener

/**
 * The app socket's old order changes (notifyOrderChange, subscribed while the new order changes dialog is off): as
 * OrderChangesHandler does for the new ones, the change is handed on and the notifier shows it with its title and text.
 */
internal class OrderChangedHandler(
    gson: Gson,
    private val mapper: OrderChangeMapper,
    private val notificationManager: DriverNotifier,
    private val notifyOrderChangesUseCase: NotifyOrderChangesUseCase
) : JsonMessageDeserializer(gson), OrderStatusListener {

    override fun actionUpdated(message: String) {
        val data = deserializeMessage<NetworkOrderMessage>(message, OrderChangeTypeToken().type) ?: return
        // A change without an id, a revision or its items is reported by the mapper and shows nothing.
        mapper(data)?.let {
            notifyOrderChangesUseCase.execute(OrderChangedEvent(it.orderId, it.revision))
            notificationManager.showOrderChanged(it, data.title, data.message, ChangeSource.WS_APP.toString())
        }
    }

    override fun startActions() = Unit

    override fun stopActions() = Unit

    private class OrderChangeTypeToken : TypeToken<SocketMessageEnvelope<NetworkOrderMessage>>()
}
