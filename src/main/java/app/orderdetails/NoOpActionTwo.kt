/*
 * A no-argument action holding no state; invoke does nothing.
 */
package app.orderdetails

internal object NoOpActionTwo : () -> Unit {
    override fun invoke() {
        // no op
    }
}
