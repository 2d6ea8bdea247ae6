package app.welrazo

import app.support.logs.SydeZaActions

/**
 * Handler of actions triggered by messages received from socket
 */
interface DriverActionHandler : SydeZaActions
