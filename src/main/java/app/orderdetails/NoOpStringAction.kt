/*
 * Stateless (String) -> Unit singleton that ignores its argument.
 */
package app.orderdetails

object NoOpStringAction : (String) -> Unit {

    override fun invoke(it: String) = Unit
}
