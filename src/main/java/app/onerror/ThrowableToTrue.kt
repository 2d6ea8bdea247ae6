/*
 * Maps any Throwable to true; its narrowed Any return is never null.
 */
package app.onerror

object ThrowableToTrue : (Throwable) -> Any? {
    override fun invoke(it: Throwable): Any = true
}
