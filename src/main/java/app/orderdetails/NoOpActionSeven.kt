/*
 * A singleton no-argument action; each call to invoke does nothing.
 */
package app.orderdetails

internal object NoOpActionSeven : () -> Unit {
    override fun invoke() {
        // no op
    }
}
