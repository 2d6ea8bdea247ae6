/*
 * Recovery function for getOrRecover on Unit results; it ignores the error, so only the logging
 * side effect remains.
 */
package app.sdk

internal object ErrorToUnit : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
