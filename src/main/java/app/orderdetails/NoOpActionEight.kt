/*
 * A stateless zero-argument action; calling invoke has no effect.
 */
package app.orderdetails

internal object NoOpActionEight : () -> Unit {
    override fun invoke() {
        // no op
    }
}
