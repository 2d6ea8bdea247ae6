/*
 * Maps any Throwable to Unit, so callers simply swallow the error.
 */
package app.onerror

object ThrowableToUnit : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
