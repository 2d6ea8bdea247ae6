/*
 * Sends JSON subscribe envelopes over the app socket and exposes that socket's incoming stream as
 * WsAppMessage values. One lazily built stream is shared by every observeFiltered caller, and each
 * caller's lambda given to A passes its actions to sendSubscriptions. sendSubscriptions records
 * each action in subscriptions before sending it. Opening the socket stores the state subscription
 * from k0; closing calls b() on it and empties subscriptions, so actions have to be sent again
 * after a reopen.
 */
package app.runtime.dispatch

import app.MappingFunction
import app.config.ServerMessageType
import app.errorlog.CallbackDispatcher
import app.errorlog.ThrowableLogConsumer
import app.message.SocketMessage
import app.message.SocketMessageEnvelope
import app.messages.Result
import app.messages.SocketUrlParams
import app.messages.SubscribeAction
import app.messages.WsAppMessage
import app.messaging.ItemSender
import app.messaging.MessageTransport
import app.settings2.SettingsUrls
import app.subscribe.SubscribeActionsHolder
import com.google.gson.Gson
import lj.o_2
import nj.b_2
import java.util.concurrent.CopyOnWriteArraySet

class AppMessageChannel(
    settings: SettingsUrls,
    @JvmField val gson: Gson,
    internal val connection: MessageTransport
) : ItemSender {
    private val wsApp = SocketUrlParams(settings.urlConfig.wsApp, "type=driver")
    /**
     * A copy-on-write set, so adds from sendSubscriptions and removals from setFilter may run
     * while it is being iterated. An action equal to one already stored is kept once, but every
     * send still goes out.
     */
    internal val subscriptions = CopyOnWriteArraySet<SubscribeAction>()
    /**
     * Null until the socket first opens, so the safe call in onClose does nothing if a close comes
     * before any open.
     */
    private var connectionSubscription: b_2? = null

    /**
     * Built only on first access, so later callers get the same stream object along with its
     * onOpen and onClose handlers.
     */
    private val messagesObservable: o_2<WsAppMessage> by lazy {
        connection.observeMessageEvents(
            wsApp,
            onOpen = {
                connectionSubscription = connection.observeState()
                    .k0(
                        CallbackDispatcher(this),
                        ThrowableLogConsumer.genericErrorHandler,
                        qj.a_2.c,
                        qj.a_2.d
                    )
            },
            onClose = {
                connectionSubscription?.b()
                subscriptions.clear()
            }
        )
            .R(MappingFunction(this) as io.reactivex.functions.Function<String, WsAppMessage>)
            .f0()
    }

    /**
     * Only drops the action from the local set; nothing is sent to the server.
     */
    override fun setFilter(subscription: SubscribeAction) {
        subscription.let(subscriptions::remove)
    }

    override fun observeState(): o_2<Result> {
        return connection.observeState()
    }

    override fun observeFiltered(actions: List<SubscribeAction>): o_2<WsAppMessage> {
        return messagesObservable
            .A { sendSubscriptions(actions) }
    }

    internal fun <T> toEnvelopeJson(
        messageType: ServerMessageType,
        type: String,
        body: T?
    ): String =
        SocketMessageEnvelope(
            messageType.type,
            type,
            messageType.action,
            null,
            SocketMessage(body, null)
        ).let{ envelope ->
            gson.toJson(envelope)
        }

    internal fun ServerMessageType.logOutgoing(body: String) =
        t11.a_2.a.o("[%s] message: [%s]", action, body)

    /**
     * An empty list sends nothing. Each action is added to the set before its frame is sent, so it
     * stays recorded even when sendText reports a failure.
     */
    fun sendSubscriptions(actions: List<SubscribeAction>) {
        actions.forEach { action ->
            subscriptions.add(action)

            val subscriptionActionsBody = SubscribeActionsHolder(action)
            val subscribeMessageType = ServerMessageType.SUBSCRIBE
            val subscriptionActionsJson = toEnvelopeJson(
                messageType = subscribeMessageType,
                type = "",
                body = subscriptionActionsBody
            )
            subscribeMessageType.logOutgoing(subscriptionActionsJson)

            val result = connection.sendText(subscriptionActionsJson)
            t11.a_2.a.o("Sent ${subscribeMessageType.action} message to ws app: $result")
        }
    }
}
