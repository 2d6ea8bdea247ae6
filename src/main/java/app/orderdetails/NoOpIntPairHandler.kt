/*
 * Takes two Int values and discards them; invoke has no effect.
 */
package app.orderdetails

internal object NoOpIntPairHandler : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) {
       // no op
    }
}
