/*
 * Contract for toggling a shadow, forwarded to the selector.
 */
package orderhistory.filter

interface ShadowEnabledListener {
    fun setShadowEnabled(enabled: Boolean)
}
