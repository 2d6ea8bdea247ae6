/*
 * Callback with one method, onEvent, which takes no arguments and returns nothing.
 */
package app.listeners3

interface ClickListener {
    fun onEvent()
}
