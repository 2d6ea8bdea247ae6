/*
 * A stateless action with no parameters; invoke returns without effect.
 */
package app.orderdetails

internal object NoOpActionOne : () -> Unit {
    override fun invoke() {
       // no op
    }
}
