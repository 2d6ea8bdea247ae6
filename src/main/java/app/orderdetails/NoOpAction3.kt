/*
 * Supplies a no-argument callback that does nothing when invoked.
 */
package app.orderdetails

object NoOpAction3 : Function0<Unit> {

    override fun invoke() {}
}
