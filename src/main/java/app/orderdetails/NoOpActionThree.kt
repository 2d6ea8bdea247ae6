/*
 * A singleton action with no parameters whose invoke is empty.
 */
package app.orderdetails

internal object NoOpActionThree : () -> Unit {
    override fun invoke() {
        // no op
    }
}
