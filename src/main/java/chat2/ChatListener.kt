package chat2

/**
 * Callbacks for loading older or newer pages, for refreshing the chat and for its input buttons.
 */
interface ChatListener {

    fun onLoadPreviousPage()
    fun onLoadNextPage()
    fun onRefresh()

    /** The send button: the typed text goes out as a message. */
    fun onSendClick()

    /** The attach button: an image is picked from the gallery. */
    fun onAttachClick()

}
