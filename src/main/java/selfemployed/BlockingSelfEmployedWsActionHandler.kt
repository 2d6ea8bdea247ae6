package selfemployed

import app.welrazo.WsActionHandler

/**
 * The socket's handler of the self-employed blocking messages (WsNotificationType.SELF_EMPLOYED_BLOCKING).
 */
interface BlockingSelfEmployedWsActionHandler : WsActionHandler
