/*
 * Wraps a no-argument lambda so invoking this object runs it.
 */
package app.smscode

class DelegatingAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
