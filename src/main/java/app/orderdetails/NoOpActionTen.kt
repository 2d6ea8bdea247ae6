/*
 * A stateless action taking nothing; invoking it has no effect.
 */
package app.orderdetails

internal object NoOpActionTen : () -> Unit {
    override fun invoke() {
        // no op
    }
}
