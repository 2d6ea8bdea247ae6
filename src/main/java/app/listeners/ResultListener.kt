/*
 * Receives an Action through onResult as a result is delivered.
 */
package app.listeners

interface ResultListener {

    fun onResult(baseAction: Action)
}
