/*
 * Declares a messaging transport: connect by URL and disconnect, a retry count setter, and state
 * observation. It offers several ways to send: raw bytes, a Boolean-returning try, text, and bytes
 * tagged with an integer type. Incoming messages come back as text or okio ByteString streams
 * built from SocketUrlParams.
 */
package app.messaging

import app.messages.Result
import app.messages.SocketUrlParams
import lj.o_2
import okio.ByteString as j_2

interface MessageTransport {
    fun observeState(): o_2<Result>
    fun send(data: ByteArray)
    /**
     * All three stream methods default onOpen and onClose to empty lambdas, so callers can pass
     * only the params.
     */
    fun observeMessageEvents(params: SocketUrlParams, onOpen: () -> Unit = {/* no-op */}, onClose: () -> Unit = {/* no-op */}): o_2<String>
    fun createMessageEventsObservable(params: SocketUrlParams, onOpen: () -> Unit = {/* no-op */}, onClose: () -> Unit = {/* no-op */}): o_2<String>
    fun observeByteMessageEvents(params: SocketUrlParams, onOpen: () -> Unit = {/* no-op */}, onClose: () -> Unit = {/* no-op */}): o_2<j_2>
    fun setRetryCount(value: Int)
    fun connect(url: String): Boolean
    fun disconnect()
    fun trySend(data: ByteArray): Boolean
    fun sendText(text: String)
    fun sendTyped(type: Int, data: ByteArray)
}
