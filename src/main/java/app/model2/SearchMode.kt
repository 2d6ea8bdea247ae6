/*
 * Three exclusive modes, with NONE as the value meaning no mode.
 */
package app.model2

enum class SearchMode {
    ADDRESS,
    SEARCH,
    NONE
}
