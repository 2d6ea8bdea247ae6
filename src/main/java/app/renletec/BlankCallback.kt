/*
 * A stateless singleton callback whose invocation does nothing and returns Unit.
 */
package app.renletec

object BlankCallback : () -> Unit {
    override fun invoke() = Unit
}
