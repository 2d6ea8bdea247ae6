/*
 * Callback with one method, onEvent, which takes no arguments and returns nothing; implementers
 * react to a dismissal inside it.
 */
package app.listeners3

interface DismissListener {
    fun onEvent()
}
