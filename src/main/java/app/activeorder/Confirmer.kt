/*
 * Declares an action run with a reason string, or cancelled instead.
 */
package app.activeorder

interface Confirmer {
    fun execute(reason: String)
    fun cancel()
}
