/*
 * Declares a single callback signalling that something is ready.
 */
package app.activeorder

interface Listener {

    fun onReady()
}
