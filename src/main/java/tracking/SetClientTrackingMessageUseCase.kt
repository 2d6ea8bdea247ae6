package tracking

import app.message.ClientTrackingMessageData

/**
 * Sets the client-tracking message of the active order; null clears it (the web socket's router,
 * app.driver.WsMessageRouter, clears it when there is no active order). The order state store,
 * ActiveOrderStateRelay, implements it.
 */
interface SetClientTrackingMessageUseCase {
    fun execute(message: ClientTrackingMessageData?)
}
