/*
 * A zero-argument action with no state whose invoke does nothing.
 */
package app.orderdetails

internal object NoOpActionFive : () -> Unit {
    override fun invoke() {
        // no op
    }
}
