package app.settings.handler

/** What an info row's layout runs when the row is clicked (layout/settings_item_info). */
fun interface SpacerClickHandler {
    fun onClick()
}
