/*
 * A zero-argument action with an empty invoke and no state.
 */
package app.orderdetails

internal object NoOpActionSix : () -> Unit {
    override fun invoke() {
        // no op
    }
}
