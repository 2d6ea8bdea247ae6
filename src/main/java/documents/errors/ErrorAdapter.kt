package documents.errors

/**
 * Maps a throwable to a user message, or null when unhandled.
 */
internal interface ErrorAdapter {

    fun errorMessage(error: Throwable): String?
}
