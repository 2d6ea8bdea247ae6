/*
 * Declares a single no-argument hook, onComplete, that returns nothing.
 */
package app.callbacks2

interface CompletionCallback {
    fun onComplete()
}
