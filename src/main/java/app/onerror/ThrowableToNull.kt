/*
 * Maps any Throwable to null, discarding the error itself entirely.
 */
package app.onerror

object ThrowableToNull : (Throwable) -> Any? {
    override fun invoke(it: Throwable): Any? = null
}
