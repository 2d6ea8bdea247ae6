/*
 * Callback with one method, onEvent, which takes no arguments and returns nothing; implementers
 * signal completion inside it.
 */
package app.listeners3

interface CompletionListener {
    fun onEvent()
}
