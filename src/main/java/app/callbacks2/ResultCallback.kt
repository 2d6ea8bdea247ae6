/*
 * Adds separate success and failure hooks to the completion hook, none of which carry data.
 */
package app.callbacks2

interface ResultCallback : CompletionCallback {
    fun onSuccess()
    fun onFailure()
}
