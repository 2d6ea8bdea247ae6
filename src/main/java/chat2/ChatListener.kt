package chat2

/**
 * Callbacks for loading older or newer pages and for refreshing the chat.
 */
interface ChatListener {

    fun onLoadPreviousPage()
    fun onLoadNextPage()
    fun onRefresh()

}
