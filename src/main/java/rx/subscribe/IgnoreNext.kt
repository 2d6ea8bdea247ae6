/*
 * Singleton one-argument function that ignores any value. It serves as the identity-checked
 * next-value default.
 */
package rx.subscribe

object IgnoreNext : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
