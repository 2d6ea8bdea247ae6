package infomessage

import app.support.logs.SydeZaActions

/**
 * The app socket's handler of INFO messages (WsMessageRouter): InfoMessageSocketHandler.
 */
interface InfoMessageActionHandler : SydeZaActions
