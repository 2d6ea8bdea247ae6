/*
 * Contract for turning a throwable into a display message, or null when the adapter has none for
 * it.
 */
package documents.errors

interface ErrorAdapter {

    fun errorMessage(error: Throwable): String?
}
