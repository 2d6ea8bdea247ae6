/*
 * A shared callback object that does nothing when it is invoked.
 */
package app.orderdetails

object NoOpAction : () -> Unit {
    override operator fun invoke() {
    }
}
