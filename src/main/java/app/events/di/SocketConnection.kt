/*
 * Contract for a socket that emits lifecycle and message events, connects by URL parameters,
 * reconnects, and sends text or bytes.
 */
package app.events.di

import app.messages.SocketUrlParams
import io.reactivex.Observable
import okio.ByteString

interface SocketConnection {
    fun observeEvents(): Observable<SocketEvent>
    fun sendBytes(message: ByteString): Boolean
    fun connect(urlParams: SocketUrlParams)
    fun disconnect()
    fun reconnect(): Boolean
    fun sendText(message: String): Boolean
}
