/*
 * Maps any Throwable to an empty string, discarding the error itself.
 */
package app.onerror

object ThrowableToEmptyString : (Throwable) -> Any? {
    override fun invoke(it: Throwable): Any? = ""
}
