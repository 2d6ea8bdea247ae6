package ride.listener

import app.support.logs.SydeZaActions

/**
 * Declares nothing beyond those in SydeZaActions.
 */
interface OrderStatusListener : SydeZaActions {

}
