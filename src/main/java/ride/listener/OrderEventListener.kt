package ride.listener

import app.support.logs.SydeZaActions

/**
 * Adds no members beyond those in SydeZaActions.
 */
interface OrderEventListener : SydeZaActions
