package geo.websocket

/**
 * What happened to the geo service's web socket: opened, closed or failed.
 */
sealed class WebSocketEvent {
    object Open : WebSocketEvent()

    object Close : WebSocketEvent()

    object Failure : WebSocketEvent()
}
