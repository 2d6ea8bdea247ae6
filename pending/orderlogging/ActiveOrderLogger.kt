package orderlogging

import app.inject2.LogParams
import support.SupportLogDecorator

/**
 * Writes the active order screen's log entries. Every entry carries the order id, read when the
 * entry is written.
 */
class ActiveOrderLogger(
    @JvmField val analytics: SupportLogDecorator,
    private val orderIdProvider: () -> String?
) {

    fun createLogParams(): LogParams = LogParams().putString("order_id", orderIdProvider())
}
