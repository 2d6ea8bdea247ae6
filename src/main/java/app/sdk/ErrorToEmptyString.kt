/*
 * Recovery function for getOrRecover that ignores the error and falls back to an empty string.
 */
package app.sdk

internal object ErrorToEmptyString : (Throwable) -> String {
    override fun invoke(error: Throwable): String = ""
}
