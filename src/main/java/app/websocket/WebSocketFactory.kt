/*
 * Returns a WebSocket from the mock flag source when its current value is true. Otherwise it
 * builds and connects an OkHttp RealWebSocket from the settings of the client field. That field
 * must be set before a real socket is requested, and closeAllConnections acts on the same client.
 */
package app.websocket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import app.contracts.AppStateProvider
import app.contracts.ObservableFlagSource
import okhttp3.internal.concurrent.TaskRunner
import java.util.Random
import javax.inject.Provider
import okhttp3.internal.ws.RealWebSocket

class WebSocketFactory(
    val okHttpClientProvider: Provider<OkHttpClient>,
    private val httpMockSystem: AppStateProvider,
    private val webSocketMockSystem: ObservableFlagSource
) {

    var client: OkHttpClient? = null

    fun newWebSocket(request: Request, listener: WebSocketListener): WebSocket {
        // When the flag is on, the mock receives the URL string and the listener, and no network
        // client is used.
        if (webSocketMockSystem.currentValue()) {
            return webSocketMockSystem.observeWith(request.url.toString(), listener)
        }

        // A null client fails here with a NullPointerException before any socket is built.
        val okHttpClient = client ?: throw NullPointerException("okHttpClient is null")
        // The ping interval and compression threshold come from the client, and Random supplies
        // the handshake key and the client frame masks.
        val webSocket = RealWebSocket(
            TaskRunner.INSTANCE,
            request,
            listener,
            Random(),
            okHttpClient.pingIntervalMillis.toLong(),
            null,
            okHttpClient.minWebSocketMessageToCompress
        )
        // connect sends the upgrade request through the client asynchronously, so the socket is
        // returned before the handshake finishes and the listener reports the outcome.
        webSocket.connect(client = okHttpClient)
        return webSocket
    }

    /** Drops the client's pooled connections (the socket's close runs it off the calling thread). */
    fun closeAllConnections() {
        // evictAll closes only idle connections, leaving sockets in use open, and a null client
        // makes this call do nothing.
        client?.connectionPool?.evictAll()
    }
}
