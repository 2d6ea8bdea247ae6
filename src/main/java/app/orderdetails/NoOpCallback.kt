/*
 * Zero-argument callback whose invoke has no effect and returns Unit.
 */
package app.orderdetails

internal object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
