/*
 * Stateless () -> Unit singleton that does nothing when called.
 */
package app.orderdetails

object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
