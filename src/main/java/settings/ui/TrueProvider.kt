/*
 * A no-argument function object that always returns true.
 */
package settings.ui

internal object TrueProvider : () -> Boolean {
    override fun invoke(): Boolean = true
}
