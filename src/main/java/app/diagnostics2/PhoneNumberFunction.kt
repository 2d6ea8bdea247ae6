package app.diagnostics2

import app.order4.Order

/**
 * The client's phone number taken from the order itself, used when the phone request failed and
 * nothing is cached for the order (SwitchedFunction kind 2). An order without a phone fails with
 * NoSuchElementException naming [orderId]; [kind] names the call site.
 */
class PhoneNumberFunction(
    @JvmField val orderId: String,
    @JvmField val kind: Int
) : oj.i_2<Order, String> {

    override fun apply(order: Order): String =
        order.rider.phone ?: throw NoSuchElementException("No client phone number in order $orderId")
}
