/*
 * Callback with one method, onEvent, which takes no arguments and returns nothing; implementers
 * react to an error inside it.
 */
package app.listeners3

interface ErrorListener {
    fun onEvent()
}
