/*
 * Recovery function for getOrRecover that ignores the error and yields an empty list as the
 * fallback.
 */
package app.sdk

internal object ErrorToDefault : (Throwable) -> List<Any> {

    override fun invoke(error: Throwable): List<Any> = emptyList()
}
