package app.welrazo

import app.support.logs.SydeZaActions

/**
 * Adds nothing beyond SydeZaActions; it only groups handlers by type.
 */
interface WsActionHandler : SydeZaActions
