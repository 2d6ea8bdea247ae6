/*
 * Singleton error handler that discards any Throwable. It serves as the identity-checked error
 * default.
 */
package rx.subscribe

object IgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
