/*
 * Defines a single-method callback for being told that something has changed.
 */
package ui.callback

interface UpdateListener {
    fun notifyChanged()
}
