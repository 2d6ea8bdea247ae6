/*
 * Enum of dashboard actions, each holding a lowercase title that getTitle returns.
 */
package app.actions2

enum class DashboardAction (private val title: String) {
    ADD_DATA(title = "add_data"),
    CLOSE(title = "close");

    fun getTitle(): String = title
}
