/*
 * Extends SydeZaActions with one callback that receives a message string.
 */
package ride.listener

import app.support.logs.SydeZaActions

interface OrderMessageListener : SydeZaActions {
    fun onMessage(s: String)
}
