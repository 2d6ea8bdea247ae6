/*
 * A singleton action taking no arguments; invoking it changes nothing.
 */
package app.orderdetails

internal object NoOpActionFour : () -> Unit {
    override fun invoke() {
        // no op
    }
}
