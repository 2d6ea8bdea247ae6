package app.settings.handler

/** What a switch row's layout runs when the row is clicked (layout/settings_item_child). */
fun interface SwitchItemClickHandler {
    fun onClick()
}
