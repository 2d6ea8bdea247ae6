/*
 * Events a socket connection emits: open, close, failure with its cause, and text or binary
 * messages.
 */
package app.events.di

import okio.ByteString

sealed class SocketEvent {
    object Opened : SocketEvent()
    object Closed : SocketEvent()
    class Failure(val error: Throwable) : SocketEvent()
    class TextMessage(val text: String) : SocketEvent()
    class BytesMessage(val message: ByteString) : SocketEvent()
}
