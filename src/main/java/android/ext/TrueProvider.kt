/*
 * A reusable no-argument function object that always returns true.
 */
package android.ext

object TrueProvider : () -> Boolean {
    override fun invoke(): Boolean = true
}
