/*
 * Which address the search targets, with its analytics string value.
 */
package app.address

enum class SearchMode(val analyticsValue: String) {
    HOME("home_mode"),
    DESTINATION("destination_mode"),
    ;
}
