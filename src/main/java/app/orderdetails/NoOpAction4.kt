/*
 * Zero-argument action that does nothing and returns Unit when invoked.
 */
package app.orderdetails

internal object NoOpAction4 : () -> Unit {
    override fun invoke() = Unit
}
