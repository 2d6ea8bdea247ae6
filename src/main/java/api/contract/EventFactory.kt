/*
 * Builds an a_2 value from an event name and an order reject reason.
 */
package api.contract

import app.order3.OrderRejectReason

interface EventFactory {

    fun createEvent(eventName: String, reason: OrderRejectReason): lj.a_2
}
