/*
 * Wraps one SocketConnection as a MessageTransport. It sends text and byte frames, keeps typed
 * byte payloads in a keyed cache, and builds shared connection streams over its message subjects.
 * When the socket refuses a frame, send and sendText queue it in pendingMessages, while connect
 * and trySend only return the result. The message and byte streams are built once and reused,
 * whereas createMessageEventsObservable builds a new one per call.
 */
package app.runtime.dispatch

import app.background.DispatchCallable
import app.events.di.SocketConnection
import app.messages.Result
import app.messages.SocketUrlParams
import app.messaging.MessageTransport
import ui.state.DataState
import ui.state.TextState
import ui.state.UiState
import io.reactivex.Observable
import lj.o_2
import app.rx.Disposable
import jk.c_2
import logging.Logger2
import okio.ByteString
import okio.ByteString.Companion.toByteString
import schedulers.SchedulerProvider
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class SocketClient
constructor(
    @JvmField val socket: SocketConnection,
    @JvmField val schedulerProvider: SchedulerProvider
) : MessageTransport {

    // No method of this class feeds this subject; observeState only exposes it.
    @JvmField val connectionStateSubject = c_2<Result>()
    val messagesSubject = c_2<String>()
    val byteMessagesSubject: c_2<ByteString> = c_2()

    var messagesObservable: Observable<String>? = null
    var byteMessagesObservable: Observable<ByteString>? = null
    @JvmField var connectionDisposable: Disposable? = null
    // Filled by sendTyped and emptied by setRetryCount or by the clear-all in sendTyped.
    val messageCache: ConcurrentHashMap<Int, UiState> = ConcurrentHashMap()
    @JvmField val pendingMessages = ConcurrentLinkedQueue<UiState>()
    @JvmField var reconnectAttempts: Int = 0

    override fun observeState(): o_2<Result> {
        return o_2.of(connectionStateSubject.hide())
    }

    override fun connect(message: String): Boolean {
        return sendMessageToSocket(TextState(message))
    }

    override fun send(byteMessage: ByteArray) {
        val uiState = DataState(byteMessage.toByteString(0, byteMessage.size))
        if (!sendMessageToSocket(uiState)) {
            // A refused frame is queued rather than dropped.
            pendingMessages.add(uiState)
        }
    }

    override fun sendTyped(key: Int, byteMessage: ByteArray) {
        val uiState = DataState(byteMessage.toByteString(0, byteMessage.size))
        // Locking the map makes the insert, the size check and the clear one step. An existing key
        // is overwritten, and nothing here sends the payload. Example: with 99,999 entries, a new
        // key brings the size to 100,000, which reports the error and empties the map, the new
        // entry included.
        synchronized(messageCache) {
            messageCache[key] = uiState
            if (messageCache.size >= 100000) {
                val exception = Exception("Cache size exceeded 100000")
                Logger2.appLogger.report(exception)
                messageCache.clear()
            }
        }
    }

    override fun setRetryCount(key: Int) {
        // Removal does not take the messageCache lock. A missing key is a no-op, and the log shows
        // the size after removal.
        messageCache.remove(key)
        Logger2.appLogger.debug("removeMessageFromCache key: $key, size: ${messageCache.size}")
    }

    override fun sendText(message: String) {
        val uiState = TextState(message)
        if (!sendMessageToSocket(uiState)) {
            pendingMessages.add(uiState)
        }
    }

    override fun trySend(byteMessage: ByteArray): Boolean {
        // Unlike send, a refused frame is not queued; the caller just gets false.
        return sendMessageToSocket(DataState(byteMessage.toByteString(0, byteMessage.size)))
    }

    @Synchronized
    override fun observeMessageEvents(
        urlParams: SocketUrlParams,
        doBeforeConnection: () -> Unit,
        doAfterConnection: () -> Unit
    ): o_2<String> {
        // Locking stops concurrent first callers from building two streams. Only the first call's
        // urlParams and hooks are used; later calls get the cached stream whatever they pass.
        with(messagesSubject) {
            if (messagesObservable == null) {
                messagesObservable =
                    createConnectionObservable(urlParams, doBeforeConnection, doAfterConnection, hide())
            }
            return o_2.of(messagesObservable!!)
        }
    }

    override fun createMessageEventsObservable(
        urlParams: SocketUrlParams,
        doBeforeConnection: () -> Unit,
        doAfterConnection: () -> Unit
    ): o_2<String> {
        // Builds an uncached stream on every call, although it reads the same messagesSubject as
        // observeMessageEvents.
        return o_2.of(createConnectionObservable(urlParams, doBeforeConnection, doAfterConnection, messagesSubject.hide()))
    }

    @Synchronized
    override fun observeByteMessageEvents(
        urlParams: SocketUrlParams,
        doBeforeConnection: () -> Unit,
        doAfterConnection: () -> Unit
    ): o_2<ByteString> {
        with(byteMessagesSubject) {
            if (byteMessagesObservable == null) {
                byteMessagesObservable =
                    createConnectionObservable(urlParams, doBeforeConnection, doAfterConnection, hide())
            }
            return o_2.of(byteMessagesObservable!!)
        }
    }

    @Synchronized
    override fun disconnect() {
        Logger2.appLogger.debug("Reconnect request")
        // The cached streams are kept across this call.
        socket.reconnect()
    }

    // Through share(), all subscribers use one resource. DispatchCallable acquires it for the
    // first subscriber, and DispatchingConsumer releases it when the last subscriber leaves or the
    // stream ends, after which the next subscriber gets a new one.
    fun <T> createConnectionObservable(
        urlParams: SocketUrlParams,
        doBeforeConnect: () -> Unit,
        doAfterDisconnect: () -> Unit,
        messagesObservable: Observable<T>
    ): Observable<T> {
        // Eagerly disposes the connection resource when the stream terminates
        return Observable.using(
            DispatchCallable(this) as java.util.concurrent.Callable<Any>,
            ResultMapper(o_2.of(messagesObservable), doBeforeConnect, this, urlParams)
                as io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<T>>,
            DispatchingConsumer(this, doAfterDisconnect) as io.reactivex.functions.Consumer<Any>,
            true
        ).share()
    }

    fun sendMessageToSocket(message: UiState): Boolean {
        val result: Boolean
        // For text frames the log includes the payload itself; for byte frames it shows only the
        // socket's send result, which is also what is returned.
        when (message) {
            is DataState -> {
                result = socket.sendBytes(message.data)
                val messageSent = "Sent byte message message to socket: $result"
                Logger2.appLogger.info(messageSent)
            }

            is TextState -> {
                result = socket.sendText(message.data)
                val messageSent = "Sent ${message.data} message to socket: $result"
                Logger2.appLogger.info(messageSent)
            }
        }
        return result
    }
}
