/*
 * Fakes the tracker server for in-memory connections. observeWith makes a MockSocketConnection
 * that reports to this client, stores it with the caller's listener under its host, and passes a
 * CallbackDispatcher for that host into a chain run on a new-thread scheduler. Binary frames sent
 * on a connection come back through logWithCallback, which parses them and, for location messages
 * only, prepares a RESPONSE reply carrying the request's number and a status looked up in
 * responseResults. Closing or cancelling a connection reaches log, which calls onClosed on the
 * stored call, removes it and records the host as CLOSED.
 */
package app.mockserver

import android.content.Context
import okhttp3.Protocol as d0_2
import okhttp3.Request as e0_2
import okhttp3.Response as i0_2
import okhttp3.WebSocketListener as o0_2
import app.chat.callbacks.CallbackDispatcher
import app.common2.DoorState
import app.common2.IncomeMessageType
import app.common2.ResponseResult
import app.contracts.AppWorkingModeFlow
import app.contracts.ObservableFlagSource
import app.contracts.RemoteLogger
import com.google.gson.Gson
import lj.o_2
import okio.ByteString as j_2
import ru.zennomex.driver.common.network.api.entity.ws.MessageType
import ru.zennomex.driver.common.network.api.entity.ws.ResultStatus
import ru.zennomex.driver.common.network.api.entity.ws.`Tracker$Message`
import ru.zennomex.driver.common.network.api.entity.ws.`Tracker$MessageResponse`
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit
import io.reactivex.internal.functions.Functions

/**
 * Answers connections opened through observeWith: each MockSocketConnection reports back here as
 * its RemoteLogger.
 */
class MockTrackerClient(
    private val schedulerProvider: SchedulerProvider,
    context: Context,
    gson: Gson
) : ObservableFlagSource, RemoteLogger {
    /**
     * One entry per host; an entry exists from observeWith until log removes it.
     */
    @JvmField val connections = LinkedHashMap<String, InterceptedCall>()
    @JvmField val connectionStates = LinkedHashMap<String, DoorState>()
    /**
     * Keyed by host and the category derived in logWithCallback, for example (host, LOCATION).
     */
    private val responseResults = LinkedHashMap<Pair<String, IncomeMessageType>, ResponseResult>()
    private val disposables = nj.a_2()

    /** What a connection's listener is handed as the handshake's answer when it opens. */
    @JvmField val response = i0_2.Builder()
            .apply {
                code(200)
                // The same fixed handshake URL is used whatever host a connection was opened for.
                request(e0_2.Builder().apply { url("wss://ws-app-test.example/api/ws/handshake") }.build())
                protocol(d0_2.HTTP_1_1)
                message("Message")
            }
            .build()

    /**
     * Delay before the callback scheduled by observeWith; location replies use their own fixed 500
     * ms.
     */
    private var responseDelayMs: Long = 500

    override fun observeWith(host: String, listener: o0_2): AppWorkingModeFlow {
        val connection = MockSocketConnection(host, this)
        // A second observeWith for the same host replaces the stored call without closing the
        // earlier one.
        connections.put(host, InterceptedCall(connection, listener))
        // The CallbackDispatcher gets this client and the host, and the result is passed to
        // disposables.
        val disposable = o_2.t0(responseDelayMs, TimeUnit.MILLISECONDS)
            .W(schedulerProvider.newThread())
            .k0(CallbackDispatcher(this, host), Functions.ON_ERROR_MISSING, qj.a_2.c, qj.a_2.d)
        disposables.c(disposable)
        return connection
    }

    override fun currentValue(): Boolean {
        return false
    }

    override fun log(host: String) {
        // An unknown host, including a second close of the same host, changes no state.
        if (connections.containsKey(host)) {
            connections[host]?.let {
                val chain = it.chain
                // 1000 is the WebSocket normal-closure code; the entry is removed only after the
                // stored call is notified.
                it.call.onClosed(chain, 1000, "Finished")
                connections.remove(host)
                connectionStates[host] = DoorState.CLOSED
            }
        } else {
            t11.a_2.a.d("Trying to close non-existed connection $host")
        }
    }

    override fun logWithCallback(host: String, bytes: j_2) {
        // Bytes that aren't a valid Tracker$Message make parseFrom throw out of the connection's
        // send.
        val request = `Tracker$Message`.parseFrom(bytes.toByteArray())
        val type = request.type
        // A LOCATION message on host h gives the key (h, LOCATION); any other type becomes (h,
        // UNKNOWN) and gets no reply.
        val key = Pair(
            host,
            when (type) {
                MessageType.LOCATION -> IncomeMessageType.LOCATION
                else -> IncomeMessageType.UNKNOWN
            }
        )

        // Without a configured result every message is answered as successful
        val status = when (responseResults[key]) {
            null, ResponseResult.SUCCESS -> ResultStatus.SUCCESS
            ResponseResult.FAILED -> ResultStatus.FAIL
        }

        when (key.second) {
            IncomeMessageType.LOCATION -> {
                val number = request.number
                val type = MessageType.RESPONSE
                // The reply reuses the request's number, is typed RESPONSE in payload and
                // envelope.
                val messageResponse = `Tracker$MessageResponse`.newBuilder().setCode2(status)
                        .setType3(type)
                        .build()
                val message = `Tracker$Message`.newBuilder().setBody2(messageResponse.toByteString())
                        .setType2(type)
                        .setDebug2(false)
                        .setNumber2(number)
                        .build()
                val bytes = message.toByteArray()
                // Looked up again here, so a host closed before this point gets no reply.
                val connection = connections[host]
                if (connection == null) {
                    t11.a_2.a.d("Connection $host wasn't found")
                } else {
                    // The reply is delivered to the connection after a short delay
                    val disposable = o_2.t0(500L, TimeUnit.MILLISECONDS)
                            .W(schedulerProvider.newThread())
                            .k0(CallbackDispatcher(connection, bytes), Functions.ON_ERROR_MISSING, qj.a_2.c, qj.a_2.d)
                    disposables.c(disposable)
                }
            }
            IncomeMessageType.UNKNOWN -> t11.a_2.a.a("Message with type ${request.type} isn't mocked")
        }
    }
}
