/*
 * Callback pair reporting whether an operation succeeded or failed.
 */
package app.install

interface ResultListener {
    fun onSuccess()
    fun onFailure()
}
