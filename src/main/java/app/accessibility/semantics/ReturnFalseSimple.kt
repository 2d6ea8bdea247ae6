/*
 * Function object whose invoke always returns false, for use as a ready-made default.
 */
package app.accessibility.semantics

object ReturnFalseSimple : () -> Boolean {
    override fun invoke(): Boolean = false
}
