/*
 * A zero-argument action whose invoke is empty and holds no state.
 */
package app.orderdetails

internal object NoOpActionNine : () -> Unit {
    override fun invoke() {
        // no op
    }
}
